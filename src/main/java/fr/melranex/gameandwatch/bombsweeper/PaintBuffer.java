/*
 * Common drawing hook: each subclass draws its current public state onto the given Graphics.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.awt.Graphics;

public abstract class PaintBuffer
{
    public abstract void paint( Graphics g );
}
