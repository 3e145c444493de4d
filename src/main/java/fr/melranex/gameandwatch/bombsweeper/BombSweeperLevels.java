/*
 * Turns text pictures of mazes into the wall arrays, John's start cell and bomb cells that the
 * game's LevelAble holds. Each public entry point goes through picture() to choose the strings for
 * a level number, or takes a strip directly, and then parses them with columns(), rows(), player()
 * and bombs(). setLevel and setSpecialLevel hand all four parts to a LevelAble at once through
 * set(), while the getters return one part each. For pictures wider than six columns, column() and
 * slot() renumber indices so that the rightmost six columns come first as the view and the rest
 * follow. The class holds only its three tables, so calls can come in any order.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.util.Vector;

/**
 * The level table. Each layout is a text picture of the maze: '+' are the corners, '-' and '|' the
 * horizontal and vertical walls, 'J' John's start cell and 'B' the bomb behind an open edge slot.
 * Every call reads the picture again, so the engine always gets fresh arrays and Positions.
 */
public class BombSweeperLevels
{
	/**
	 * The empty board shown between games: no walls, no bomb and no John.
	 */
	private static final String[] EMPTY =
	{
		"+ + + + + + +",
		"             ",
		"+ + + + + + +",
		"             ",
		"+ + + + + + +",
		"             ",
		"+ + + + + + +",
		"             ",
		"+ + + + + + +"
	};
	
	/**
	 * Levels 1 to 50, each with one bomb.
	 */
	private static final String[][] LEVELS =
	{
		// level 1
		{
			"+ + + + + + +",
			"       J     ",
			"+ + + + + +-+",
			"B       |    ",
			"+ +-+ + + + +",
			"            |",
			"+ +-+ + + + +",
			"             ",
			"+ + + + + + +"
		},
		// level 2
		{
			"+ + + + + + +",
			"             ",
			"+ +-+ + + + +",
			"            B",
			"+ +-+ + +-+ +",
			"       J|   |",
			"+ + + + + + +",
			"        |    ",
			"+ + + + + + +"
		},
		// level 3
		{
			"+ + + + + + +",
			"   J         ",
			"+ + + + + + +",
			"        |    ",
			"+ + + + + + +",
			"          |  ",
			"+-+ + + + + +",
			"  |         |",
			"+B+-+ +-+ + +"
		},
		// level 4
		{
			"+-+-+B+ + + +",
			"      |      ",
			"+ + + + +-+ +",
			"             ",
			"+-+ + + + + +",
			"  |          ",
			"+-+ + + + + +",
			" J|          ",
			"+ + + + + + +"
		},
		// level 5
		{
			"+ + + + +B+-+",
			"             ",
			"+ + + + + + +",
			"          |  ",
			"+ + + +-+ + +",
			"      | |    ",
			"+ + + + + + +",
			"      |J|    ",
			"+ + + + + + +"
		},
		// level 6
		{
			"+B+ + + + + +",
			"    |        ",
			"+ + + + + + +",
			"    |       |",
			"+-+-+ + + + +",
			"             ",
			"+ + + + +-+ +",
			"  |    J     ",
			"+ + + + + + +"
		},
		// level 7
		{
			"+B+ + + + + +",
			"  |         |",
			"+-+ + + + + +",
			"    |      J ",
			"+ + + + + +-+",
			"  |          ",
			"+ +-+ + + + +",
			"             ",
			"+ + + + + + +"
		},
		// level 8
		{
			"+ + + + + + +",
			"      | |    ",
			"+ + + +-+ +-+",
			"|   |     |  ",
			"+ + + + + + +",
			"             ",
			"+ + + + + +-+",
			"   J      |  ",
			"+ + + + + +B+"
		},
		// level 9
		{
			"+ + + + +-+B+",
			"  |   |      ",
			"+ + + + + + +",
			"  |  J|   |  ",
			"+ +-+-+ + + +",
			"             ",
			"+ + + + + + +",
			"|            ",
			"+ + + + + + +"
		},
		// level 10
		{
			"+ + + + + + +",
			"        | |J ",
			"+ + + + +-+-+",
			"| |   |      ",
			"+ + + + +-+ +",
			"             ",
			"+ + + + + + +",
			"             ",
			"+ + + + + +B+"
		},
		// level 11
		{
			"+ + +-+ + + +",
			"B         |  ",
			"+ + + + + + +",
			"          |J ",
			"+ + + + + +-+",
			"    |   |    ",
			"+ + + + + +-+",
			"      | |    ",
			"+-+ + + + + +"
		},
		// level 12
		{
			"+ + + + + + +",
			"B |         |",
			"+-+-+ + +-+ +",
			"  |          ",
			"+ + + +-+ + +",
			"           J ",
			"+ + + + + +-+",
			"  |       |  ",
			"+ + + + + + +"
		},
		// level 13
		{
			"+ + + +-+ + +",
			"  |          ",
			"+-+ + +-+ + +",
			"     J       ",
			"+ + + + + + +",
			"        | |  ",
			"+ +-+ + + +-+",
			"          | B",
			"+ + + + + + +"
		},
		// level 14
		{
			"+B+-+ + + + +",
			"  |          ",
			"+-+-+ +-+-+ +",
			"             ",
			"+ + + + + + +",
			"    | |J  |  ",
			"+-+ + + + + +",
			"            |",
			"+ + + + +-+ +"
		},
		// level 15
		{
			"+ + + + +-+-+",
			"          |J ",
			"+ + + + +-+-+",
			"        |    ",
			"+ + +-+ +-+ +",
			"             ",
			"+ +-+ + + + +",
			"             ",
			"+ +-+ + + +B+"
		},
		// level 16
		{
			"+ + + + + + +",
			"      |      ",
			"+ + + + + + +",
			"            |",
			"+-+ + + +-+ +",
			"  |          ",
			"+ +-+-+ +-+ +",
			" J|   | |    ",
			"+ +-+B+ + +-+"
		},
		// level 17
		{
			"+B+-+ + + + +",
			"| | |     |  ",
			"+ + +-+ + + +",
			"  | |        ",
			"+ + + + + + +",
			"    |      J ",
			"+ + + + + +-+",
			"  | |        ",
			"+ + + + + + +"
		},
		// level 18
		{
			"+ + + + + + +",
			"  |         |",
			"+-+-+ + + + +",
			"  |    J    |",
			"+ + + + + + +",
			"             ",
			"+-+-+-+ + + +",
			"  |   | |    ",
			"+B+ + + + + +"
		},
		// level 19
		{
			"+ + + + + + +",
			" J  |        ",
			"+-+-+-+ + + +",
			"  | |        ",
			"+ + + + + +-+",
			"        |    ",
			"+ + + + + + +",
			"  | |        ",
			"+ + + + +-+B+"
		},
		// level 20
		{
			"+ + + + +-+ +",
			" J  | |     |",
			"+ + + +-+ + +",
			"  | |        ",
			"+ +-+-+ + + +",
			"|   |        ",
			"+-+ +-+ + + +",
			"    |        ",
			"+ + + + +B+ +"
		},
		// level 21
		{
			"+ + + + +-+ +",
			"             ",
			"+ + + + + + +",
			"|   |        ",
			"+-+ + +-+-+ +",
			"     J  | |  ",
			"+ +-+ + + +-+",
			"  |     |   |",
			"+-+ + + + +B+"
		},
		// level 22
		{
			"+ + + + + + +",
			"    |J    |  ",
			"+ + +-+ + + +",
			"        |    ",
			"+ + + + +-+ +",
			"  |     | |  ",
			"+ + +-+ + +-+",
			"|       |    ",
			"+ + +-+ + +B+"
		},
		// level 23
		{
			"+B+ + + + + +",
			"  | |       |",
			"+-+-+ + + + +",
			"|          J ",
			"+ + + + +-+ +",
			"             ",
			"+ + + +-+ +-+",
			"  | | |      ",
			"+ + + + +-+ +"
		},
		// level 24
		{
			"+ + + + + + +",
			"| |       | B",
			"+ + +-+ + +-+",
			"  |       |  ",
			"+ +-+-+ + + +",
			"          |  ",
			"+ + +-+ + + +",
			"    |J|      ",
			"+ + +-+ + + +"
		},
		// level 25
		{
			"+ + +-+ + + +",
			" J| |        ",
			"+-+-+ + + + +",
			"  |   |   |  ",
			"+ +-+ + + + +",
			"      |     |",
			"+ + + + + + +",
			"    | |   | |",
			"+ + + +B+ +-+"
		},
		// level 26
		{
			"+ + +-+-+ + +",
			"    | |      ",
			"+ + +-+ + + +",
			"B |   |      ",
			"+ + +-+ + + +",
			"          |  ",
			"+ + + + + +-+",
			"  |     | |J ",
			"+ + + + + + +"
		},
		// level 27
		{
			"+ + +-+ +-+ +",
			"  |     |    ",
			"+ + +-+ + + +",
			"B       | |  ",
			"+ + + + + + +",
			"          | |",
			"+-+ + +-+ +-+",
			"|       | |J ",
			"+ + + + + + +"
		},
		// level 28
		{
			"+ + + + + + +",
			"|         |J ",
			"+ + + + +-+-+",
			"        |    ",
			"+ + +-+ +-+ +",
			"             ",
			"+ +-+-+-+-+-+",
			"  |     |    ",
			"+ + +B+ + + +"
		},
		// level 29
		{
			"+ + + + + + +",
			"    |       |",
			"+ + + +-+-+-+",
			"| |         |",
			"+ + + +-+ + +",
			"  | |       B",
			"+-+ +-+ + +-+",
			" J| |        ",
			"+ + + + + +-+"
		},
		// level 30
		{
			"+ + + + + +-+",
			"          |J ",
			"+ +-+ + + +-+",
			"      |      ",
			"+-+-+ + + + +",
			"| | | |      ",
			"+ + +-+ + + +",
			"|   |   | |  ",
			"+B+ + +-+ + +"
		},
		// level 31
		{
			"+ + + + + + +",
			"  |     |    ",
			"+-+ + + + + +",
			" J| |   |    ",
			"+-+-+ + + +-+",
			"          |  ",
			"+-+ + + + + +",
			"            |",
			"+ + + + +B+ +"
		},
		// level 32
		{
			"+ + + + +-+-+",
			"  |     |  J ",
			"+ +-+ +-+-+-+",
			"    | |      ",
			"+ + + +-+-+-+",
			"        | |  ",
			"+ + + + + + +",
			"          |  ",
			"+ + + + + +B+"
		},
		// level 33
		{
			"+ +-+-+ +B+ +",
			"    |   | |  ",
			"+-+ +-+ + + +",
			"    |        ",
			"+ + +-+ + + +",
			"    |   |    ",
			"+-+ +-+ + + +",
			" J    | | | |",
			"+ + + +-+-+ +"
		},
		// level 34
		{
			"+ +-+B+ + + +",
			"|   | | |  J ",
			"+ + + + +-+-+",
			"| |   |   |  ",
			"+ + + + +-+ +",
			"        |   |",
			"+-+ + + +-+ +",
			"        |    ",
			"+ + + + +-+ +"
		},
		// level 35
		{
			"+ + + + + + +",
			"B   |   | |  ",
			"+ +-+ + + + +",
			"  | |        ",
			"+-+-+-+ + + +",
			"    |        ",
			"+ + + + + +-+",
			"  |     | |J|",
			"+ + + + + + +"
		},
		// level 36
		{
			"+ + + + + + +",
			"B | |  J  |  ",
			"+-+ +-+-+ + +",
			"      |      ",
			"+ + +-+-+ + +",
			"    |   |    ",
			"+-+ +-+ + + +",
			"|     | |    ",
			"+ + + +-+-+ +"
		},
		// level 37
		{
			"+ + + + +B+ +",
			"  |     |    ",
			"+ +-+-+ + + +",
			" J| |        ",
			"+-+ + + + + +",
			"             ",
			"+-+-+-+ +-+ +",
			"|     | |    ",
			"+ + + + + +-+"
		},
		// level 38
		{
			"+ + + + + + +",
			"  | |J|      ",
			"+-+ +-+-+-+ +",
			"B            ",
			"+-+-+-+-+-+-+",
			"          |  ",
			"+ +-+ + + + +",
			"             ",
			"+ + + + +-+ +"
		},
		// level 39
		{
			"+-+ + + +-+ +",
			"       J  | B",
			"+ +-+ + + + +",
			"    |     | |",
			"+ +-+ + + +-+",
			"| | | |   | |",
			"+-+ + + +-+ +",
			"  |   | |    ",
			"+ + + + +-+ +"
		},
		// level 40
		{
			"+ + + + +-+-+",
			"      |   |J ",
			"+ + +-+-+-+-+",
			"      | |    ",
			"+ + + + +-+ +",
			"    | | | | |",
			"+ + + +-+ + +",
			"|     |      ",
			"+B+-+ + + + +"
		},
		// level 41
		{
			"+B+ + + + + +",
			"|       | |  ",
			"+ + +-+ + + +",
			"  |     |    ",
			"+ + + +-+ +-+",
			"  |     | |  ",
			"+ + + +-+-+-+",
			"    |     |J|",
			"+-+ + + + + +"
		},
		// level 42
		{
			"+ + +-+ + + +",
			"    |       |",
			"+ +-+ + +-+-+",
			"|           |",
			"+-+ + +-+-+-+",
			"    | | | |  ",
			"+-+-+ + + + +",
			"    |   |  J ",
			"+B+-+ + +-+ +"
		},
		// level 43
		{
			"+ + +B+ + + +",
			"  | |   | |J ",
			"+ + + + +-+ +",
			"    | |   |  ",
			"+ +-+ + +-+ +",
			"      | |    ",
			"+ + + +-+ + +",
			"|   | | |    ",
			"+ + +-+ + + +"
		},
		// level 44
		{
			"+ + + + + +-+",
			"| |     | |  ",
			"+ + + +-+ + +",
			"  | | |   |J|",
			"+ +-+ + +-+-+",
			"             ",
			"+ +-+-+-+-+-+",
			"        |    ",
			"+ + +-+ + +B+"
		},
		// level 45
		{
			"+ + + + + +-+",
			"  |J| |     B",
			"+ +-+ + +-+ +",
			"  |       |  ",
			"+-+-+-+ + + +",
			"             ",
			"+-+-+ +-+-+-+",
			"        | |  ",
			"+ + + + + +-+"
		},
		// level 46
		{
			"+ + + + + + +",
			"B | | |  J|  ",
			"+-+ + + + + +",
			"    | |   |  ",
			"+ +-+ +-+-+-+",
			"        |    ",
			"+ + + +-+ +-+",
			"      |   |  ",
			"+ + + +-+ + +"
		},
		// level 47
		{
			"+ + + + + +-+",
			"          |J ",
			"+ +-+ + + + +",
			"  |     | |  ",
			"+-+-+-+-+-+ +",
			"  | |   |    ",
			"+ + + +-+-+ +",
			"B   | |      ",
			"+ + + + + + +"
		},
		// level 48
		{
			"+ + +-+B+ + +",
			"    | |   |  ",
			"+ +-+-+ + +-+",
			"  | | |      ",
			"+ + + + +-+ +",
			"| |   | | |  ",
			"+ +-+ +-+ + +",
			" J| |        ",
			"+ + +-+-+ + +"
		},
		// level 49
		{
			"+-+ + + + +-+",
			"B |     | |  ",
			"+ + +-+ +-+ +",
			"| |   | |J   ",
			"+ + +-+ +-+ +",
			"      | |   |",
			"+ + +-+-+ + +",
			"  | |   |    ",
			"+ + + + + + +"
		},
		// level 50
		{
			"+ +-+-+ + + +",
			"      |   | B",
			"+-+-+-+ + + +",
			" J  |     | |",
			"+ +-+ + +-+-+",
			"|       | |  ",
			"+-+-+ + +-+ +",
			"| | |   |    ",
			"+ + + + + +-+"
		}
	};
	
	/**
	 * The strips that scroll after levels 10, 20, 30, 40 and 50, drawn as they are seen: the six
	 * columns on the right are the first view, and the ground on their left comes into it one
	 * column a shift.
	 */
	private static final String[][] SPECIAL_LEVELS =
	{
		// special level 0, 12 columns
		{
			"+ + + + + + + + + + + + +",
			"          |           |  ",
			"+ + + + +-+ + + + + + + +",
			"            |            ",
			"+ +-+ + + + + + + +-+ + +",
			"                  |      ",
			"+ + + +-+ + + + + + + + +",
			"                  | |  J ",
			"+ + + + + + + + + + + + +"
		},
		// special level 1, 14 columns
		{
			"+ + + + + + + + + + + + + + +",
			"            | |     |        ",
			"+-+-+ + +-+ + + + + + + + + +",
			"  |                          ",
			"+ + + + + + +-+ + + + + + + +",
			"              |   |      J   ",
			"+ + + + + + + + + +-+ + + + +",
			"    |                        ",
			"+ + + + + + + + + + + + + + +"
		},
		// special level 2, 16 columns
		{
			"+ + + + + + + + + + + + + + + + +",
			"                    |       |    ",
			"+ + + + +-+ + + + + +-+ + + + + +",
			"                        |     |  ",
			"+ + + + + + + + + + +-+ + + + + +",
			"      |     | |   |      J       ",
			"+ + + + + + + + + +-+ + +-+-+ + +",
			"              |       |     |    ",
			"+ + + + + + + + + + + + + + + + +"
		},
		// special level 3, 18 columns
		{
			"+ + + + + + + + + + + + + + + + + + +",
			"  | |                   |            ",
			"+ + + +-+ +-+ +-+ + + + + + + + + + +",
			"                  | | | |   |        ",
			"+ + + + + + + +-+ + +-+ + + +-+ + + +",
			"                  |   |   |J  | |    ",
			"+ +-+ + + + +-+ + + +-+ + + + + + + +",
			"                                     ",
			"+ + + + + + + + + + + + + + + + + + +"
		},
		// special level 4, 20 columns
		{
			"+ + + + + + + + + + + + + + + + + + + + +",
			"                                         ",
			"+ +-+ +-+ + + +-+ +-+-+ + + + + +-+ + + +",
			"  | |             |         |            ",
			"+ + + + + + + + + + + + + + + + + + + + +",
			"      |                     | |   | |J|  ",
			"+ +-+-+ + + + + + + + + + +-+ +-+ + + + +",
			"    |     |                       | |    ",
			"+ + + + + + + + + + + + + + + + + + + + +"
		}
	};
	
	/**
	 * Level numbers run 1 to 50, or -1 for the empty board; any other value makes picture() index
	 * outside LEVELS and throw ArrayIndexOutOfBoundsException.
	 */
	public static void setLevel( LevelAble _level , int _levelID )
	{
		set( _level , picture( _levelID ) );
	}
	
	/**
	 * _index runs 0 to 4, one entry per strip. The strips are 12 to 20 columns wide, so the
	 * LevelAble gets arrays wider than a normal level's 6, with the hidden ground numbered after
	 * the view columns.
	 */
	public static void setSpecialLevel( LevelAble _level , int _index )
	{
		set( _level , SPECIAL_LEVELS[_index] );
	}
	
	public static boolean[][] getLevelColumns( int _levelID )
	{
		return columns( picture( _levelID ) );
	}
	
	/**
	 * The result is indexed [cell row][slot], with rows 0 to 3; on a six-column level slot 0 is
	 * the left edge and slot 6 the right; true marks a '|'.
	 */
	public static boolean[][] getLevelRows( int _levelID )
	{
		return rows( picture( _levelID ) );
	}
	
	/**
	 * For -1 the result is (-1,-1), since EMPTY holds no 'J'.
	 */
	public static Position getPlayerPosition( int _levelID )
	{
		return player( picture( _levelID ) );
	}
	
	/**
	 * Gives a zero-length array for -1, since EMPTY holds no 'B'.
	 */
	public static Position[] getBombPosition( int _levelID )
	{
		return bombs( picture( _levelID ) );
	}
	
	private static String[] picture( int _levelID )
	{
		// -1 picks the empty board; otherwise levels count from 1, so level 1 is LEVELS[0].
		return _levelID == -1 ? EMPTY : LEVELS[_levelID-1];
	}
	
	/**
	 * Parses the picture four times, once per part, and passes each result straight to the
	 * LevelAble in the order columns, rows, John, bombs.
	 */
	private static void set( LevelAble _level , String[] _picture )
	{
		_level.setWallColumns( columns( _picture ) );
		_level.setWallRows( rows( _picture ) );
		_level.setJohnPosition( player( _picture ) );
		_level.setBombPosition( bombs( _picture ) );
	}
	
	/**
	 * Picture column _w of _length. On a strip longer than 6, the ground left of the first view
	 * holds columns 6 and up, the view columns 0 to 5.
	 */
	private static int column( int _w , int _length )
	{
		// Worked example: on a 12-column strip _length-6 is 6, so picture columns 6 to 11 become
		// view columns 0 to 5, and columns 0 to 5 become 6 to 11. On a 6-column level _length-6 is
		// 0, so every column keeps its number.
		return _w < _length-6 ? _w+6 : _w-(_length-6);
	}
	
	/**
	 * Picture slot _s of _length: slot c+1 is on the left of hidden column c.
	 */
	private static int slot( int _s , int _length )
	{
		// Example with _length 12: picture slots 6 to 12 become view slots 0 to 6, where 6 is the
		// view's right edge. Slots 0 to 5 become 7 to 12, so picture slot 0, on the left of
		// picture column 0 (hidden column 6), lands at 7.
		return _s < _length-6 ? _s+7 : _s-(_length-6);
	}
	
	private static boolean[][] columns( String[] _picture )
	{
		// An edge line alternates '+' with a wall character, so a string of 2n+1 characters holds
		// n columns: 13 characters give 6, and 25 give 12.
		int length = ( _picture[0].length() - 1 ) / 2;
		// Five edge lines bound the four cell rows, so each column has a top edge, three inner
		// edges and a bottom edge.
		boolean[][] wallColumns = new boolean[length][5];
		for ( int y = 0 ; y < 5 ; y++ )
		{
			for ( int w = 0 ; w < length ; w++ )
			{
				// Edge line y is picture string 2y, and column w's wall character sits at odd
				// index 2w+1, between two '+'. Any other character, including a space, reads as no
				// wall.
				wallColumns[column( w , length )][y] = _picture[2*y].charAt( 2*w+1 ) == '-';
			}
		}
		return wallColumns;
	}
	
	private static boolean[][] rows( String[] _picture )
	{
		// The same width rule as in columns(), taken from the first string, which every picture
		// draws as a full edge line.
		int length = ( _picture[0].length() - 1 ) / 2;
		// A row of n cells has n+1 slots; the outer two are the board's left and right edges.
		boolean[][] wallRows = new boolean[4][length+1];
		for ( int y = 0 ; y < 4 ; y++ )
		{
			for ( int s = 0 ; s <= length ; s++ )
			{
				// Cell row y is picture string 2y+1, and slot s is at even index 2s, between cells
				// s-1 and s.
				wallRows[y][slot( s , length )] = _picture[2*y+1].charAt( 2*s ) == '|';
			}
		}
		return wallRows;
	}
	
	/**
	 * John's cell, or x -1 where the picture has no John.
	 */
	private static Position player( String[] _picture )
	{
		int length = ( _picture[0].length() - 1 ) / 2;
		// Only the four cell rows are searched, strings 1, 3, 5 and 7.
		for ( int y = 0 ; y < 4 ; y++ )
		{
			// Only the first 'J' counts, scanning the rows from the top down.
			int w = _picture[2*y+1].indexOf( 'J' );
			// A cell at index 2c+1 halves to c, so w/2 gives the picture column. For example,
			// level 1's 'J' at index 7 of row 0 gives column 3, and column() then renumbers it on
			// strips.
			if ( w >= 0 ) return new Position( column( w/2 , length ) , y );
		}
		// Both coordinates are -1 when no row holds a 'J', as on the empty board.
		return new Position( -1 , -1 );
	}
	
	/**
	 * Bombs are stored one cell further on each axis, so the left edge is x 0, the right edge 7,
	 * the top y 0 and the bottom 5.
	 */
	private static Position[] bombs( String[] _picture )
	{
		Vector<Position> bombPosition = new Vector<Position>();
		// Every string is scanned, edge lines included, because a bomb on the top or bottom edge
		// sits in an edge line and one on the left or right edge sits in a cell row.
		for ( int r = 0 ; r < _picture.length ; r++ )
		{
			for ( int c = 0 ; c < _picture[r].length() ; c++ )
			{
				// Worked examples: level 1's 'B' at string 3, index 0 gives (0,2), the left edge
				// beside cell row 1. Level 3's 'B' at string 8, index 1 gives (1,5), below column
				// 0. An index of 12 gives x 7, the right edge. Unlike John's cell, x is not passed
				// through column().
				if ( _picture[r].charAt( c ) == 'B' ) bombPosition.add( new Position( c == 0 ? 0 : c/2+1 , r == 0 ? 0 : r/2+1 ) );
			}
		}
		// Gives an empty array where the picture holds no 'B', as on the empty board.
		return bombPosition.toArray( new Position[0] );
	}
}
