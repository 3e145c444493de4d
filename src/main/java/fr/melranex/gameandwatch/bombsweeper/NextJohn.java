/*
 * Animates John entering on the upper screen. It shows poses 0, 1 and 2 with a sound-0 event and
 * an 800 snooze each, then hides him with -1 and calls end().
 */
package fr.melranex.gameandwatch.bombsweeper;

public class NextJohn extends Timed
{
	private BombSweeperEngine engine;
	
	NextJohn( BombSweeperEngine _engine )
	{
		engine = _engine;
	}
	
	public void run()
	{
		engine.m_audioEngine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.SOUND , 0 ));
		engine.m_paintBuffer1.johnPos = 0;
		engine.m_screen1.repaint();
		snooze( 800 );
		engine.m_audioEngine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.SOUND , 0 ));
		engine.m_paintBuffer1.johnPos = 1;
		engine.m_screen1.repaint();
		snooze( 800 );
		engine.m_audioEngine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.SOUND , 0 ));
		engine.m_paintBuffer1.johnPos = 2;
		engine.m_screen1.repaint();
		snooze( 800 );
		// A value of -1 matches no case in the screen-1 paint switch, so John disappears.
		engine.m_paintBuffer1.johnPos =-1;
		engine.m_screen1.repaint();
		end();
	}
}
