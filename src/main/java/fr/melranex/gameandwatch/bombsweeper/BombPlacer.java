/*
 * Plays the scripted animation shown when a bomb is placed, run once from start to finish by run.
 * Each step changes figure and bomb positions in the first screen's paint buffer, repaints, pauses
 * with snooze and, at most steps, registers a sound event. The numbers passed to snooze add up to
 * 16300. Partway through it takes one from the remaining lives, and it finishes with end().
 */
package fr.melranex.gameandwatch.bombsweeper;

public class BombPlacer extends Timed {

    private BombSweeperEngine e;
    
    BombPlacer (BombSweeperEngine _engine) {
	e = _engine;
    }

    public void start() {
	super.start();
    }
    
    // plays the bomb placing animation step by step
    public void run() {
	// Sound events carry a clip slot: 4, 5 and 6 are start.au, bombplay.au and movement.au in the
	// order BombSweeper registers them.
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,4));
	e.m_paintBuffer1.policeManPos = 0; 
	e.m_screen1.repaint();
	snooze(1200);
	e.m_paintBuffer1.jackPos = 0;
	e.m_paintBuffer1.bombPos = 0;
	e.m_screen1.repaint();
	snooze(500);
	// bombPos alternates between 1 and 0 three times; four sound-5 events go with the returns to 0
	// and the final -1.
	e.m_paintBuffer1.bombPos = 1;
	e.m_paintBuffer1.policeManPos = 1;
	e.m_screen1.repaint();
	snooze(300);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,5));
	e.m_paintBuffer1.bombPos = 0;
	e.m_screen1.repaint();
	snooze(500);
	e.m_paintBuffer1.bombPos = 1;
	e.m_screen1.repaint();
	snooze(300);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,5));
	e.m_paintBuffer1.bombPos = 0;
	e.m_screen1.repaint();
	snooze(500);
	e.m_paintBuffer1.bombPos = 1;
	e.m_screen1.repaint();
	snooze(300);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,5));
	e.m_paintBuffer1.bombPos = 0;
	e.m_screen1.repaint();
	snooze(800);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,5));
	e.m_paintBuffer1.bombPos = -1;
	e.m_paintBuffer1.jackPos = 1;
	e.m_screen1.repaint();
	snooze(800);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,6));
	e.m_paintBuffer1.jackPos = 2;
	e.m_screen1.repaint();
	snooze(800);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,6));
	e.m_paintBuffer1.jackPos = -1;
	e.m_paintBuffer1.policeManPos = 3;
	e.m_screen1.repaint();
	snooze(800);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,6));
	e.m_paintBuffer1.policeManPos = 4;
	e.m_screen1.repaint();
	snooze(800);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,6));
	e.m_paintBuffer1.policeManPos = 3;
	e.m_screen1.repaint();
	snooze(800);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,6));
	e.m_paintBuffer1.policeManPos = 4;
	e.m_paintBuffer1.jackPos = 3;
	e.m_screen1.repaint();
	snooze(800);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,6));
	e.m_paintBuffer1.policeManPos = 3;
	e.m_paintBuffer1.jackPos = -1;
	e.m_screen1.repaint();
	snooze(800);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,6));
	e.m_paintBuffer1.policeManPos = 4;
	e.m_screen1.repaint();
	snooze(800);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,6));
	// The lives count drops here, in the middle of the sequence, before the johnPos steps begin.
	e.setLives(e.m_remainingLives-1);
	e.m_paintBuffer1.johnPos = 0; 
	e.m_screen1.repaint();
	snooze(800);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,6));
	e.m_paintBuffer1.johnPos = 1;
	e.m_screen1.repaint();
	snooze(800);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,6));
	e.m_paintBuffer1.policeManPos = 5;
	e.m_screen1.repaint();
	snooze(800);
	// jShow and pShow are switched on in turn and then off in the same order, with a snooze of 500
	// between each change.
	e.m_paintBuffer1.jShow = true;
	e.m_screen1.repaint();
	snooze(500);
	e.m_paintBuffer1.pShow = true;
	e.m_screen1.repaint();
	snooze(500);
	e.m_paintBuffer1.jShow = false;
	e.m_screen1.repaint();
	snooze(500);
	e.m_paintBuffer1.pShow = false;
	e.m_screen1.repaint();
	snooze(800);
	e.m_audioEngine.registerEvent(new GameAndWatchEvent(GameAndWatchEvent.SOUND,6));
	e.m_paintBuffer1.johnPos = 2;
	e.m_screen1.repaint();
	snooze(800);
	e.m_paintBuffer1.johnPos = -1; 
	e.m_screen1.repaint();
	
	// Reached only after every snooze in the sequence has returned.
	end();
    }
    
}
