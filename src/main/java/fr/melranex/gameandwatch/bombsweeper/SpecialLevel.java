/*
 * Timed thread that runs the special-level countdown on the engine's first paint buffer. start
 * turns the countdown display on and launches the thread. Each 1.5-second step moves the
 * policeman, plays sound 10 and sends MOVEWALLS, and the end of the countdown sends
 * SPECIAL_LEVEL_END.
 */
package fr.melranex.gameandwatch.bombsweeper;

public class SpecialLevel extends Timed {
                            
  SpecialLevel(BombSweeperEngine _engine) {
    super();
    e = _engine;        
    this.direction = -1;
    delay = 1500;
  }

  public void start(int _length) {
    e.m_paintBuffer1.countdown = true;
    // The loop runs _length-6 times, and each MOVEWALLS event carries the count plus 6. So _length
    // 10 gives events carrying 10, 9, 8 and 7, and a _length of 6 or less goes straight to
    // SPECIAL_LEVEL_END.
    e.m_paintBuffer1.countdownValue = _length-6;
    super.start();
  }

  public void run() {
    while (e.m_paintBuffer1.countdownValue > 0) {
      // the policeman walks back and forth between positions 2 and 5
      switch (e.m_paintBuffer1.policeManPos) {
        case 2:
          direction = 1;
          break;
        case 5:
          direction = -1;
          break;
      }
      e.m_screen1.repaint();
      e.m_paintBuffer1.policeManPos = e.m_paintBuffer1.policeManPos + direction;
      e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND, 
                                                          10));
      e.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.MOVEWALLS,
                                       true,
                                       e.m_paintBuffer1.countdownValue+6));
      e.m_paintBuffer1.countdownValue--;
      snooze();
    }
    e.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SPECIAL_LEVEL_END,
                                    true));
  }

  private BombSweeperEngine e;
  private int direction;
  
}
