/*
 * Second game screen; like Screen1, it draws its background and then lets the given PaintBuffer
 * paint the rest.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.awt.Graphics;

public class Screen2 extends Screen {

  public Screen2(String _filename, PaintBuffer _paintBuffer) {
	super(_filename,_paintBuffer);
  }

  public void doPaintings(Graphics g) {
    paintBuffer.paint(g);
  }

}
