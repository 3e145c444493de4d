/*
 * Two entry points: main shows the game in a window whose handler pairs a closed-case image with
 * the open BombSweeper and exits on close, and init places the game directly in the applet.
 */
package fr.melranex.gameandwatch.bombsweeper;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class BombSweeperDemo extends JApplet {
							  
    public static void main(String[] args) {
	ClosedGameAndWatch cgaw = new ClosedGameAndWatch("/fr/melranex/gameandwatch/bombsweeper/images/Bombsweeper_closed.jpg");
	BombSweeper bombSweeper = new BombSweeper();
	GameAndWatchHandler gawh = new GameAndWatchHandler(cgaw,bombSweeper);
	gawh.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	gawh.setVisible(true);
    }

    public void init() {
	BombSweeper bombSweeper = new BombSweeper();
	// The game receives the applet's key events itself.
	addKeyListener(bombSweeper);
	getContentPane().add(bombSweeper);
    }

}
