package fr.melranex.gameandwatch.bombsweeper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Sounds as BombSweeper loads them, on the sound card stand-in (stubs/asound.conf).
 */
class AudioEngineTest
{
	/**
	 * Plays the start-of-level sound and returns how long waitForSound blocked, in ms. The sound
	 * lasts 200 ms.
	 */
	private static long playAndWait( AudioEngine _audio )
	{
		long start = System.currentTimeMillis();
		_audio.waitForSound( _audio.registerEvent( new GameAndWatchEvent( GameAndWatchEvent.SOUND , 3 ) , true ) );
		return System.currentTimeMillis() - start;
	}
	
	@Test
	void waitForSoundReturnsOnceThePlayedClipHasStopped()
	{
		AudioEngine audio = new BombSweeper().getAudioEngine();
		// the clip reports its start a little after start(), so a wait could end before it
		for ( int i = 0 ; i < 5 ; i++ ) assertTrue( playAndWait( audio ) >= 200 );
	}
	
	@Test
	void waitForSoundReturnsWhereNoSoundWasLoaded()
	{
		AudioEngine audio = new AudioEngine();
		audio.addSound( "/fr/melranex/gameandwatch/bombsweeper/sounds/missing.au" );
		audio.tryInit();
		audio.start();
		assertTimeoutPreemptively( Duration.ofSeconds( 5 ) , () -> playAndWait( audio ) );
	}
	
	private static <T> T find( Container _in , Class<T> _type , String _text )
	{
		for ( java.awt.Component c : _in.getComponents() )
		{
			if ( _type.isInstance( c ) && ( _text == null || _text.equals( ( (JButton)c ).getText() ) ) ) return _type.cast( c );
		}
		return null;
	}
	
	@Test
	void theMixerDialogOpensOnF4AndItsOkReloadsTheSoundsOnTheChosenMixer() throws Exception
	{
		BombSweeper game = new BombSweeper();
		game.keyPressed( new KeyEvent( game , KeyEvent.KEY_PRESSED , 0 , 0 , KeyEvent.VK_F4 , KeyEvent.CHAR_UNDEFINED ) );
		JFrame dialog = null;
		for ( Frame frame : Frame.getFrames() )
		{
			if ( frame.isVisible() && "Choose AudioEngine Mixer...".equals( frame.getTitle() ) ) dialog = (JFrame)frame;
		}
		Container content = dialog.getContentPane();
		JComboBox<?> mixers = find( content , JComboBox.class , null );
		Mixer.Info[] infos = AudioSystem.getMixerInfo();
		Mixer mixer = AudioSystem.getMixer( infos[mixers.getSelectedIndex()] );
		int lines = mixer.getSourceLines().length;
		
		JButton cancel = find( content , JButton.class , "cancel" );
		SwingUtilities.invokeAndWait( cancel::doClick );
		assertFalse( dialog.isVisible() );
		assertEquals( lines , mixer.getSourceLines().length );
		
		game.getAudioEngine().chooseMixer();
		JButton ok = find( content , JButton.class , "ok" );
		List<Line> before = Arrays.asList( mixer.getSourceLines() );
		SwingUtilities.invokeAndWait( ok::doClick );
		assertFalse( dialog.isVisible() );
		// the 14 sounds are opened again on the mixer in place of the old clips, and they play
		Line[] after = mixer.getSourceLines();
		assertEquals( lines , after.length );
		assertEquals( 14 , Arrays.stream( after ).filter( line -> !before.contains( line ) ).count() );
		assertTrue( playAndWait( game.getAudioEngine() ) >= 200 );
		dialog.dispose();
	}
	
	/**
	 * Builds the game and presses F4, in the JVM that the test below starts. Exits with 0 where
	 * nothing was thrown.
	 */
	public static void main( String[] _args )
	{
		try
		{
			BombSweeper game = new BombSweeper();
			game.keyPressed( new KeyEvent( game , KeyEvent.KEY_PRESSED , 0 , 0 , KeyEvent.VK_F4 , KeyEvent.CHAR_UNDEFINED ) );
			System.exit( 0 );
		}
		catch ( Throwable e )
		{
			e.printStackTrace();
			System.exit( 1 );
		}
	}
	
	@Test
	void f4ThrowsNothingOnAMachineWithNoMixerAtAll() throws Exception
	{
		ProcessBuilder java = new ProcessBuilder( System.getProperty( "java.home" ) + "/bin/java" , "-cp" , System.getProperty( "java.class.path" ) , AudioEngineTest.class.getName() );
		// ALSA without a configuration offers Java Sound no mixer
		java.environment().put( "ALSA_CONFIG_PATH" , "/nonexistent" );
		assertEquals( 0 , java.inheritIO().start().waitFor() );
	}
}
