/*
 * Standalone check that two classpath images load and draw correctly. A 100 by 100 window paints
 * white, draws the screen background at the origin and puts the policeman sprite on top at 26,30.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Test {
public static void main(String[] args) {


		JFrame frame = new JFrame("Test PNG");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JPanel panel = new MyPanel();
		frame.getContentPane().add(panel);
		frame.setBounds(100, 100, 100, 100);
		frame.setVisible(true);
	}

	static class MyPanel extends JPanel {

		Image theImg;
                Image theBack;

		/**
		 * ImageIO reads the images synchronously, so they are complete before the first paint. On
		 * an IOException the stack trace is printed and the fields stay null.
		 */
		public MyPanel() {
			try {
				theImg = ImageIO.read(MyPanel.class
						.getResourceAsStream("/fr/melranex/gameandwatch/bombsweeper/images/PoliceC.png"));
                                theBack = ImageIO.read(MyPanel.class
						.getResourceAsStream("/fr/melranex/gameandwatch/bombsweeper/images/Bombsweeper_screen1.jpg"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, getWidth(), getHeight());
                        g.drawImage(theBack, 0, 0, null);
			g.drawImage(theImg, 26, 30, null);
		}
	}

}
