/*
 * Checks that each input on the BombSweeper device turns into the expected engine event and flag,
 * and that clicks on the window open and close the device. Most tests swap the game's engine for a
 * recorder and call the key and mouse handlers directly, with no event queue. One test drives a
 * visible window with a Robot and reads the window height (595 open, 313 closed) and the content
 * pane's first component to tell the two states apart.
 */
package fr.melranex.gameandwatch.bombsweeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * The window, the keys, the cross and the system menu, each to what it sends.
 */
class DeviceTest
{
	/**
	 * Stands in for the game engine and keeps what it is sent.
	 */
	static class RecordingEngine extends Engine
	{
		/**
		 * Events are kept in arrival order, and assertSent reads only the first one.
		 */
		List<GameAndWatchEvent> events = new ArrayList<GameAndWatchEvent>();
		
		public void registerEvent( GameAndWatchEvent _e )
		{
			events.add( _e );
		}
	}
	
	private static RecordingEngine recordInto( BombSweeper _game )
	{
		RecordingEngine engine = new RecordingEngine();
		// The swap must happen before any input is sent, or those events reach the replaced engine
		// instead of the recorder.
		_game.m_engine = engine;
		return engine;
	}
	
	private static void assertSent( RecordingEngine _engine , int _event , boolean _prioritary )
	{
		// Exactly one event is expected, so an input that sends none or two fails here.
		assertEquals( 1 , _engine.events.size() );
		assertEquals( _event , _engine.events.get( 0 ).getEvent() );
		assertEquals( _prioritary , _engine.events.get( 0 ).isPrioritary() );
		// Clearing the list lets the next input in a loop be checked against an empty list.
		_engine.events.clear();
	}
	
	private static MouseEvent leftClick( java.awt.Component _on , int _x , int _y )
	{
		// This is a single left-button click, not a popup trigger, at coordinates relative to the
		// component.
		return new MouseEvent( _on , MouseEvent.MOUSE_CLICKED , 0 , InputEvent.BUTTON1_MASK , _x , _y , 1 , false );
	}
	
	/**
	 * Clicks, then waits up to _wait ms for the window to take _height.
	 */
	private static void clickAndWait( Robot _robot , Point _at , GameAndWatchHandler _window , int _height , int _wait ) throws Exception
	{
		_robot.mouseMove( _at.x , _at.y );
		_robot.mousePress( InputEvent.BUTTON1_DOWN_MASK );
		_robot.mouseRelease( InputEvent.BUTTON1_DOWN_MASK );
		// The loop polls every 50 ms: a wait of 5000 gives at most 100 polls and 500 gives 10, and
		// it stops early once the height matches. A timeout does not fail here, so the caller's
		// assert decides.
		for ( int i = 0 ; i < _wait / 50 && _window.getHeight() != _height ; i++ ) Thread.sleep( 50 );
		_robot.waitForIdle();
	}
	
	@Test
	void aClickOnTheCoverOpensTheDeviceAndAClickOutsideTheControlsClosesIt() throws Exception
	{
		ClosedGameAndWatch cover = new ClosedGameAndWatch( "/fr/melranex/gameandwatch/bombsweeper/images/Bombsweeper_closed.jpg" );
		BombSweeper game = new BombSweeper();
		GameAndWatchHandler window = new GameAndWatchHandler( cover , game );
		SwingUtilities.invokeAndWait( () -> window.setVisible( true ) );
		Robot robot = new Robot();
		robot.waitForIdle();
		Point origin = window.getContentPane().getLocationOnScreen();
		
		// The click lands inside the closed cover, and the device should open to 595.
		clickAndWait( robot , new Point( origin.x + 200 , origin.y + 150 ) , window , 595 , 5000 );
		assertEquals( 595 , window.getHeight() );
		assertSame( game , window.getContentPane().getComponent( 0 ) );
		
		// the cross has a listener of its own, so the device stays open
		clickAndWait( robot , new Point( origin.x + Controller.X + 37 , origin.y + Controller.Y + 37 ) , window , 313 , 500 );
		// The wait here is short because the height is expected to stay at 595, so the 313 it
		// waits for should never come.
		assertEquals( 595 , window.getHeight() );
		
		// This point is on the opened device but outside the cross and the menu, so it should
		// close the device back to the cover.
		clickAndWait( robot , new Point( origin.x + 200 , origin.y + 30 ) , window , 313 , 5000 );
		assertEquals( 313 , window.getHeight() );
		assertSame( cover , window.getContentPane().getComponent( 0 ) );
		window.dispose();
	}
	
	@Test
	void keysSendTheirEvents()
	{
		BombSweeper game = new BombSweeper();
		RecordingEngine engine = recordInto( game );
		// Each row pairs a key code with the event it should send.
		int[][] keys = { { KeyEvent.VK_UP , GameAndWatchEvent.UP } , { KeyEvent.VK_DOWN , GameAndWatchEvent.DOWN } ,
		                 { KeyEvent.VK_LEFT , GameAndWatchEvent.LEFT } , { KeyEvent.VK_RIGHT , GameAndWatchEvent.RIGHT } ,
		                 { KeyEvent.VK_F1 , GameAndWatchEvent.GAMEA } , { KeyEvent.VK_F2 , GameAndWatchEvent.GAMEB } ,
		                 { KeyEvent.VK_F3 , GameAndWatchEvent.TIME } };
		for ( int[] key : keys )
		{
			// Only key presses are checked, with no release following.
			game.keyPressed( new KeyEvent( game , KeyEvent.KEY_PRESSED , 0 , 0 , key[0] , KeyEvent.CHAR_UNDEFINED ) );
			// the menu keys go before whatever is queued
			assertSent( engine , key[1] , key[1] >= GameAndWatchEvent.GAMEA );
		}
	}
	
	@Test
	void eachArmOfTheCrossSendsItsMove()
	{
		BombSweeper game = new BombSweeper();
		RecordingEngine engine = recordInto( game );
		Controller cross = game.m_controller;
		// Each row holds a click point in the cross's own coordinates and the move it should send;
		// 37,37 is the point used for the live click above.
		int[][] clicks = { { 37 , 5 , GameAndWatchEvent.UP } , { 37 , 70 , GameAndWatchEvent.DOWN } ,
		                   { 5 , 37 , GameAndWatchEvent.LEFT } , { 70 , 37 , GameAndWatchEvent.RIGHT } };
		for ( int[] click : clicks )
		{
			cross.mouseClicked( leftClick( cross , click[0] , click[1] ) );
			assertSent( engine , click[2] , false );
		}
	}
	
	@Test
	void theMenuBandsSendGameAGameBAndTime()
	{
		BombSweeper game = new BombSweeper();
		RecordingEngine engine = recordInto( game );
		SystemMenu menu = game.m_systemMenu;
		// The y values 12, 45 and 70 fall in the GAME A, GAME B and TIME bands, from top to
		// bottom.
		menu.mouseClicked( leftClick( menu , 20 , 12 ) );
		assertSent( engine , GameAndWatchEvent.GAMEA , true );
		menu.mouseClicked( leftClick( menu , 20 , 45 ) );
		assertSent( engine , GameAndWatchEvent.GAMEB , true );
		menu.mouseClicked( leftClick( menu , 20 , 70 ) );
		assertSent( engine , GameAndWatchEvent.TIME , true );
		// between the bands
		menu.mouseClicked( leftClick( menu , 20 , 27 ) );
		// A click at 27 sends nothing, so the bands do not touch.
		assertTrue( engine.events.isEmpty() );
	}
}
