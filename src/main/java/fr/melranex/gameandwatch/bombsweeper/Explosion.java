/*
 * Plays the bomb explosion as one scripted sequence run by Timed. It sets the lower screen's
 * explode overlay, puts the policeman in pose 1 and steps the upper screen's six smoke frames
 * through a fixed schedule. It repaints after every change and sends SOUND events 7 and 8 along
 * the way. It works only by writing the engine's paint-buffer fields, which the buffers draw on
 * the next repaint. At the end it restores the explode flag and smoke, leaves the policeman in
 * pose 4 and calls end().
 */
package fr.melranex.gameandwatch.bombsweeper;

public class Explosion extends Timed
{
	/**
	 * Engine whose paint buffers, screens and audio engine the sequence drives directly.
	 */
	private BombSweeperEngine engine;
	
	Explosion( BombSweeperEngine _engine )
	{
		engine = _engine;
	}

	@Override
	public void run()
	{
		// The opening step changes both buffers, so both screens are repainted, not just the upper
		// one.
		engine.m_audioEngine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.SOUND , 7 ));
		engine.m_paintBuffer2.explode = true;
		engine.m_paintBuffer1.policeManPos = 1;
		engine.m_paintBuffer1.smokePos[0] = true;
		engine.m_screen2.repaint();
		engine.m_screen1.repaint();
		// One 1500 snooze plus seventeen 500 snoozes below add up to 10000, ten seconds by this
		// note's scale.
		snooze( 1500 ); // 1.5 sec
		// Sound 8 recurs at three points (here, and after the fifth and tenth half-second steps)
		// to keep the audio going while the smoke drifts.
		engine.m_audioEngine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.SOUND , 8 ));
		// Tracing the flags shows at most three smoke frames lit at once, moving from low indices
		// toward 5 over the sequence.
		engine.m_paintBuffer1.smokePos[1] = true;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[1] = false;
		engine.m_paintBuffer1.smokePos[2] = true;
		engine.m_paintBuffer1.smokePos[0] = false;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[1] = true;
		engine.m_paintBuffer1.smokePos[0] = true;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[0] = false;
		engine.m_paintBuffer1.smokePos[2] = false;
		engine.m_paintBuffer1.smokePos[3] = true;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[0] = true;
		engine.m_paintBuffer1.smokePos[1] = false;
		engine.m_paintBuffer1.smokePos[2] = true;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_audioEngine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.SOUND , 8 ));
		engine.m_paintBuffer1.smokePos[0] = false;
		engine.m_paintBuffer1.smokePos[1] = true;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[3] = false;
		engine.m_paintBuffer1.smokePos[4] = true;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[3] = true;
		engine.m_paintBuffer1.smokePos[2] = false;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[1] = false;
		engine.m_paintBuffer1.smokePos[2] = true;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[5] = true;
		engine.m_paintBuffer1.smokePos[4] = false;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_audioEngine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.SOUND , 8 ));
		engine.m_paintBuffer1.smokePos[4] = true;
		engine.m_paintBuffer1.smokePos[3] = false;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[3] = true;
		engine.m_paintBuffer1.smokePos[2] = false;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[5] = false;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[5] = true;
		engine.m_paintBuffer1.smokePos[4] = false;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[4] = true;
		engine.m_paintBuffer1.smokePos[3] = false;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[5] = false;
		engine.m_screen1.repaint();
		snooze( 500 );
		engine.m_paintBuffer1.smokePos[5] = true;
		engine.m_paintBuffer1.smokePos[4] = false;
		engine.m_screen1.repaint();
		snooze( 500 );
		// Every smoke flag has been cleared by this point: the previous step left only index 5
		// set.
		engine.m_paintBuffer1.smokePos[5] = false;
		engine.m_paintBuffer1.policeManPos = 4;
		engine.m_paintBuffer2.explode = false;
		engine.m_screen2.repaint();
		engine.m_screen1.repaint();
		end();
	}
}
