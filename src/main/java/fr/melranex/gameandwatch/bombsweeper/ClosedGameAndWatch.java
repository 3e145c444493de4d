package fr.melranex.gameandwatch.bombsweeper;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * The device with its cover closed. It has no mouse listener of its own, so a click on it reaches
 * the window, which opens the device.
 */
public class ClosedGameAndWatch extends JPanel
{
	public static final int HEIGHT  = 290;
	public static final int WIDTH   = 458;
	
	protected Image         m_background;
	
	public ClosedGameAndWatch( String _filename )
	{
		setLayout( null );
		setSize( WIDTH , HEIGHT );
		m_background  = GameAndWatch.loadImage( _filename );
	}

	public void paint( Graphics g )
	{
		g.drawImage( m_background , 0 , 0 , WIDTH , HEIGHT , null );
	}
}
