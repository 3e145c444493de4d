/*
 * Assembles the game's open view: it builds two paint buffers from image resources, wraps them in
 * two screens, adds controller and system-menu panels, then creates and starts the engine and
 * registers and loads the sounds. The sound paths are added in a fixed order because AudioEngine
 * stores each in the clip slot matching its position, and sounds are played by that number.
 * tryInit has to follow the last addSound, since only it loads the files.
 */
package fr.melranex.gameandwatch.bombsweeper;

public class BombSweeper extends GameAndWatch {
    public BombSweeper() {
	super("/fr/melranex/gameandwatch/bombsweeper/images/Bombsweeper_open.jpg");
	// PoliceF.png and BombA.png each fill two consecutive parameters, so those pairs get the same
	// picture.
	PaintBufferBombSweeperScreen1 pbuff1 = new PaintBufferBombSweeperScreen1("/fr/melranex/gameandwatch/bombsweeper/images/Life.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/PoliceA.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/PoliceB.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/PoliceC.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/PoliceD.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/PoliceE.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/PoliceF.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/PoliceF.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/JackA.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/JackB.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/JackC.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/JackD.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/JohnA.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/JohnB.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/JohnC.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/JohnD.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/BombA.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/BombA.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/SmokeA.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/SmokeB.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/SmokeC.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/SmokeD.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/SmokeE.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/SmokeF.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/ShowB.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/ShowA.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/Thanks.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/ShakeA.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/ShakeB.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/GameA.png");
	setScreen1(new Screen1("/fr/melranex/gameandwatch/bombsweeper/images/Bombsweeper_screen1.jpg",pbuff1));
	PaintBufferBombSweeperScreen2 pbuff2 = new PaintBufferBombSweeperScreen2("/fr/melranex/gameandwatch/bombsweeper/images/John0.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/John2.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/John3.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/John1.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/Bomb.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/VWall.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/HWall.png",
										 "/fr/melranex/gameandwatch/bombsweeper/images/Explode.png");
	setScreen2(new Screen2("/fr/melranex/gameandwatch/bombsweeper/images/Bombsweeper_screen2.jpg",pbuff2));
	setController(new Controller("/fr/melranex/gameandwatch/bombsweeper/images/Controller.jpg",this));
	setSystemMenu(new SystemMenu("/fr/melranex/gameandwatch/bombsweeper/images/System.jpg",this));
	
	// The engine receives the same buffer objects the two screens were built with.
	m_engine = new BombSweeperEngine(this, pbuff1, pbuff2);
	m_engine.start();
	
	// Slots by position: 0 move, 1 wall, 2 timer, 3 startlevel, 4 start, 5 bombplay, 6 movement, 7
	// timeout, 8 smoke, 9 startspecial, 10 specialwall, 11 bombfound, 12 scoring, 13 thanks;
	// fourteen of AudioEngine's twenty slots are used.
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/move.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/wall.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/timer.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/startlevel.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/start.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/bombplay.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/movement.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/timeout.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/smoke.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/startspecial.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/specialwall.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/bombfound.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/scoring.au");
	m_audioEngine.addSound("/fr/melranex/gameandwatch/bombsweeper/sounds/thanks.au");
	// Reads the mixer list and loads the fourteen files; a load failure is printed and leaves
	// sound silent rather than stopping construction.
	m_audioEngine.tryInit();
	m_audioEngine.start();
    }
}
