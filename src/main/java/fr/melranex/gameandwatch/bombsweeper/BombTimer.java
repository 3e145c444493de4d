/*
 * Counts down a level's time on its own thread, ticking every 500 ms, walking the policeman on
 * screen 1 and ending with a TIMEOUT event to the engine.
 */
package fr.melranex.gameandwatch.bombsweeper;

public class BombTimer extends Timed
{
  /**
   * Static, so a new timer keeps the direction the previous one ended with.
   */
  private static int m_direction = -1;  // policeman goes from right to left and left to right
  private BombSweeperEngine m_engine;
  private boolean m_isMove;
  
  BombTimer(BombSweeperEngine _engine)
  {
    m_engine = _engine;
    m_isMove = true;
    this.delay = 500;  // tick every 500ms
  }
  
  public void start(int _time)
  {
    m_engine.m_paintBuffer1.countdown = true;
    m_engine.m_paintBuffer1.countdownValue = _time;
    super.start();
  }
  
  /**
   * Moves the policeman only on alternate ticks, reversing at positions 2 and 5. When the value
   * reaches 0, it disables input before queuing TIMEOUT.
   */
  public void run()
  {
    while(m_engine.m_paintBuffer1.countdownValue > 0)
    {
      if (m_isMove)
      {
        switch (m_engine.m_paintBuffer1.policeManPos)
        {
            case 2:
                m_direction = 1;
                break;
            case 5:
                m_direction = -1;
                break;
        }
        m_engine.m_paintBuffer1.policeManPos = m_engine.m_paintBuffer1.policeManPos + m_direction;
      }
      m_isMove = !m_isMove;
      m_engine.m_paintBuffer1.countdownValue--;
      m_engine.m_screen1.repaint();
      m_engine.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 2));
      snooze();
    }
    
    m_engine.m_paintBuffer1.countdown = false;
    m_engine.m_isGameActive = false;
    m_engine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.TIMEOUT));  //  end of time
  }
}
