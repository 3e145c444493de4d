/*
 * Loads a list of sound resources into Java Sound clips and plays them by number, with an optional
 * Swing window for picking the output mixer. Sounds are registered with addSound, then tryInit
 * reads the mixer list, builds the chooser and loads the files into clips whose slot equals their
 * registration order. playSound rewinds and starts a clip and raises its m_clipPlaying flag;
 * update, as the clips' line listener, clears the flag on STOP and wakes threads blocked in
 * waitForSound. Confirming the chooser reloads the clips on the chosen mixer, and soundOK keeps
 * playback silent until a load runs to completion.
 */
package fr.melranex.gameandwatch.bombsweeper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.Vector;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Control;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.Line;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.Mixer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JRootPane;

public class AudioEngine extends Engine implements LineListener {

    /**
     * Fixed-layout window whose first box lists the mixers and whose second lists the source lines
     * of the mixer picked in the first. Positions in both boxes match positions in availableMixers
     * and getSourceLineInfo, which actionPerformed relies on to turn the selections back into a
     * mixer and a line.
     */
    private class MixerChooser implements ActionListener {
	private JFrame chooserFrame = new JFrame();
	private JComboBox comboBox;
	private JComboBox comboBoxLines;
	private JButton buttonOK;
	private JButton buttonCancel;
	private JCheckBox checkBox;
		
	private void fillLinesComboBox() {
	    // Cleared first so switching mixers shows only the new mixer's lines.
	    comboBoxLines.removeAllItems();
	    Mixer m = AudioSystem.getMixer(availableMixers[comboBox.getSelectedIndex()]);
	    Line.Info lis[] = m.getSourceLineInfo();
	    for (int j=0; j<lis.length; j++) 
		comboBoxLines.addItem(lis[j].getLineClass().getName());
	}
		
	private void setVisible(boolean _visible) {
	    // Restores the last confirmed choice, dropping any selection left by a cancelled visit.
	    // The mixer is set before the line because a changed mixer selection refills the line box
	    // through actionPerformed.
	    if (mixerIndex >= 0) comboBox.setSelectedIndex(mixerIndex);
	    if (lineIndex >= 0) comboBoxLines.setSelectedIndex(lineIndex);
	    chooserFrame.setVisible(_visible);
	}
		
	public void actionPerformed(ActionEvent e) {
	    if (e.getSource()==buttonOK) {
		if (comboBox.getSelectedIndex() >= 0 && comboBoxLines.getSelectedIndex() >= 0) {
		    // Cleared before reloading so playSound stays silent while clips are replaced, and
		    // stays silent if the reload fails.
		    soundOK = false;
		    mixerIndex = comboBox.getSelectedIndex();
		    lineIndex = comboBoxLines.getSelectedIndex();
		    mixer = AudioSystem.getMixer(availableMixers[mixerIndex]);
		    lineInfo = mixer.getSourceLineInfo()[lineIndex];
		    // Reopens the registered sounds on the new mixer, closing the clip each slot held
		    // before.
		    loadSounds();
		    // Mute is read from the check box only on OK; cancel leaves it unchanged.
		    mute = checkBox.isSelected();
		    chooserFrame.setVisible(false);
		}
	    } else if (e.getSource()==comboBox)
		fillLinesComboBox();
	    else if (e.getSource()==buttonCancel)
		chooserFrame.setVisible(false);
	}
		
	MixerChooser() {
	    JRootPane rootPane = chooserFrame.getRootPane();
	    JPanel contentPane = (JPanel)rootPane.getContentPane();
	    contentPane.setLayout(null);
	    chooserFrame.setSize(300, 160);
	    chooserFrame.setTitle("Choose AudioEngine Mixer...");
	    chooserFrame.setResizable(false);
			
	    // Items are added before the listener is registered, so filling this box does not call
	    // fillLinesComboBox while comboBoxLines is still null.
	    comboBox = new JComboBox();
	    for (int i=0; i<availableMixers.length; i++)
		comboBox.addItem(availableMixers[i].getName());
	    comboBox.setBounds(10,10,270,20);
	    comboBox.addActionListener(this);
	    contentPane.add(comboBox);
			
	    comboBoxLines = new JComboBox();
	    comboBoxLines.setBounds(10,40,270,20);
	    contentPane.add(comboBoxLines);
	    // Run once here, after comboBoxLines exists, to show the lines of the first mixer, which
	    // starts selected.
	    fillLinesComboBox();
			
	    checkBox = new JCheckBox("mute");
	    checkBox.setBounds(10,70,120,20);
	    contentPane.add(checkBox);
			
	    buttonOK = new JButton("ok");
	    buttonOK.setBounds(200,100,80,20);
	    buttonOK.addActionListener(this);
	    contentPane.add(buttonOK);
			
	    buttonCancel = new JButton("cancel");
	    buttonCancel.setBounds(10,100,80,20);
	    buttonCancel.addActionListener(this);
	    contentPane.add(buttonCancel);
	}
    }
	
    /**
     * One flag per clip slot: raised by playSound, lowered by update on STOP, polled by
     * waitForSound under the clip's lock.
     */
    boolean[] m_clipPlaying;
    private Mixer.Info[] availableMixers;
    private Mixer mixer;
    private Line.Info lineInfo;
    /**
     * Resource paths in the order addSound received them; that order fixes each sound's slot in
     * clips.
     */
    private Vector soundFiles;
    /**
     * Twenty fixed slots; slot i holds the clip loaded from the i-th registered path.
     */
    private Clip[] clips = new Clip[20];
    /**
     * Stays null when the system reports no mixers, and chooseMixer then does nothing.
     */
    private MixerChooser mc;
    private boolean mute;
    private boolean soundOK;
	
    /**
     * Last confirmed chooser selections; as int fields both start at 0.
     */
    private int mixerIndex;
    private int lineIndex;
	
    AudioEngine() {
	soundFiles = new Vector();
	m_clipPlaying = new boolean[clips.length];
	soundOK = false;
	mute = false;
    }
	
    /**
     * Every addSound call must come before this, as loadSounds reads the list only here. With no
     * mixer chosen yet, clips come from AudioSystem's default line.
     */
    public void tryInit() {
	getAvailableMixers();
	loadSounds();
    }
	
    public void chooseMixer() {
	if (mc != null) mc.setVisible(true);
    }
	
    public void addSound(String _file) {
	soundFiles.add(_file);
    }
	
    /**
     * On the first failure at any step it prints the error and returns, leaving soundOK false and
     * the later slots holding whatever they held before.
     */
    private void loadSounds() {
	int i=0;
	Iterator fileIt = soundFiles.iterator();
	while (fileIt.hasNext()) {
	    AudioInputStream ais = null;
	    String fileName = (String)fileIt.next();
	    try {
		ais = AudioSystem.getAudioInputStream(getSoundMemoryBuffer(fileName));
	    } catch (Exception e) {
		System.out.println("AudioStream error: "+fileName);
		e.printStackTrace();
		return;
	    }
	    Clip clip = null;
	    try {
		DataLine.Info clipInfo = new DataLine.Info(Clip.class, ais.getFormat());
		clip = (Clip)(mixer != null ? mixer.getLine(clipInfo) : AudioSystem.getLine(clipInfo));
	    } catch (Exception e) {
		System.out.println("Line error: "+e);
		e.printStackTrace();
		return;
	    }
	    try {
		// The listener is added before open so every STOP from this clip reaches update.
		clip.addLineListener(this);
		clip.open(ais);
	    } catch (Exception e) {
		System.out.println("Opening stream error: "+e);
		e.printStackTrace();
		return;
	    }
	    // Closing the previous occupant releases its line when sounds are reloaded from the
	    // chooser.
	    if (clips[i] != null) clips[i].close();
	    clips[i++] = clip;
	}
	soundOK = true;
    }
	
    /**
     * The index is a registration position, e.g. 4 for the fifth path added.
     */
    protected void playSound(int _index) {
	if (soundOK && !mute) {
	    // Raised before start so a STOP delivered right after start clears the flag instead of
	    // being overwritten by it.
	    m_clipPlaying[_index] = true;
	    // Rewinding lets a clip that has already played start again from its beginning.
	    clips[_index].setFramePosition(0);
	    clips[_index].start();
	}
    }
	
    /**
     * Blocks the caller until the clip chosen by the event's attribute has stopped. update() does
     * the notifyAll on STOP, and the loop rechecks m_clipPlaying so an early wake-up cannot end
     * the wait. Where no sound was loaded it returns at once, as playSound stays silent.
     */
    public void waitForSound(GameAndWatchEvent _e) {
	_e.waitForProcessing(); //wait for the event to be processed
	if (!soundOK) return;
	Clip clip = clips[_e.getAttribute()];
	synchronized(clip) {
	    while (m_clipPlaying[_e.getAttribute()]) {
		try {
		    clip.wait();
		} catch (InterruptedException e) {
		    e.printStackTrace();
		}
	    }
	}
    }
	
    private void getAvailableMixers() {
	availableMixers = AudioSystem.getMixerInfo();
	// The chooser lists the first mixer's lines, so it needs one.
	if (availableMixers.length > 0) mc = new MixerChooser();
    }
	
    private boolean getClipMixer() {
	boolean found = false;
	int i = 0;
	int j = 0;
	System.out.println("Looking for audio device...");
	while (i < availableMixers.length) {
	    Mixer m = AudioSystem.getMixer(availableMixers[i]);
	    Line.Info[] lis = m.getSourceLineInfo();
	    j = 0;
	    while (j < lis.length) {
		if (lis[j].getLineClass().getName() == "javax.sound.sampled.Clip") {
		    found = true;
		    Control[] controls = m.getControls();
		    if (controls.length == 0) System.out.println("No controls on mixer");
		    int k = 0;
		    while (i < controls.length) {
			System.out.println(controls[k].toString()+" "+controls[k].getClass().getName());
			k++;
		    }
		}
		j++;
	    }
	    i++;
	}
	if (found) {
	    mixerIndex = i;
	    lineIndex = j;
	    mixer = AudioSystem.getMixer(availableMixers[mixerIndex]);
	    lineInfo = mixer.getSourceLineInfo()[lineIndex];
	}
	return found;
    }
	
    /**
     * Copies the whole resource into memory in 1024-byte reads; e.g. 2500 bytes arrive as 1024,
     * 1024 and 452 before read returns -1. The returned ByteArrayInputStream supports mark and
     * reset, which AudioSystem.getAudioInputStream requires of a plain InputStream.
     */
    private InputStream getSoundMemoryBuffer(String name_) {
	InputStream source = AudioEngine.class.getResourceAsStream(name_);
	ByteArrayOutputStream bos = new ByteArrayOutputStream(1024);
	byte[] buffer = new byte[1024];
	int read = -1;
	do { 
	    try {
		read = source.read(buffer);
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	    if (read != -1)
		bos.write(buffer,0,read);
	} while (read != -1);
	try {
	    source.close();
	} catch (IOException e) {
	    e.printStackTrace();
	}
	return new ByteArrayInputStream(bos.toByteArray());
    }
	
    /**
     * Marks the clip stopped and wakes threads waiting in waitForSound. Both sides lock on the
     * same line object.
     */
    public void update(LineEvent event_) {
	if (event_.getType() == LineEvent.Type.STOP) {
	    synchronized(event_.getLine()) {
		// Searched by identity, since the event names the line but not its slot.
		for (int i=0; i<clips.length; i++)
		    if (clips[i] == event_.getLine()) m_clipPlaying[i] = false;
		event_.getLine().notifyAll(); 
	    } 
	}
    }
	
	
}
