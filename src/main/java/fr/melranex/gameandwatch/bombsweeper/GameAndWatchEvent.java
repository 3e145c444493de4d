/*
 * An input or timing event identified by an int code, with an optional priority flag and an int
 * attribute (SOUND events use it for the sound number). trash and waitForProcessing give a
 * handshake on the event's own monitor. A thread that queued the event can block in
 * waitForProcessing until the consumer calls trash.
 */
package fr.melranex.gameandwatch.bombsweeper;

public class GameAndWatchEvent
{
	public static final int UP         = 0;
	public static final int DOWN       = 1;
	public static final int LEFT       = 2;
	public static final int RIGHT      = 3;
	public static final int GAMEA      = 4;
	public static final int GAMEB      = 5;
	public static final int TIME       = 6;
	public static final int BUTTONA    = 7;
	public static final int BUTTONB    = 8;
	public static final int TIMEOUT    = 10;
	public static final int MOVEWALLS  = 11;
	public static final int SPECIAL_LEVEL_END = 12;
	public static final int GAME_OVER  = 13;
	public static final int SOUND      = 14;
	
	private int     event;
	private boolean prioritary;
	private boolean processed;
	/**
	 * The attribute is 0 when a constructor does not set it, and prioritary then defaults to
	 * false.
	 */
	private int     attribute;
	
	GameAndWatchEvent( int _event )
	{
		event       = _event;
		prioritary  = false;
		processed   = false;
	}
	
	GameAndWatchEvent( int _event , boolean _prioritary )
	{
		event       = _event;
		prioritary  = _prioritary;
		processed   = false;
	}
	
	GameAndWatchEvent( int _event , int _attribute )
	{
		event       = _event;
		attribute   = _attribute;
		processed   = false;
	}
	
	GameAndWatchEvent( int _event , boolean _prioritary , int _attribute )
	{
		event       = _event;
		prioritary  = _prioritary;
		attribute   = _attribute;
		processed   = false;
	}
	
	public  boolean    isPrioritary()
	{
		return prioritary;
	}
	
	public  int        getEvent()
	{
		return event;
	}
	
	public  int        getAttribute()
	{
		return attribute;
	}
	
	public synchronized void trash()
	{
		// The flag is set before notifyAll so any woken waiter sees it true. Calling trash again
		// has no further effect.
		processed = true;
		notifyAll();
	}
	
	public synchronized void waitForProcessing()
	{
		// The loop rechecks the flag after each wake-up, so spurious wake-ups are harmless. An
		// interrupt is only printed and the wait continues until trash runs.
		while ( ! processed )
		{
			try
			{
				wait();
			}
			catch ( InterruptedException e )
			{
				e.printStackTrace();
			}
		}
	}
}
