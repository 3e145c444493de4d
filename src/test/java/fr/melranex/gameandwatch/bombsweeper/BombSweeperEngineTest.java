package fr.melranex.gameandwatch.bombsweeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The maze rules and the course of a game, through the engine that BombSweeper builds.
 */
class BombSweeperEngineTest
{
	private static BombSweeperEngine newEngine()
	{
		return (BombSweeperEngine)new BombSweeper().getEngine();
	}
	
	/**
	 * Sends an event as the keys and timers do and waits until the engine has handled it.
	 */
	private static void send( BombSweeperEngine _engine , GameAndWatchEvent _event )
	{
		_engine.registerEvent( _event );
		_event.waitForProcessing();
	}
	
	private static void waitUntil( BooleanSupplier _condition , long _millis ) throws InterruptedException
	{
		for ( long end = System.currentTimeMillis() + _millis ; !_condition.getAsBoolean() && System.currentTimeMillis() < end ; ) Thread.sleep( 20 );
		assertTrue( _condition.getAsBoolean() );
	}
	
	/**
	 * Puts John at (_x,_y) on a board of 6 columns with the given walls, as "C x y" or "R y s".
	 */
	private static PaintBufferBombSweeperScreen2 board( BombSweeperEngine _engine , int _length , int _x , int _y , String... _walls )
	{
		PaintBufferBombSweeperScreen2 board = _engine.m_paintBuffer2;
		board.wallColumns = new boolean[_length][5];
		board.wallRows = new boolean[4][_length+1];
		for ( String wall : _walls )
		{
			String[] w = wall.split( " " );
			boolean[][] walls = w[0].equals( "C" ) ? board.wallColumns : board.wallRows;
			walls[Integer.parseInt( w[1] )][Integer.parseInt( w[2] )] = true;
		}
		board.johnPosition = new Position( _x , _y );
		board.bombPosition = new Position[0];
		_engine.m_isGameActive = true;
		return board;
	}
	
	private static int count( boolean[][] _walls )
	{
		int n = 0;
		for ( boolean[] line : _walls ) for ( boolean wall : line ) if ( wall ) n++;
		return n;
	}
	
	/**
	 * One position on the way to the bomb: John's cell and a copy of the walls.
	 */
	private static class State
	{
		Position john;
		boolean[][] columns;
		boolean[][] rows;
		String key;
		
		State( PaintBufferBombSweeperScreen2 _board )
		{
			john = new Position( _board.johnPosition.getX() , _board.johnPosition.getY() );
			columns = Arrays.stream( _board.wallColumns ).map( boolean[]::clone ).toArray( boolean[][]::new );
			rows = Arrays.stream( _board.wallRows ).map( boolean[]::clone ).toArray( boolean[][]::new );
			key = john.getX() + "," + john.getY() + Arrays.deepToString( columns ) + Arrays.deepToString( rows );
		}
		
		void load( PaintBufferBombSweeperScreen2 _board )
		{
			_board.johnPosition = new Position( john.getX() , john.getY() );
			_board.wallColumns = Arrays.stream( columns ).map( boolean[]::clone ).toArray( boolean[][]::new );
			_board.wallRows = Arrays.stream( rows ).map( boolean[]::clone ).toArray( boolean[][]::new );
		}
		
		/**
		 * Whether _move presses from an edge cell, through an open edge slot, at the bomb.
		 */
		boolean defuses( int _move , Position _bomb )
		{
			int x = john.getX(), y = john.getY();
			switch ( _move )
			{
			case GameAndWatchEvent.UP    : return y == 0 && !columns[x][0] && _bomb.getX() == x+1 && _bomb.getY() == 0;
			case GameAndWatchEvent.DOWN  : return y == 3 && !columns[x][4] && _bomb.getX() == x+1 && _bomb.getY() == 5;
			case GameAndWatchEvent.LEFT  : return x == 0 && !rows[y][0] && _bomb.getX() == 0 && _bomb.getY() == y+1;
			default                      : return x == 5 && !rows[y][6] && _bomb.getX() == 7 && _bomb.getY() == y+1;
			}
		}
		
		boolean atEdge( int _move )
		{
			int x = john.getX(), y = john.getY();
			return _move == GameAndWatchEvent.UP ? y == 0 : _move == GameAndWatchEvent.DOWN ? y == 3 : _move == GameAndWatchEvent.LEFT ? x == 0 : x == 5;
		}
	}
	
	/**
	 * The shortest list of moves that defuses the bomb on the engine's board, found by trying the
	 * engine's own moves; null when there is none. The board is left as it was.
	 */
	private static List<Integer> solve( BombSweeperEngine _engine )
	{
		PaintBufferBombSweeperScreen2 board = _engine.m_paintBuffer2;
		Position bomb = board.bombPosition[0];
		State start = new State( board );
		Map<String, List<Integer>> paths = new HashMap<String, List<Integer>>();
		paths.put( start.key , new ArrayList<Integer>() );
		ArrayDeque<State> queue = new ArrayDeque<State>();
		queue.add( start );
		List<Integer> found = null;
		while ( found == null && !queue.isEmpty() )
		{
			State state = queue.poll();
			for ( int move = GameAndWatchEvent.UP ; found == null && move <= GameAndWatchEvent.RIGHT ; move++ )
			{
				List<Integer> path = new ArrayList<Integer>( paths.get( state.key ) );
				path.add( move );
				if ( state.defuses( move , bomb ) ) found = path;
				if ( state.atEdge( move ) ) continue;
				state.load( board );
				switch ( move )
				{
				case GameAndWatchEvent.UP    : _engine.up(); break;
				case GameAndWatchEvent.DOWN  : _engine.down(); break;
				case GameAndWatchEvent.LEFT  : _engine.left(); break;
				default                      : _engine.right(); break;
				}
				State next = new State( board );
				if ( paths.putIfAbsent( next.key , path ) == null ) queue.add( next );
			}
		}
		start.load( board );
		return found;
	}
	
	@Test
	@Timeout( 90 )
	void gameAPlaysLevelOneToItsBombThenScoresAndLoadsLevelTwo() throws Exception
	{
		BombSweeperEngine engine = newEngine();
		engine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.GAMEA , true ) );
		waitUntil( () -> engine.m_isGameActive , 30000 );
		assertEquals( 1 , engine.m_levelID );
		List<Integer> moves = solve( engine );
		assertNotNull( moves );
		for ( int move : moves ) send( engine , new GameAndWatchEvent( move ) );
		
		// the last move defuses the bomb, and the engine handles it up to the next level
		assertTrue( engine.getScore() > 0 );
		assertEquals( 2 , engine.m_levelID );
		assertTrue( engine.m_isGameActive );
		PaintBufferBombSweeperScreen2 board = engine.m_paintBuffer2;
		assertEquals( count( BombSweeperLevels.getLevelColumns( 2 ) ) , count( board.wallColumns ) );
		assertEquals( count( BombSweeperLevels.getLevelRows( 2 ) ) , count( board.wallRows ) );
		assertEquals( 1 , board.bombPosition.length );
		assertTrue( board.johnPosition.getX() >= 0 );
	}
	
	@Test
	void anInterruptWhileNothingIsQueuedLeavesTheEngineRunning() throws Exception
	{
		BombSweeperEngine engine = newEngine();
		waitUntil( () -> engine.getState() == Thread.State.WAITING , 2000 );
		engine.interrupt();
		assertTimeoutPreemptively( Duration.ofSeconds( 5 ) , () -> send( engine , new GameAndWatchEvent( GameAndWatchEvent.TIME , true ) ) );
	}
	
	@Test
	void everyLevelCanBeWonFromItsStart()
	{
		BombSweeperEngine engine = newEngine();
		// the moves' sounds are queued to an audio engine that plays none
		engine.m_audioEngine = new AudioEngine();
		for ( int level = 1 ; level <= 50 ; level++ )
		{
			BombSweeperLevels.setLevel( engine.m_paintBuffer2 , level );
			engine.m_isGameActive = true;
			assertEquals( 1 , engine.m_paintBuffer2.bombPosition.length , "level " + level );
			assertNotNull( solve( engine ) , "level " + level );
		}
	}
	
	@Test
	void johnWalksPushesOneWallAndIsStoppedByTwo()
	{
		BombSweeperEngine engine = newEngine();
		// walk into a free slot
		PaintBufferBombSweeperScreen2 board = board( engine , 6 , 2 , 1 );
		send( engine , new GameAndWatchEvent( GameAndWatchEvent.DOWN ) );
		assertEquals( 2 , board.johnPosition.getY() );
		
		// the wall on his right goes one slot on
		board = board( engine , 6 , 2 , 1 , "R 1 3" );
		send( engine , new GameAndWatchEvent( GameAndWatchEvent.RIGHT ) );
		assertEquals( 3 , board.johnPosition.getX() );
		assertFalse( board.wallRows[1][3] );
		assertTrue( board.wallRows[1][4] );
		
		// a wall above with another behind it holds
		board = board( engine , 6 , 2 , 2 , "C 2 2" , "C 2 1" );
		send( engine , new GameAndWatchEvent( GameAndWatchEvent.UP ) );
		assertEquals( 2 , board.johnPosition.getY() );
		assertTrue( board.wallColumns[2][2] && board.wallColumns[2][1] );
	}
	
	@Test
	void theBombIsDefusedOnlyThroughAnOpenEdge()
	{
		BombSweeperEngine engine = newEngine();
		// the bomb left of row 1 behind a closed edge
		PaintBufferBombSweeperScreen2 board = board( engine , 6 , 0 , 1 , "R 1 0" );
		board.bombPosition = new Position[] { new Position( 0 , 2 ) };
		send( engine , new GameAndWatchEvent( GameAndWatchEvent.LEFT ) );
		assertEquals( 1 , board.bombPosition.length );
		assertTrue( engine.m_isGameActive );
		
		// an open edge, but from the row beside the bomb
		board = board( engine , 6 , 0 , 0 );
		board.bombPosition = new Position[] { new Position( 0 , 2 ) };
		send( engine , new GameAndWatchEvent( GameAndWatchEvent.LEFT ) );
		assertEquals( 1 , board.bombPosition.length );
		assertTrue( engine.m_isGameActive );
	}
	
	@Test
	@Timeout( 90 )
	void aTimeOutCostsALifeAndRestartsTheLevelAndWithNoLifeLeftTheGameEnds() throws Exception
	{
		BombSweeperEngine engine = newEngine();
		engine.m_levelID = 1;
		engine.m_time = 30;
		engine.setLives( 1 );
		board( engine , 6 , 0 , 0 );
		engine.m_isGameActive = false;
		// what the countdown sends when it runs out
		engine.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.TIMEOUT ) );
		waitUntil( () -> engine.m_paintBuffer2.explode , 2000 );
		waitUntil( () -> engine.m_isGameActive , 30000 );
		assertEquals( 0 , engine.m_remainingLives );
		assertEquals( 1 , engine.m_levelID );
		assertEquals( count( BombSweeperLevels.getLevelColumns( 1 ) ) , count( engine.m_paintBuffer2.wallColumns ) );
		assertEquals( count( BombSweeperLevels.getLevelRows( 1 ) ) , count( engine.m_paintBuffer2.wallRows ) );
		
		// the countdown runs out again, with no life left
		engine.m_paintBuffer1.countdownValue = 1;
		waitUntil( () -> engine.m_paintBuffer2.explode , 3000 );
		waitUntil( () -> !engine.m_paintBuffer2.explode , 15000 );
		Thread.sleep( 3500 );
		assertFalse( engine.m_isGameActive );
		assertEquals( -1 , engine.m_paintBuffer2.johnPosition.getX() );
		// the demo walks the policeman
		int policeMan = engine.m_paintBuffer1.policeManPos;
		waitUntil( () -> engine.m_paintBuffer1.policeManPos != policeMan , 2500 );
	}
	
	@Test
	void theScrollCarriesJohnHoldsAWallBackAndCanCrushHim() throws Exception
	{
		BombSweeperEngine engine = newEngine();
		// start the first strip, then stop it and scroll by hand
		engine.m_levelID = 10;
		engine.startSpecialLevel();
		engine.gameOver( false );
		send( engine , new GameAndWatchEvent( GameAndWatchEvent.GAMEB ) );
		
		// column 7 and its left slot 8 come into the view; John goes along
		PaintBufferBombSweeperScreen2 board = board( engine , 8 , 2 , 1 , "C 7 3" , "R 0 8" , "R 1 1" );
		send( engine , new GameAndWatchEvent( GameAndWatchEvent.MOVEWALLS , true , 8 ) );
		assertEquals( 3 , board.johnPosition.getX() );
		assertTrue( board.wallColumns[0][3] );
		assertTrue( board.wallRows[0][0] );
		assertTrue( board.wallRows[1][2] );
		
		// at the right edge the wall on his left is held back where the slot behind it is free
		board = board( engine , 8 , 5 , 2 , "R 2 5" );
		send( engine , new GameAndWatchEvent( GameAndWatchEvent.MOVEWALLS , true , 8 ) );
		assertEquals( 5 , board.johnPosition.getX() );
		assertTrue( board.wallRows[2][5] );
		assertFalse( board.wallRows[2][6] );
		
		// with a second wall behind it he is crushed: the blast and a life lost follow
		board = board( engine , 8 , 5 , 2 , "R 2 5" , "R 2 4" );
		send( engine , new GameAndWatchEvent( GameAndWatchEvent.MOVEWALLS , true , 8 ) );
		assertFalse( engine.m_isGameActive );
		waitUntil( () -> engine.m_paintBuffer2.explode , 2000 );
	}
}
