/*
 * Base panel for a 204 by 136 pixel game screen. paint scales the background image to that size,
 * then passes the same Graphics to the subclass's doPaintings for overlays. Subclasses that draw
 * from the shared PaintBuffer need the two-argument constructor or a later setPaintBuffer call.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;

import javax.swing.JPanel;

public abstract class Screen extends JPanel {

  public Screen(String _filename) {
	setLayout(null);
	setSize(WIDTH,HEIGHT);
	background = GameAndWatch.loadImage(_filename);
        // Blocks until the background has fully loaded, so the first paint shows a complete image;
        // this constructor leaves paintBuffer null.
        MediaTracker mt = new MediaTracker(this);
        mt.addImage(background, 0);

        try {
            mt.waitForAll();
        }
        catch (InterruptedException e) {
            System.out.println(e);
        }
 
  }

  public Screen(String _filename, PaintBuffer _paintBuffer) {
	setLayout(null);
	setSize(WIDTH,HEIGHT);
	background = GameAndWatch.loadImage(_filename);
	paintBuffer = _paintBuffer;
  }

  public void paint(Graphics g) {
    g.drawImage(background,0,0,WIDTH,HEIGHT,null);
    doPaintings(g);
  }

  public abstract void doPaintings(Graphics g);

  public void setBackground(Image _background) {
    background = _background;
  }

  public void setPaintBuffer(PaintBuffer _paintbuffer) {
    paintBuffer = _paintbuffer;
  }

  public PaintBuffer getPaintBuffer() {
    return paintBuffer;
  }

  public static final int WIDTH =204;
  public static final int HEIGHT=136;

  protected Image background;
  protected PaintBuffer paintBuffer;

}
