/*
 * Holds the upper screen's sprite state as public fields that the engine and the timed sequences
 * write, and draws it with hardcoded pixel placements. Each position field selects one image and
 * placement. A value of -1, which the constructor sets, or any value with no matching case draws
 * nothing. Every image is loaded once in the constructor. Drawing order sets the stacking: later
 * elements (life icons, show panels, thanks, shake, the Game A label) are drawn over the figures
 * and smoke.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.awt.Graphics;
import java.awt.Image;

public class PaintBufferBombSweeperScreen1 extends PaintBuffer
{
	public  int       policeManPos;
	public  int       jackPos;
	public  int       johnPos;
	public  int       bombPos;
	public  int       shakePos;
	/**
	 * lives, score, countdownValue and gamea are never set in the constructor, so they start at 0
	 * or false.
	 */
	public  int       lives;
	public  int       score;
	/**
	 * Six flags, one per smoke frame, and any combination can be lit at once.
	 */
	public  boolean[] smokePos;
	public  boolean   gamea;
	public  boolean   pShow;
	public  boolean   jShow;
	public  boolean   scoreShow;
	public  boolean   thanksShow;
	public  boolean   countdown;
	public  int       countdownValue;
	
	/**
	 * Eight slots exist but only indices 0 to 6 are loaded and drawn.
	 */
	private Image[]           policeMan = new Image[8];
	private Image[]           john      = new Image[4];
	private Image[]           jack      = new Image[4];
	private Image[]           bomb      = new Image[2];
	private Image[]           smoke     = new Image[6];
	private Image[]           shake     = new Image[2];
	private Image             live;
	private Image             johnShow;
	private Image             policeManShow;
	private Image             thanks;
	private Image             gameA;
	
	/**
	 * The parameter order does not follow the array order (jack comes before john), so callers
	 * must match this exact sequence.
	 */
	PaintBufferBombSweeperScreen1( String _live , String _p0 , String _p1 , String _p2 , String _p3 , String _p4 , String _p5 , String _p6 ,
		                             String _jack0 , String _jack1 , String _jack2 , String _jack3 ,
		                             String _john0 , String _john1 , String _john2 , String _john3 ,
		                             String _bomb0 , String _bomb1 , String _smoke0 , String _smoke1 ,
		                             String _smoke2 , String _smoke3 , String _smoke4 , String _smoke5 ,
		                             String _show0 , String _show1 , String _thanks , String _shake0 , String _shake1 , String _gameA )
	{
		smokePos  = new boolean[6];
		policeManPos  = -1;
		johnPos   = -1;
		jackPos   = -1;
		bombPos   = -1;
		shakePos  = -1;
		countdown = false;
		pShow     = false;
		jShow     = false;
		scoreShow = false;
		thanksShow= false;
		live          = GameAndWatch.loadImage( _live );
		policeMan[0]  = GameAndWatch.loadImage( _p0 );
		policeMan[1]  = GameAndWatch.loadImage( _p1 );
		policeMan[2]  = GameAndWatch.loadImage( _p2 );
		policeMan[3]  = GameAndWatch.loadImage( _p3 );
		policeMan[4]  = GameAndWatch.loadImage( _p4 );
		policeMan[5]  = GameAndWatch.loadImage( _p5 );
		policeMan[6]  = GameAndWatch.loadImage( _p6 );
		john[0]       = GameAndWatch.loadImage( _john0 );
		john[1]       = GameAndWatch.loadImage( _john1 );
		john[2]       = GameAndWatch.loadImage( _john2 );
		john[3]       = GameAndWatch.loadImage( _john3 );
		jack[0]       = GameAndWatch.loadImage( _jack0 );
		jack[1]       = GameAndWatch.loadImage( _jack1 );
		jack[2]       = GameAndWatch.loadImage( _jack2 );
		jack[3]       = GameAndWatch.loadImage( _jack3 );
		bomb[0]       = GameAndWatch.loadImage( _bomb0 );
		bomb[1]       = GameAndWatch.loadImage( _bomb1 );
		smoke[0]      = GameAndWatch.loadImage( _smoke0 );
		smoke[1]      = GameAndWatch.loadImage( _smoke1 );
		smoke[2]      = GameAndWatch.loadImage( _smoke2 );
		smoke[3]      = GameAndWatch.loadImage( _smoke3 );
		smoke[4]      = GameAndWatch.loadImage( _smoke4 );
		smoke[5]      = GameAndWatch.loadImage( _smoke5 );
		shake[0]      = GameAndWatch.loadImage( _shake0 );
		shake[1]      = GameAndWatch.loadImage( _shake1 );
		policeManShow     = GameAndWatch.loadImage( _show0 );
		johnShow      = GameAndWatch.loadImage( _show1 );
		thanks        = GameAndWatch.loadImage( _thanks );
		gameA         = GameAndWatch.loadImage( _gameA );
	}
	
	public void paint( Graphics g1 )
	{
		// Drawing on a copy keeps any state changes off the caller's Graphics; the copy is
		// disposed at the end.
		Graphics g = g1.create();
		switch ( policeManPos )
		{
		case 0 :   g.drawImage( policeMan[0] , 40  , 8   , null ); break;
		case 1 :   g.drawImage( policeMan[1] , 65  , 8   , null ); break;
		case 2 :   g.drawImage( policeMan[2] , 40  , 42  , null ); break;
		case 3 :   g.drawImage( policeMan[3] , 70  , 40  , null ); break;
		case 4 :   g.drawImage( policeMan[4] , 108 , 34  , null ); break;
		case 5 :   g.drawImage( policeMan[5] , 134 , 30  , null ); break;
		case 6 :   g.drawImage( policeMan[6] , 108 , 50  , null ); break;
		}
		switch ( johnPos )
		{
		case 0 :   g.drawImage( john[0] , 168 , 8  , null ); break;
		case 1 :   g.drawImage( john[1] , 158 , 32 , null ); break;
		case 2 :   g.drawImage( john[2] , 150 , 60 , null ); break;
		case 3 :   g.drawImage( john[3] , 43  , 76 , null ); break;
		}
		switch ( jackPos )
		{
		case 0  :  g.drawImage( jack[0] , 145 , 86 , null ); break;
		case 1 :   g.drawImage( jack[1] , 175 , 60 , null ); break;
		case 2 :   g.drawImage( jack[2] , 170 , 60 , null ); break;
		case 3 :   g.drawImage( jack[3] , 0   , 78 , null ); break;
		}
		switch ( bombPos )
		{
		case 0 :   g.drawImage( bomb[0] , 145 , 91 , null ); break;
		case 1 :   g.drawImage( bomb[1] , 145 , 75 , null ); break;
		}
		// Each smoke frame is drawn at 0,0, so the smoke images carry their own placement within a
		// full-screen overlay.
		for ( int i = 0 ; i < 6 ; i ++ )
		{
			if ( smokePos[i] )
			{
				g.drawImage( smoke[i] , 0 , 0  , null );
			}
		}
		if ( countdown )
		{
			// Countdown and score share the spot (50,130), so both show in the same place when
			// both flags are on.
			g.drawString( String.valueOf( countdownValue ) , 50 , 130 );
		}
		// Life icons step 20 pixels right from x=100. For example, lives = 3 draws them at x =
		// 100, 120 and 140, y = 8. Zero or negative lives draws none.
		for ( int i = 0 ; i < lives ; i++ )
		{
			g.drawImage( live , 100 + i * 20,  8 , null );
		}
		if ( jShow )
		{
			g.drawImage( johnShow , 164 , 49 , null );
		}
		if ( pShow )
		{
			g.drawImage( policeManShow , 155 , 43 , null );
		}
		if ( scoreShow )
		{
			g.drawString( String.valueOf( score ) , 50 , 130 );
		}
		if ( thanksShow )
		{
			g.drawImage( thanks , 88 , 71 , null );
		}
		switch ( shakePos )
		{
		case 0 :   g.drawImage( shake[0] , 120 , 100 , null ); break;
		case 1 :   g.drawImage( shake[1] , 120 , 90  , null ); break;
		}
		if ( gamea )
		{
			g.drawImage( gameA , 80 , 118 , null );
		}
		g.dispose();
	}
}
