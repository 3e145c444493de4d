/*
 * Menu panel placed at 366,320 that shows one image and turns left clicks on its three entries
 * into GAMEA, GAMEB or TIME events on the engine. Only mouseClicked does work; the other methods
 * are there because MouseListener requires them.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

public class SystemMenu extends JPanel implements MouseListener {

  SystemMenu(String _image, GameAndWatch _gaw) {
    // gérer les stauts?
    setLayout(null);
    setSize(WIDTH,HEIGHT);
    setBounds(X,Y,WIDTH,HEIGHT);
    menu = GameAndWatch.loadImage(_image);
    gaw = _gaw;
    addMouseListener(this);
  }

  public void paint(Graphics g) {
    g.drawImage(menu,0,0,WIDTH,HEIGHT,null);
  }

  public void mouseClicked(MouseEvent e) {
    // only plain left clicks on the menu entries
    if (e.getModifiers()==InputEvent.BUTTON1_MASK) {
      int x = e.getX();
      int y = e.getY();
      // The bounds are exclusive: x runs from 9 to 34, and y runs from 8 to 19 for game A, 35 to
      // 53 for game B and 64 to 82 for time. A click at y 30 falls in a gap and does nothing.
      if ((x>8) && (x<35)) {
        if ((y>7) && (y<20)) {
          gaw.getEngine().registerEvent(new GameAndWatchEvent(GameAndWatchEvent.GAMEA,
                                               true));
        } else if ((y>34) && (y<54)) {
          gaw.getEngine().registerEvent(new GameAndWatchEvent(GameAndWatchEvent.GAMEB,
                                               true));
        } else if ((y>63) && (y<83)) {
          gaw.getEngine().registerEvent(new GameAndWatchEvent(GameAndWatchEvent.TIME,
                                               true));
        }
      }
    }
  }

  public void mousePressed(MouseEvent mouseevent) {
  }

  public void mouseReleased(MouseEvent mouseevent) {
  }

  public void mouseEntered(MouseEvent mouseevent) {
  }

  public void mouseExited(MouseEvent mouseevent) {
  }

  public static int WIDTH =68;  // A VERIFIER!!!!!!!!!!!!!
  public static int HEIGHT=96;  // A VERIFIER!!!!!!!!!!!!!
  public static int X=366;
  public static int Y=320;

  private Image menu;
  private GameAndWatch gaw;

}
