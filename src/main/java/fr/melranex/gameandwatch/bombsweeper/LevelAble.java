package fr.melranex.gameandwatch.bombsweeper;

/**
 * Setters through which a level's bomb positions, player position and wall grids are handed to
 * whatever draws or uses them.
 */
public interface LevelAble
{
	void setBombPosition( Position[] _bombPosition );
	void setJohnPosition( Position _johnPosition );
	void setWallRows( boolean [][] _wallRows );
	void setWallColumns( boolean [][] _wallColumns );
}
