/*
 * Draws a direction cross and turns each plain left click on it into an UP, DOWN, LEFT or RIGHT
 * event on the engine's queue.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

public class Controller extends JPanel implements MouseListener
{
  Controller(String _image, GameAndWatch _gaw)
  {
    setLayout(null);
    setSize(WIDTH, HEIGHT);
    setBounds(X, Y, WIDTH, HEIGHT);
    cross = GameAndWatch.loadImage(_image);
    gaw = _gaw;
    addMouseListener(this);
  }
  
  public void paint(Graphics g)
  {
    g.drawImage(cross, 0, 0, WIDTH, HEIGHT, null);
  }
  
  public void mousePressed(MouseEvent e)
  {
  }
  
  public void mouseReleased(MouseEvent e)
  {
  }
  
  public void mouseClicked(MouseEvent e)
  {
    // getModifiers also carries the Shift, Ctrl and other key masks, so a click with any of them
    // held is ignored.
    if(e.getModifiers() == MouseEvent.BUTTON1_MASK) // only left-click
    {
      int x = e.getX();
      int y = e.getY();
      
      // Easily 'build' the keyboard emulation
      x -= WIDTH >> 1;
      y -= HEIGHT >> 1;
      if(x > 0)
      {
        if(y > x) gaw.getEngine().registerEvent(new GameAndWatchEvent(GameAndWatchEvent.DOWN));
        else if(y < 0 && -y > x) gaw.getEngine().registerEvent(new GameAndWatchEvent(GameAndWatchEvent.UP));
        else gaw.getEngine().registerEvent(new GameAndWatchEvent(GameAndWatchEvent.RIGHT));
      }
      else
      {
        if(y > -x) gaw.getEngine().registerEvent(new GameAndWatchEvent(GameAndWatchEvent.DOWN));
        else if(y < 0 && -y > -x) gaw.getEngine().registerEvent(new GameAndWatchEvent(GameAndWatchEvent.UP));
        else gaw.getEngine().registerEvent(new GameAndWatchEvent(GameAndWatchEvent.LEFT));
      }
    }
  }
  
  public void mouseEntered(MouseEvent e)
  {
  }
  
  public void mouseExited(MouseEvent e)
  {
  }

  //  MemberFields
  public static int WIDTH = 74;
  public static int HEIGHT = 74;
  public static int X = 24;
  public static int Y = 447;
  private Image cross;
  private GameAndWatch gaw;
}
