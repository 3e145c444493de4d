package fr.melranex.gameandwatch.bombsweeper;

/**
 * A cell on a screen grid. It is changed in place when John moves or a layout is mirrored.
 */
public class Position
{
	private int x;
	private int y;
	
	Position( int _x , int _y )
	{
		x = _x;
		y = _y;
	}
	
	public int getX()
	{
		return x;
	}
	
	public int getY()
	{
		return y;
	}
	
	public void setX( int _x )
	{
		x = _x;
	}
	
	public void setY( int _y )
	{
		y = _y;
	}
	
	public void translate( int _dx , int _dy )
	{
		x += _dx;
		y += _dy;
	}
}
