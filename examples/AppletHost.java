/*
 * Example: a host for the applet. BombSweeperDemo is also a JApplet, whose init() builds the game
 * without the cover, and no browser runs applets any more. This host does the browser's part and
 * no more. After `mvn package`, run it as a single-file program:
 *
 *   java -cp target/classes examples/AppletHost.java
 */
import javax.swing.JFrame;

import fr.melranex.gameandwatch.bombsweeper.BombSweeperDemo;

public class AppletHost {
    public static void main(String[] args) {
	BombSweeperDemo applet = new BombSweeperDemo();
	JFrame frame = new JFrame("BombSweeper applet");
	frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	frame.getContentPane().add(applet);
	applet.init();
	applet.start();
	frame.pack();
	frame.setVisible(true);
	// The applet passes its key events on to the game.
	applet.requestFocus();
    }
}
