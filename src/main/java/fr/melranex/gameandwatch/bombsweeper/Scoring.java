/*
 * Counts points into the engine's score one at a time. Each step adds 1, sends a sound-12 event,
 * repaints the upper screen and snoozes 100. The score display stays on for the whole count.
 */
package fr.melranex.gameandwatch.bombsweeper;

public class Scoring extends Timed
{
	private int points;
	private BombSweeperEngine engine;
	
	Scoring( BombSweeperEngine _engine )
	{
		engine = _engine;
	}
	
	public void start( int _points )
	{
		// points must be set before super.start() so that run reads the right value.
		points = _points;
		engine.m_paintBuffer1.scoreShow = true;
		super.start();
	}
	
	public void run()
	{
		// A zero or negative total skips the loop and hides the score display at once. start(3)
		// adds 1 three times.
		while ( points > 0 )
		{
			engine.setScore( engine.getScore() + 1 );
			points --;
			engine.m_audioEngine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.SOUND ,12 ) );
			engine.m_screen1.repaint();
			snooze( 100 );
		}
		engine.m_paintBuffer1.scoreShow = false;
		engine.m_screen1.repaint();
		end();
	}
}
