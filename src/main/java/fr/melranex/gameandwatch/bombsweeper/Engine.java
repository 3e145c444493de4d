/*
 * Serializes all game input and timer events through one thread: any thread queues a
 * GameAndWatchEvent with registerEvent, and run takes them in arrival order and calls the matching
 * handler. Each handler does nothing here unless a subclass overrides it. Because every handler
 * runs on this thread, one that blocks delays all later events. flushEvents and a prioritary event
 * can discard whatever is pending.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.util.Enumeration;
import java.util.Vector;

public abstract class Engine extends Thread
{
  private Vector events = new Vector();
  
  Engine()
  {
  }
  
  /**
   * Same as the one-argument form, but returns the queued event.
   */
  public GameAndWatchEvent registerEvent(GameAndWatchEvent _e, boolean _dummy)
  {
    synchronized(events)
    {
      if(_e.isPrioritary()) events.removeAllElements();
      events.add(_e);
      events.notify();
    }
    
    return _e;
  }
  
  public void registerEvent(GameAndWatchEvent _e)
  {
    synchronized(events)
    {
      if(_e.isPrioritary()) events.removeAllElements();
      events.add(_e);
      events.notify();
    }
  }
  
  public void flushEvents() 
  {
    synchronized(events)
    {
      events.removeAllElements();
    }
  }
  
  public void run()
  {
    while(true)
    {
      GameAndWatchEvent event;
      synchronized(events)
      {
        // Re-checks the size after each wake-up, so an interrupt or a spurious wake-up just waits
        // again.
        while(events.size() < 1) try { events.wait(); }
        catch(InterruptedException e) { System.out.println(e); }
        
        event = (GameAndWatchEvent)events.get(0);
        events.remove(0);
      }
      
      switch(event.getEvent())
      {
        case GameAndWatchEvent.UP:    up(); break;
        case GameAndWatchEvent.DOWN:  down(); break;
        case GameAndWatchEvent.LEFT:  left(); break;
        case GameAndWatchEvent.RIGHT: right(); break;
        case GameAndWatchEvent.GAMEA: gameA(); break;
        case GameAndWatchEvent.GAMEB: gameB(); break;
        case GameAndWatchEvent.TIME:  time(); break;
        case GameAndWatchEvent.SOUND: playSound(event.getAttribute()); break;  // for self-driven events on audio
        default: handleEvent(event); break;
      }
      
      event.trash();
    }
  }
  
  /**
   * Returns the first pending event with this code and attribute, or null; the event stays queued.
   */
  public GameAndWatchEvent getQueuedEvent(int _event, int _attribute) 
  {
    GameAndWatchEvent event = null;
    boolean found = false;
    
    synchronized(events)
    {
      for(Enumeration eventEnum = events.elements(); eventEnum.hasMoreElements() && !found ; ) 
      {
        GameAndWatchEvent tmp = (GameAndWatchEvent)eventEnum.nextElement();
        if(tmp.getEvent() == _event && tmp.getAttribute() == _attribute)
        {
          event = tmp;
          found = true;
        }
      }
    }
    
    return event;
  }
  
  protected void playSound(int i)
  {
  }
  
  public void handleEvent(GameAndWatchEvent gameandwatchevent)
  {
  }
  
  // ABC method definitions
  public void up()
  {
  }
  
  public void down()
  {
  }
  
  public void left()
  {
  }
  
  public void right()
  {
  }
  
  public void gameA()
  {
  }
  
  public void gameB()
  {
  }
  
  public void time()
  {
  }
}
