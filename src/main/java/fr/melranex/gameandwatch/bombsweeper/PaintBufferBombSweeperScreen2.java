/*
 * Draws the maze screen: John, the bombs, the wall segments and an optional explosion overlay on a
 * grid of 28x24-pixel cells offset by 16,20. Its state starts from BombSweeperLevels with index -1
 * and is replaced through the LevelAble setters. The setters store the given arrays and objects as
 * they are. Explosion toggles the public explode field.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.awt.Graphics;
import java.awt.Image;

public class PaintBufferBombSweeperScreen2 extends PaintBuffer implements LevelAble
{
	public Position[]            bombPosition;
	public Position             johnPosition;
	public boolean[][]           wallRows;
	public boolean[][]           wallColumns;
	/**
	 * When true, the explosion image is drawn last, over everything else at 0,0.
	 */
	public boolean               explode = false;
	
	private Image vWall;
	private Image hWall;
	private Image john[];
	private Image bomb;
	private Image explosion;

	PaintBufferBombSweeperScreen2( String _john0 , String _john1 , String _john2 , String _john3 , String _bomb ,
		                             String _vWall , String _hWall , String _explosion )
	{
		wallColumns    = BombSweeperLevels.getLevelColumns   ( -1 );
		wallRows       = BombSweeperLevels.getLevelRows      ( -1 );
		johnPosition       = BombSweeperLevels.getPlayerPosition ( -1 );
		bombPosition   = BombSweeperLevels.getBombPosition   ( -1 );
		john      = new Image[4];
		john[0]   = GameAndWatch.loadImage( _john0 );
		john[1]   = GameAndWatch.loadImage( _john1 );
		john[2]   = GameAndWatch.loadImage( _john2 );
		john[3]   = GameAndWatch.loadImage( _john3 );
		bomb      = GameAndWatch.loadImage( _bomb );
		vWall     = GameAndWatch.loadImage( _vWall );
		hWall     = GameAndWatch.loadImage( _hWall );
		explosion = GameAndWatch.loadImage( _explosion );
		
	}
	
	public void setBombPosition( Position[] _bombPosition )
	{
		// The array reference is kept as is, so later changes to it by the caller show on the next
		// paint.
		bombPosition = _bombPosition;
	}

	public void setJohnPosition( Position _johnPosition )
	{
		johnPosition = _johnPosition;
	}

	public void setWallRows( boolean[][] _wallRows )
	{
		wallRows = _wallRows;
	}

	public void setWallColumns( boolean[][] _wallColumns )
	{
		wallColumns = _wallColumns;
	}

	public void paint( Graphics g )
	{
		
		  int x = johnPosition.getX();
		  int y = johnPosition.getY();
		  
		  // A negative x hides John.
		  if ( x >= 0 )
		  {
			  // The frame index (x+y)&3 cycles through the four John images as he moves. For
			  // example, x=2 and y=3 give 5&3 = 1, so john[1] is drawn at 2*28+16 = 72, 3*24+20 =
			  // 92.
			  g.drawImage( john[ (x+y) & 3 ] , x * xcell + xmargin , y * ycell + ymargin , null );
		  }
		  
		  for ( int i = 0 ; i < bombPosition.length ; i++ )
		  {
			  // Bomb coordinates are shifted down by one before scaling, unlike John's: a bomb at
			  // (1,1) lands at pixel 16,20.
			  g.drawImage( bomb , ( bombPosition[i].getX() - 1 ) * xcell + xmargin ,
					               ( bombPosition[i].getY() - 1 ) * ycell + ymargin , null );
		  }
		  
		  for ( int i = 0 ; i < 7 ; i ++ )
		  {
			  for ( int j = 0 ; j < 4 ; j ++)
			  {
				  // wallRows is indexed [row][column] and must be at least 4 by 7. Each set entry
				  // draws a vertical wall at the top-left of cell (i,j).
				  if  ( wallRows[j][i] )
				  {
					  g.drawImage( vWall , i * xcell + xmargin , j * ycell + ymargin , null );
				  }
			  }
		  }

		  for ( int i = 0 ; i < 6 ; i ++ )
		  {
			  for ( int j = 0 ; j < 5 ; j ++)
			  {
				  // wallColumns is indexed [column][row] and must be at least 6 by 5, the opposite
				  // index order to wallRows.
				  if  ( wallColumns[i][j] )
				  {
					  g.drawImage( hWall , i * xcell + xmargin , j * ycell + ymargin , null );
				  }
			  }
		  }
		  
		  if ( explode )
		  {
			  g.drawImage( explosion , 0 , 0 , null );
		  }
	} 
	
	/**
	 * Pixel offset of the grid's top-left cell and the size of one cell, shared by every placement
	 * above.
	 */
	private final static int xmargin = 16;
	private final static int ymargin = 20;
	private final static int xcell   = 28; 
	private final static int ycell   = 24;
}
