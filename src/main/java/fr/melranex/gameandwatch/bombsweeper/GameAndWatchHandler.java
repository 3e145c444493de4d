/*
 * Top-level window that switches between the closed console panel and the open GameAndWatch panel
 * on each mouse click. It resizes the frame to suit whichever panel is showing. The frame itself
 * is registered as the key listener target for gaw, so keys reach the game while it is open.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;

public class GameAndWatchHandler extends JFrame implements MouseListener
{
	private   GameAndWatch             gaw;
	private   ClosedGameAndWatch cgaw;
	
	private   JPanel                   contentPane;
	private   JRootPane                rootPane;
	private   boolean                  opened;
	
	GameAndWatchHandler( ClosedGameAndWatch _cgaw , GameAndWatch _gaw )
	{
		gaw = _gaw;
		cgaw = _cgaw;
		// The window starts in the closed state, matching the closed panel added below.
		opened = false;
		
		setTitle( "BombSweeper v1.1.1 by Jane Doe" );
		// Keys go to gaw through the frame, so they are delivered even while the closed panel is
		// showing.
		addKeyListener( gaw );
		
		rootPane    = getRootPane();
		contentPane = (JPanel)rootPane.getContentPane();
		
		contentPane.setBackground( Color.GRAY );
		contentPane.setLayout(null);

		// 468x313 is the closed size, and mouseClicked restores it when closing.
		this.setSize( 468 , 313 );
		contentPane.add( cgaw );
		
		centerWindow(this);
		setResizable(false);
		addMouseListener( this );
	}

	public void mouseClicked(MouseEvent e)
	{
		if ( opened )
		{
			contentPane.remove ( gaw  );
			this.setSize( 468 , 313 );
			contentPane.add    ( cgaw );
		}
		else
		{
			contentPane.remove( cgaw  );
			// The taller 468x595 frame makes room for the 572-pixel-high GameAndWatch panel.
			this.setSize( 468 , 595 );
			contentPane.add   ( gaw   );
		}
		opened = ! opened;
	}

	
	
	
	public void mouseEntered(MouseEvent mouseevent)
	{}

	public void mouseExited(MouseEvent mouseevent)
	{}

	public void mousePressed(MouseEvent mouseevent)
	{}

	public void mouseReleased(MouseEvent mouseevent)
	{}
	
	public static void centerWindow( Window _window )
	{
		// Centers horizontally and places the window a quarter of the spare height from the top.
		// Example: a 1920x1080 screen and a 468x313 window give x = 726 and y = 767 / 4 = 191.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension windowSize = _window.getSize();

		_window.setLocation((screenSize.width - windowSize.width ) / 2 ,
				(screenSize.height - windowSize.height) / 4 );
	}
}
