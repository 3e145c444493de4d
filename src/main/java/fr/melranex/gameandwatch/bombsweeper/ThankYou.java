/*
 * Timed thread that plays the thank-you scene on screen 1. John moves to position 3, and after 800
 * ms sound 13 plays. John and the policeman are then hidden (-1) and the thanks picture shakes as
 * shakePos goes 0,1,0,1,0,1,0 every 500 ms, about 3.5 seconds. Finally end() releases any thread
 * blocked in waitFor.
 */
package fr.melranex.gameandwatch.bombsweeper;

public class ThankYou extends Timed {

  ThankYou(BombSweeperEngine _e) {
    e = _e;
  }

  public void run() {
    e.m_paintBuffer1.johnPos = 3;
    e.m_screen1.repaint();
    snooze(800);
    e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,
                                                        13));
    // ok thank and shake!!
    e.m_paintBuffer1.johnPos = -1;
    e.m_paintBuffer1.policeManPos = -1;
    e.m_paintBuffer1.thanksShow = true;
    e.m_paintBuffer1.shakePos = 0;
    e.m_screen1.repaint();
    snooze(500);
    e.m_paintBuffer1.shakePos = 1;
    e.m_screen1.repaint();
    snooze(500);
    e.m_paintBuffer1.shakePos = 0;
    e.m_screen1.repaint();
    snooze(500);
    e.m_paintBuffer1.shakePos = 1;
    e.m_screen1.repaint();
    snooze(500);
    e.m_paintBuffer1.shakePos = 0;
    e.m_screen1.repaint();
    snooze(500);
    e.m_paintBuffer1.shakePos = 1;
    e.m_screen1.repaint();
    snooze(500);
    e.m_paintBuffer1.shakePos = 0;
    e.m_screen1.repaint();
    snooze(500);
    end();
  }

  BombSweeperEngine e;

}
