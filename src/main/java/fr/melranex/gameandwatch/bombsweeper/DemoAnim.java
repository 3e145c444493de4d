/*
 * Loops the policeman between positions 2 and 5 on screen 1 every 990 ms as the idle demo, until
 * stopped.
 */
package fr.melranex.gameandwatch.bombsweeper;

public class DemoAnim extends Timed
{
  private BombSweeperEngine engine;
  private int direction;
  
  DemoAnim(BombSweeperEngine _engine)
  {
    engine = _engine;
    direction = -1;
    delay = 990L;
  }
  
  public void start()
  {
    engine.m_paintBuffer1.policeManPos = 4;
    super.start();
  }
  
  /**
   * Never returns by itself; gameOver ends it through stop().
   */
  public void run()
  {
    while(true)
    {
      switch(engine.m_paintBuffer1.policeManPos)
      {
        case 2: direction = 1; break;
        case 5: direction = -1; break;
      }
      engine.m_screen1.repaint();
      snooze();
      engine.m_paintBuffer1.policeManPos += direction;
    }
  }
}
