/*
 * Base Swing panel for a two-screen handheld console drawn at a fixed 458x572. It paints a
 * background image and lays out two Screen children, a controller and a system menu at absolute
 * positions. Arrow keys and F1 to F3 become GameAndWatchEvents passed to m_engine, and F4 asks the
 * audio engine to pick a mixer. Nothing here assigns m_engine, so it must be set before key events
 * arrive, because keyPressed uses it without a null check.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public abstract class GameAndWatch extends JPanel implements KeyListener
{
	
	public static final int HEIGHT  = 572;
	public static final int WIDTH   = 458;
	/**
	 * Both screens share this x offset and differ only in their y offsets below.
	 */
	public static final int SCREENS_X = 126;
	public static final int SCREEN1_Y = 80;
	public static final int SCREEN2_Y = 352;
	
	protected Screen        m_screen1;
	protected Screen        m_screen2;
	protected Image         m_background;
	protected Engine        m_engine;
	protected AudioEngine   m_audioEngine;
	protected Controller    m_controller;
	protected SystemMenu	m_systemMenu;
	
	public GameAndWatch( String _filename )
	{
		// A null layout is needed so the setBounds calls in setScreen1 and setScreen2 are not
		// overridden by a layout manager.
		setLayout( null );
		setSize( WIDTH , HEIGHT );
		// loadImage returns null on an IOException, so m_background can be null.
		m_background  = loadImage( _filename );
		// A default audio engine exists from construction; setAudioEngine can replace it later.
		m_audioEngine = new AudioEngine();                                // default
	}

	public void paint( Graphics g )
	{
		// The background is drawn first and the children after it, so the screens and controls sit
		// on top of the background.
		g.drawImage( m_background , 0 , 0 , WIDTH , HEIGHT , null );
		paintChildren( g );
	}
	
	public Dimension getPreferredSize()
	{
		return new Dimension( WIDTH , HEIGHT );
	}
	
	public void setScreen1( Screen _scr1 )
	{
		m_screen1 = _scr1;
		m_screen1.setBounds( SCREENS_X , SCREEN1_Y , Screen.WIDTH , Screen.HEIGHT );
		add( m_screen1 );
	}
	
	public Screen getScreen1()
	{
		return m_screen1;
	}
	
	public void setScreen2( Screen _scr2 )
	{
		m_screen2 = _scr2;
		m_screen2.setBounds( SCREENS_X , SCREEN2_Y , Screen.WIDTH , Screen.HEIGHT );
		add( m_screen2 );
	}
	
	public Screen getScreen2()
	{
		return m_screen2;
	}
	
	public void setController( Controller _controller  )
	{
		m_controller = _controller;
		add( m_controller );
	}
	
	public void setSystemMenu( SystemMenu _systemMenu )
	{
		m_systemMenu = _systemMenu;
		add( m_systemMenu );
	}
	
	public void setBackground( Image _background )
	{
		m_background =  _background;
	}
	
	public void repaintScreens()
	{
		m_screen2.repaint();
	}
	
	public Engine getEngine()
	{
		return m_engine;
	}
	
	public void setAudioEngine( AudioEngine ae )
	{
		m_audioEngine = ae;
	}
	
	public AudioEngine getAudioEngine()
	{
		return m_audioEngine;
	}
	
	public void keyPressed( KeyEvent e )
	{
		switch ( e.getKeyCode() )
		{
		case KeyEvent.VK_UP    :   m_engine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.UP    ) ); break;
		case KeyEvent.VK_DOWN  :   m_engine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.DOWN  ) ); break;
		case KeyEvent.VK_LEFT  :   m_engine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.LEFT  ) ); break;
		case KeyEvent.VK_RIGHT :   m_engine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.RIGHT ) ); break;
		// The mode keys (F1 to F3) are flagged prioritary, unlike the plain direction events
		// above.
		case KeyEvent.VK_F1    :   m_engine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.GAMEA , true ) ); break;
		case KeyEvent.VK_F2    :   m_engine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.GAMEB , true ) ); break;
		case KeyEvent.VK_F3    :   m_engine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.TIME  , true ) ); break;
		// F4 goes to the audio engine instead of the game engine, so it is never queued as a game
		// event.
		case KeyEvent.VK_F4    :   m_audioEngine.chooseMixer(); break;
		}
	}
	
	public void       keyReleased( KeyEvent keyevent )
	{}
	
	public void       keyTyped( KeyEvent keyevent )
	{}
	
	
	// ... helpers
	public static Image loadImage(String name_)
	{
		// Class.getResourceAsStream resolves a relative name against this class's package, and
		// try-with-resources closes the stream after reading.
		try ( InputStream in = GameAndWatch.class.getResourceAsStream( name_ ) )
		{
			return ImageIO.read( in );
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
