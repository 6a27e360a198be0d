/*
 * Builds and runs a Swing mixer window for an audio device whose settings are read and written
 * through native JNI methods. The constructor queries the device for ports, gains, balances, mute
 * state and mixer mode, lays out Playback and Record tabs, each with master controls and an
 * optional per-application panel, and attaches listeners that send user changes to the native
 * setters. The static *_cb methods move the widgets to new device values, and the ignore flags
 * they raise stop those moves from being sent back to the device. The nested AudioStatus window
 * shows a per-channel status array, fetched on demand or every 250 ms by a background thread. main
 * parses the options, shows the frame and then calls jniLoop.
 */
package com.sun.audiocontrol.SDtAudioControl;

import com.sun.dt.Xsession;

import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

// Graphical interface class for audiocontrol.
//
class AudioControl extends javax.swing.JFrame
{
	/**
	 * Set by main to the single frame it creates.
	 */
	static AudioControl theAudioControl; // reference to our AudioControl
	/**
	 * Created on first use by statusItem_actionPerformed and kept afterwards;
	 * updateStatusChannelList returns at once while it is still null.
	 */
	static AudioStatus theAudioStatus = null; // reference to our status panel
	static final String progname = "sdtaudiocontrol";
	static final java.awt.Image APPICON =
	   java.awt.Toolkit.getDefaultToolkit().getImage("icons/sdtaudiocontrol.gif");
	/**
	 * main resets this, or replaces it through its -d option, before the constructor hands it to
	 * jniInit.
	 */
	static String audio_device = "/dev/audio"; // default audio device

	// some magic characters that are useful
	static final String newline = "\n";
	static final String colon = ": ";

	// tells whether or not to start with the appctrls panels displayed
	// up front, false by default
	static boolean appctrls = false;

	// general debugging flag -- can only be turned on via command-line
	static boolean debug = false;

	// 175 wide and 55 high is a good size for our JLists
	java.awt.Dimension listDim = new java.awt.Dimension(175, 55);

	// reference to our localized messages
	private static java.util.ResourceBundle bundle = null;

	/**
	 * Channel number meaning no application channel: nothing is selected in an application list,
	 * or the master entry is chosen in the status list, which then passes -1 to getStatusInfo.
	 */
	static final int MASTER_CHANNEL = -1;
	static final String MASTER_CHANNEL_STR = "Master";
	/**
	 * Shared empty data for clearing both application lists with setListData when mixer mode is
	 * off.
	 */
	static final Object[] EMPTYSET = new Object[0];
	// the channels selected in the application output and input lists
	static int currSelectedChan = MASTER_CHANNEL;
	/**
	 * Record counterpart of currSelectedChan, set from AppRecList and used by the record
	 * application sliders and chan_slider_cb.
	 */
	static int currSelectedRecChan = MASTER_CHANNEL;

	// these globals are used for call-backs to determine current state
	// of conditions
	static boolean currMixerMode, currPBMuted;
	/**
	 * Result of jniInit; when false the mixer and application-control menu items are disabled and
	 * their handlers return at once.
	 */
	static boolean mixer_supported;

	// ignore the change to the checkbox so we don't have weird recursive
	// calls to mixermodeItem_itemStateChanged,
	// when we set the mixermode checkbox/radio button ourself via
	// call-back
	static boolean mixermodeIgnoreChange = false;

	// ignore the change to the checkbox so we don't have weird recursive
	// calls to MPBMuteItem_itemStateChanged,
	// when we set the mute checkbox ourself via
	// call-back
	static boolean MPBMuteIgnoreChange = false;

	// various lower/upper bounds
	static final int UNINIT_VALUE = -1;
	/**
	 * UNINIT_VALUE (-1) marks a value the device did not supply: the *_cb setters skip it and
	 * updateNow stops when slot 0 holds it. Gain sliders run 0 to 100; balance sliders run 0
	 * (left) to 64 (right) with 32 as the centre.
	 */
	static final int AUDIO_MIN_GAIN = 0;
	static final int AUDIO_MAX_GAIN = 100;
	static final int AUDIO_LEFT_BALANCE = 0;
	static final int AUDIO_MID_BALANCE = 32;
	static final int AUDIO_RIGHT_BALANCE = 64;

	// audio modes
	static final int AM_PLAY_GAIN = 1;
	/**
	 * Mode values passed to getChannelValue and setChannelValue and switched on in chan_slider_cb;
	 * each is a distinct power of two.
	 */
	static final int AM_RECORD_GAIN = 2;
	static final int AM_MONITOR_GAIN = 4;
	static final int AM_RESERVE_GAIN = 8;
	static final int AM_PLAY_BAL = 0x010;
	static final int AM_RECORD_BAL = 0x020;

	// device input/output modes/values
	static final int AUDIO_NONE = 0;
	/**
	 * Output port bits. The input set below reuses the same bit values, so a bit only has meaning
	 * together with its direction.
	 */
	static final int AUDIO_SPEAKER = 1;
	static final int AUDIO_HEADPHONE = 2;
	static final int AUDIO_LINE_OUT = 4;
	static final int AUDIO_SPDIF_OUT = 8;
	static final int AUDIO_AUX1_OUT = 16;
	static final int AUDIO_AUX2_OUT = 32;

	/**
	 * Input port bits; AUDIO_INTERNAL_CD_IN is the same bit as AUDIO_CD.
	 */
	static final int AUDIO_MICROPHONE = 1;
	static final int AUDIO_LINE_IN = 2;
	static final int AUDIO_CD = 4;
	static final int AUDIO_INTERNAL_CD_IN = AUDIO_CD;
	static final int AUDIO_SPDIF_IN = 8; 
	static final int AUDIO_AUX1_IN = 16; 
	static final int AUDIO_AUX2_IN =32; 
	static final int AUDIO_CODEC_LOOPB_IN = 64; 
	static final int AUDIO_SUNVTS = 128; 


	/**
	 * Number of bit positions buildCheckableItems scans in each port mask.
	 */
	static final int sizeOfInt = 32;

	/**
	 * Indexed by the encoding numbers in status slots 9 and 19. The table has 29 entries, indexes
	 * 0 to 28; for example index 3 gives 16-bit linear PCM and index 28 gives 8-bit ISDN A-law.
	 */
	static final String[] Encoding = {
		"",
		"8-bit ISDN u-law",
		"8-bit linear PCM",
		"16-bit linear PCM",
		"24-bit linear PCM",
		"32-bit linear PCM",
		"32-bit IEEE float",
		"64-bit IEEE float",
		"",  "",  "",  "",  "",  "",  "",  "",  "",  "", 
		"",  "",  "",  "",  "",  "",
		"4-bit CCITT g.721",
		"CCITT g.722 ADPCM",
		"3-bit CCITT g.723",
		"5-bit CCITT g.723",
		"8-bit ISDN A-law"
	};


	// Default of a font
	java.awt.Font plain8 = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 8);
	java.awt.Font plain10 = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10);
	java.awt.Font plain12 = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12);
	java.awt.Font plain14 = new java.awt.Font("Dialog", java.awt.Font.PLAIN, 14);

	/**
	 * The bold set uses the logical font name dialog.bold with PLAIN style; bold12 is the one the
	 * constructor applies to the menus, tabs, panel titles and mute boxes.
	 */
	java.awt.Font bold8 = new java.awt.Font("dialog.bold", java.awt.Font.PLAIN, 8);
	java.awt.Font bold10 = new java.awt.Font("dialog.bold", java.awt.Font.PLAIN, 10);
	java.awt.Font bold12 = new java.awt.Font("dialog.bold", java.awt.Font.PLAIN, 12);
	java.awt.Font bold14 = new java.awt.Font("dialog.bold", java.awt.Font.PLAIN, 14);

	/**
	 * The widgets are static so the static callback methods can reach them without an AudioControl
	 * instance.
	 */
	static javax.swing.JTabbedPane	JTabbedPane1 = new javax.swing.JTabbedPane();
	static javax.swing.JPanel	PlaybackPanel = new javax.swing.JPanel();
	static javax.swing.JPanel	MPBPanel = new javax.swing.JPanel();
	static javax.swing.JLabel	JLabel1 = new javax.swing.JLabel();
	static javax.swing.JScrollPane	JScrollPane1 = new javax.swing.JScrollPane();
	/**
	 * Playback port list, built in the constructor and rebuilt whole by play_ports_cb.
	 */
	static CheckList OutputList;
	/**
	 * Each slider panel supplies its AudioSlider and its value label; the constructor copies them
	 * into the slider and label fields below.
	 */
	static AudioSliderPanel MPBVolSliderPanel, AppPBVolSliderPanel,
	    MRecGainSliderPanel, MRecMonitorSliderPanel, AppRecGainSliderPanel;
	static AudioSlider MPBVolSlider, AppPBVolSlider,
	    MRecGainSlider, MRecMonitorSlider;
	static BalanceSliderPanel MPBBalSliderPanel, AppPBBalSliderPanel,
	    MRecBalSliderPanel, AppRecBalSliderPanel;
	static AudioSlider MPBBalSlider, AppPBBalSlider, MRecBalSlider, AppRecBalSlider;
	static javax.swing.JLabel MPBVolCurrentValue, AppPBVolCurrentValue,
	    MRecGainCurrentValue, MRecMonitorCurrentValue;
	static javax.swing.JProgressBar MRecGainProgressBar;
	static javax.swing.JCheckBox	MPBMuteCheckbox = new javax.swing.JCheckBox();

	static javax.swing.JPanel	AppPBPanel = new javax.swing.JPanel();
	static javax.swing.JLabel	JLabel3 = new javax.swing.JLabel();
	static javax.swing.JScrollPane	JScrollPane3 = new javax.swing.JScrollPane();
	static javax.swing.JList	AppPBList = new javax.swing.JList();
	static javax.swing.JCheckBox	AppPBMuteCheckbox = new javax.swing.JCheckBox();
	static javax.swing.JPanel	RecordPanel = new javax.swing.JPanel();
	static javax.swing.JPanel	MRecPanel = new javax.swing.JPanel();
	static javax.swing.JLabel	JLabel2 = new javax.swing.JLabel();
	static javax.swing.JScrollPane	JScrollPane2 = new javax.swing.JScrollPane();
	/**
	 * Record port list, built in the constructor and rebuilt whole by record_ports_cb.
	 */
	static RadioList InputList;
	static javax.swing.JPanel	JPanel3 = new javax.swing.JPanel();
	static javax.swing.JPanel	AppRecPanel = new javax.swing.JPanel();
	static javax.swing.JLabel	JLabel4 = new javax.swing.JLabel();
	static javax.swing.JScrollPane	JScrollPane4 = new javax.swing.JScrollPane();
	static javax.swing.JList	AppRecList = new javax.swing.JList();
	static javax.swing.JProgressBar AppRecGainProgressBar = new javax.swing.JProgressBar();
	static AudioSlider AppRecGainSlider;
	static javax.swing.JLabel	AppRecGainCurrentValue;

	static javax.swing.JMenuBar	AudioControlMenubar = new javax.swing.JMenuBar();
	static javax.swing.JMenu	fileMenu = new javax.swing.JMenu(); 

	/**
	 * Its item events go to CheckBoxMenuListener, which skips one event whenever
	 * mixermodeIgnoreChange is raised.
	 */
	static javax.swing.JCheckBoxMenuItem mixermodeItem =
	    new javax.swing.JCheckBoxMenuItem();
	static javax.swing.JMenuItem	exitItem = new javax.swing.JMenuItem();

	static javax.swing.JMenu	viewMenu = new javax.swing.JMenu();

	static javax.swing.JCheckBoxMenuItem appcontrolsItem =
	    new javax.swing.JCheckBoxMenuItem();
	static javax.swing.JMenuItem  statusItem = new javax.swing.JMenuItem();

	static javax.swing.JMenu 	helpMenu = new javax.swing.JMenu();
	static javax.swing.JMenuItem	helpItem = new javax.swing.JMenuItem();
	static javax.swing.JMenuItem	aboutItem = new javax.swing.JMenuItem();

	/**
	 * Stays null when the JavaHelp probe fails or AudioControlHelp returns null; the Help menu
	 * item and the status window's Help button then get no listener.
	 */
	HelpBroker helpBroker = null;
	ActionListener helpBrokerListener;

	static
	{
	    // Runs when the class is initialized, before any native method here can be called; a
	    // library that cannot be found makes class initialization fail with UnsatisfiedLinkError.
	    System.loadLibrary("AudioControl");
	}

    private static String classname;
    private static GeneralClassLoader loader;

    // flag to indicate that JavaHelp.jar is not available,
    // and hence the context-sensitive help for audiocontrol and
    // audiostatus panels will not work.  a message will be printed to
    // warn the user, but the applications will still work.
    boolean noHelpJar = false;

	/**
	 * Builds the window in a fixed order: native init, menus, slider panels, the Playback and
	 * Record tabs, the help probe, the listeners, and last the pull of current device values.
	 * Because the listeners are attached before that pull, each initial slider move passes through
	 * SliderSymChange, and the ignore flags raised by the *_cb methods keep those moves from being
	 * written back to the device.
	 */
	public AudioControl()
	{
		// jniInit has to come first, since every later native query depends on the opened device;
		// its result decides whether the mixer features are offered.
		mixer_supported = jniInit(audio_device, Debug.getDebug());

		setTitle(localize("ProgramTitle"));
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new java.awt.BorderLayout());

		AudioControlMenubar.setFont(bold12);
		fileMenu.setFont(bold12);
		viewMenu.setFont(bold12);
		helpMenu.setFont(bold12);
		mixermodeItem.setFont(bold12);
		exitItem.setFont(bold12);
		appcontrolsItem.setFont(bold12);
		statusItem.setFont(bold12);
		helpItem.setFont(bold12);
		aboutItem.setFont(bold12);
		JTabbedPane1.setFont(bold12);
		JLabel1.setFont(bold12);
		JLabel2.setFont(bold12);
		JLabel3.setFont(bold12);
		JLabel4.setFont(bold12);
		MPBMuteCheckbox.setFont(bold12);
		AppPBMuteCheckbox.setFont(bold12);

		fileMenu.setText(localize("File"));
		fileMenu.setActionCommand("File");
		fileMenu.setMnemonic(localizeChar("FileMnemonic"));

		mixermodeItem.setText(localize("Mixermode"));
		mixermodeItem.setActionCommand("Mixer mode");
		mixermodeItem.setMnemonic(localizeChar("MixermodeMnemonic"));
		mixermodeItem.setOpaque(false);
		// set as on to indicate mixermode support, we'll decide whether
		// or not item is checked later
		mixermodeItem.setState(true);
		mixermodeItem.setSelected(false);

		exitItem.setText(localize("Exit"));
		exitItem.setActionCommand("Exit");
		exitItem.setMnemonic(localizeChar("ExitMnemonic"));
		// Alt+F4 exits; below, Ctrl+A toggles the application panels and Ctrl+S opens the status
		// window.
		exitItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.ALT_MASK));

		viewMenu.setText(localize("View"));
		viewMenu.setActionCommand("Edit");
		viewMenu.setMnemonic(localizeChar("ViewMnemonic"));

		appcontrolsItem.setText(localize("AppCtrls"));
		appcontrolsItem.setActionCommand("Mixer mode");
		appcontrolsItem.setMnemonic(localizeChar("AppCtrlsMnemonic"));
		appcontrolsItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK));
		appcontrolsItem.setOpaque(false);
		appcontrolsItem.setState(false);
		appcontrolsItem.setSelected(false);
		
		statusItem.setText(localize("Status"));
		statusItem.setActionCommand("Status...");
		statusItem.setMnemonic(localizeChar("StatusMnemonic"));
		statusItem.setAccelerator(javax.swing.KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK));

		helpMenu.setText(localize("Help"));
		helpMenu.setMnemonic(localizeChar("HelpMnemonic"));
		helpMenu.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		helpItem.setText(localize("HelpItem"));
		helpItem.setActionCommand("Help");
		helpItem.setMnemonic(localizeChar("HelpItemMnemonic"));
		aboutItem.setText(localize("About"));
		aboutItem.setActionCommand("AboutAudioControl");
		aboutItem.setMnemonic(localizeChar("AboutMnemonic"));

		fileMenu.add(mixermodeItem);
		fileMenu.add(new javax.swing.JSeparator());
		fileMenu.add(exitItem);

		viewMenu.add(appcontrolsItem);
		viewMenu.add(new javax.swing.JSeparator());
		viewMenu.add(statusItem);

		helpMenu.add(helpItem);
		helpMenu.add(new javax.swing.JSeparator());
		helpMenu.add(aboutItem);

		AudioControlMenubar.add(fileMenu);
		AudioControlMenubar.add(viewMenu);
		// add a glue so the help menu will be on far right
		AudioControlMenubar.add(javax.swing.Box.createHorizontalGlue());
		AudioControlMenubar.add(helpMenu);
		setJMenuBar(AudioControlMenubar);

		String volumeLabel = localize("Volume");
		String gainLabel = localize("Gain");
		String monitorLabel = localize("Monitor");
		// Every gain slider spans AUDIO_MIN_GAIN to AUDIO_MAX_GAIN, 0 to 100; the two trailing
		// numbers are passed to AudioSliderPanel unchanged.
		MPBVolSliderPanel = new AudioSliderPanel(volumeLabel,
			       AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
		AppPBVolSliderPanel = new AudioSliderPanel(volumeLabel,
			       AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
		MRecGainSliderPanel = new AudioSliderPanel(gainLabel,
			       AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
		MRecMonitorSliderPanel = new AudioSliderPanel(monitorLabel,
			       AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
		AppRecGainSliderPanel = new AudioSliderPanel(gainLabel,
			       AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);

		String balanceLabel = localize("Balance");
		// Balance sliders span 0 to 64, and both trailing arguments are the midpoint 32.
		MPBBalSliderPanel = new BalanceSliderPanel(balanceLabel,
			       AUDIO_LEFT_BALANCE, AUDIO_RIGHT_BALANCE,
			       AUDIO_MID_BALANCE, AUDIO_MID_BALANCE);
		AppPBBalSliderPanel = new BalanceSliderPanel(balanceLabel,
			       AUDIO_LEFT_BALANCE, AUDIO_RIGHT_BALANCE,
			       AUDIO_MID_BALANCE, AUDIO_MID_BALANCE);
		MRecBalSliderPanel = new BalanceSliderPanel(balanceLabel,
			       AUDIO_LEFT_BALANCE, AUDIO_RIGHT_BALANCE,
			       AUDIO_MID_BALANCE, AUDIO_MID_BALANCE);
		AppRecBalSliderPanel = new BalanceSliderPanel(balanceLabel,
			       AUDIO_LEFT_BALANCE, AUDIO_RIGHT_BALANCE,
			       AUDIO_MID_BALANCE, AUDIO_MID_BALANCE);

		PlaybackPanel.setLayout(
                    new javax.swing.BoxLayout(PlaybackPanel,
                                              javax.swing.BoxLayout.X_AXIS));
		JTabbedPane1.addTab(localize("Playback"), PlaybackPanel);
		PlaybackPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));

		MPBPanel.setLayout(
                    new javax.swing.BoxLayout(MPBPanel,
                                              javax.swing.BoxLayout.Y_AXIS));
		// Only the master panel is added now; AppPBPanel is appended after the glue, and removed
		// again, by appcontrolsItem_itemStateChanged.
		PlaybackPanel.add(MPBPanel);
		PlaybackPanel.add(javax.swing.Box.createHorizontalGlue());

		MPBPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// Wraps the 5-pixel empty border set just above inside an etched border, so the padding
		// lies inside the etched line.
		MPBPanel.setBorder(new javax.swing.border.CompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), MPBPanel.getBorder()));
		JLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		JLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		JLabel1.setText(localize("MPBPanelTitle"));
		JLabel1.setAlignmentX(0.5f);
		MPBPanel.add(JLabel1);
		JLabel1.setForeground(java.awt.Color.black);
		JScrollPane1.setOpaque(true);
		JScrollPane1.setPreferredSize(listDim);
		// Capping the maximum size at the preferred 175 by 55 keeps the vertical BoxLayout from
		// stretching the list.
		JScrollPane1.setMaximumSize(JScrollPane1.getPreferredSize());
		MPBPanel.add(JScrollPane1);

		// Direction 1 selects playback for all four queries; they must describe the same ports,
		// because buildCheckableItems pairs the names with the bits of the masks.
		OutputList = new CheckList(buildCheckableItems(
				    (String[])getPortNames(1),
				    getAvailPorts(1),
				    getActivePorts(1),
				    getModPorts(1)));
		JScrollPane1.getViewport().setView(OutputList);

		MPBPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0, 5)));
		MPBPanel.add(MPBVolSliderPanel);
		MPBPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0, 5)));
		MPBPanel.add(MPBBalSliderPanel);
		MPBVolSlider = MPBVolSliderPanel.getSlider();
		MPBVolCurrentValue = MPBVolSliderPanel.getValueLabel();
		MPBBalSlider = MPBBalSliderPanel.getSlider();

		MPBPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0, 5)));
		MPBMuteCheckbox.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		MPBMuteCheckbox.setText(localize("Mute"));
		MPBMuteCheckbox.setActionCommand("Mute");
		MPBMuteCheckbox.setAlignmentX(0.5f);
		MPBPanel.add(MPBMuteCheckbox);

		Debug.setBorder(PlaybackPanel, java.awt.Color.red);
		Debug.setBorder(MPBPanel, java.awt.Color.red);
		Debug.setBorder(JLabel1, java.awt.Color.blue);
		Debug.setBorder(JScrollPane1, java.awt.Color.blue);
		Debug.setBorder(MPBMuteCheckbox, java.awt.Color.blue);

		AppPBPanel.setLayout(
		    new javax.swing.BoxLayout(AppPBPanel,
                                              javax.swing.BoxLayout.Y_AXIS));
		AppPBPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
		AppPBPanel.setBorder(new javax.swing.border.CompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), AppPBPanel.getBorder()));
		JLabel3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		JLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		JLabel3.setText(localize("AppPBPanelTitle"));
		JLabel3.setLabelFor(AppPBList);
		JLabel3.setAlignmentX(0.5f);
		AppPBPanel.add(JLabel3);
		JLabel3.setForeground(java.awt.Color.black);
		JScrollPane3.setOpaque(true);
		JScrollPane3.setPreferredSize(listDim);
		JScrollPane3.setMaximumSize(JScrollPane3.getPreferredSize());
		AppPBPanel.add(JScrollPane3);

		JScrollPane3.getViewport().add(AppPBList);
		AppPBPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0, 5)));
		AppPBPanel.add(AppPBVolSliderPanel);
		AppPBPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0, 5)));
		AppPBPanel.add(AppPBBalSliderPanel);
		AppPBVolSlider = AppPBVolSliderPanel.getSlider();
		// The per-application controls start disabled; updateChannelGUI enables them once a
		// channel is selected in AppPBList.
		AppPBVolSlider.setEnabled(false);
		AppPBVolCurrentValue = AppPBVolSliderPanel.getValueLabel();
		AppPBVolCurrentValue.setEnabled(false);
		AppPBBalSlider = AppPBBalSliderPanel.getSlider();
		AppPBBalSlider.setEnabled(false);

		AppPBPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0, 5)));
		AppPBMuteCheckbox.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		AppPBMuteCheckbox.setText(localize("Mute"));
		AppPBMuteCheckbox.setActionCommand("Mute");
		AppPBMuteCheckbox.setAlignmentX(0.5f);
		AppPBPanel.add(AppPBMuteCheckbox);
		AppPBMuteCheckbox.setEnabled(false);

		Debug.setBorder(AppPBPanel, java.awt.Color.red);
		Debug.setBorder(JLabel3, java.awt.Color.blue);
		Debug.setBorder(JScrollPane3, java.awt.Color.blue);
		Debug.setBorder(AppPBMuteCheckbox, java.awt.Color.blue);

                RecordPanel.setLayout(
                    new javax.swing.BoxLayout(RecordPanel,
                                              javax.swing.BoxLayout.X_AXIS));
		JTabbedPane1.addTab(localize("Record"), RecordPanel);
		RecordPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));

		MRecPanel.setLayout(
                    new javax.swing.BoxLayout(MRecPanel,
                                              javax.swing.BoxLayout.Y_AXIS));
		RecordPanel.add(MRecPanel);
		RecordPanel.add(javax.swing.Box.createHorizontalGlue());

		MRecPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
		MRecPanel.setBorder(new javax.swing.border.CompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), MRecPanel.getBorder()));
		RecordPanel.setVisible(false);
		JLabel2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		JLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		JLabel2.setText(localize("MRecPanelTitle"));
		JLabel2.setAlignmentX(0.5f);
		MRecPanel.add(JLabel2);
		JLabel2.setForeground(java.awt.Color.black);
		JScrollPane2.setOpaque(true);
		JScrollPane2.setPreferredSize(listDim);
		JScrollPane2.setMaximumSize(JScrollPane2.getPreferredSize());
		MRecPanel.add(JScrollPane2);

	// Direction 2 selects the record side; RadioList is built from the same kind of CheckableItem
	// array as OutputList.
	InputList = new RadioList(buildCheckableItems(
				    (String[])getPortNames(2),
				    getAvailPorts(2),
				    getActivePorts(2),
				getModPorts(2)));
		JScrollPane2.getViewport().add(InputList);

		MRecPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0, 5)));
		// Gain and monitor sliders sit side by side in JPanel3 inside the vertical master record
		// panel.
		JPanel3.setLayout(new javax.swing.BoxLayout(JPanel3, javax.swing.BoxLayout.X_AXIS));
		JPanel3.add(MRecGainSliderPanel);
		JPanel3.add(MRecMonitorSliderPanel);
		MRecPanel.add(JPanel3);

		MRecMonitorSlider = MRecMonitorSliderPanel.getSlider();
		MRecGainSlider = MRecGainSliderPanel.getSlider();
		MRecGainCurrentValue = MRecGainSliderPanel.getValueLabel();
		MRecMonitorCurrentValue = MRecMonitorSliderPanel.getValueLabel();

		MRecBalSlider = MRecBalSliderPanel.getSlider();
		MRecPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0, 5)));
		MRecPanel.add(MRecBalSliderPanel);
		MRecPanel.add(javax.swing.Box.createVerticalStrut(30));

		Debug.setBorder(RecordPanel, java.awt.Color.red);
		Debug.setBorder(MRecPanel, java.awt.Color.red);
		Debug.setBorder(JLabel2, java.awt.Color.blue);
		Debug.setBorder(JScrollPane2, java.awt.Color.blue);
		Debug.setBorder(JPanel3, java.awt.Color.red);

		AppRecPanel.setLayout(
	            new javax.swing.BoxLayout(AppRecPanel,
                                              javax.swing.BoxLayout.Y_AXIS));
		AppRecPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
		AppRecPanel.setBorder(new javax.swing.border.CompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), AppRecPanel.getBorder()));

		JLabel4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		JLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		JLabel4.setText(localize("AppRecPanelTitle"));
		JLabel4.setLabelFor(AppRecList);
		JLabel4.setAlignmentX(0.5f);
		AppRecPanel.add(JLabel4);
		JLabel4.setForeground(java.awt.Color.black);
		JScrollPane4.setOpaque(true);
		JScrollPane4.setPreferredSize(listDim);
		JScrollPane4.setMaximumSize(JScrollPane4.getPreferredSize());
		AppRecPanel.add(JScrollPane4);

		JScrollPane4.getViewport().add(AppRecList);
		AppRecPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0, 5)));
		AppRecPanel.add(AppRecGainSliderPanel);
		AppRecGainSlider = AppRecGainSliderPanel.getSlider();
		AppRecGainSlider.setEnabled(false);
		AppRecGainCurrentValue = AppRecGainSliderPanel.getValueLabel();
		AppRecGainCurrentValue.setEnabled(false);

		AppRecBalSlider = AppRecBalSliderPanel.getSlider();
		AppRecBalSlider.setEnabled(false);
		AppRecPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0, 5)));
		AppRecPanel.add(AppRecBalSliderPanel);
		AppRecPanel.add(javax.swing.Box.createVerticalStrut(30));

		Debug.setBorder(AppRecPanel, java.awt.Color.red);
		Debug.setBorder(JLabel4, java.awt.Color.blue);
		Debug.setBorder(JScrollPane4, java.awt.Color.blue);

		JTabbedPane1.setSelectedIndex(0);
		JTabbedPane1.setSelectedComponent(PlaybackPanel);
		getContentPane().add(JTabbedPane1, java.awt.BorderLayout.CENTER);

		// Probes for the JavaHelp classes through GeneralClassLoader.ourLoader; a
		// ClassNotFoundException sets noHelpJar, prints a localized warning, and the program runs
		// on without help.
		loader = GeneralClassLoader.ourLoader;
		try 
		{
		    loader.loadClass("javax.help.HelpSet");
		} 
		catch (ClassNotFoundException e)
		{
		    noHelpJar = true;
		    System.err.println(progname + ": " + localize("jarfiles"));
		}
		if (noHelpJar == false)
		{
		    // AudioControlHelp can still return null, so helpBrokerListener is created only for a
		    // non-null broker.
		    helpBroker = AudioControlHelp.getHelpBroker();

		    if (helpBroker != null) 
		    {
			// register listeners
			helpBrokerListener = new CSH.DisplayHelpFromSource(helpBroker);
		    }
		}

		// One listener serves both menu check items and tells them apart by event source.
		CheckBoxMenuListener cbmChange = new CheckBoxMenuListener();
		mixermodeItem.addItemListener(cbmChange);
		appcontrolsItem.addItemListener(cbmChange);

		CheckBoxListener cbChange = new CheckBoxListener();
		MPBMuteCheckbox.addItemListener(cbChange);
		AppPBMuteCheckbox.addItemListener(cbChange);

		// register the following listeners wherever possible:
		// AudioControl, exitItem, for quitting
		// OutputList, InputList, MPBMuteCheckbox and AppPBMuteCheckbox
		addWindowListener(new SymWindow(this));

		SymAction lSymAction = new SymAction();
		exitItem.addActionListener(lSymAction);
		statusItem.addActionListener(lSymAction);
		aboutItem.addActionListener(lSymAction);
		if (helpBroker != null) 
		{
		    helpItem.addActionListener(helpBrokerListener);
		}
		// One change listener serves all nine sliders: it updates the value label on every change
		// and forwards only user-made changes to the device.
		SliderSymChange lSymChange = new SliderSymChange();
		MPBVolSlider.addChangeListener(lSymChange);
		MPBBalSlider.addChangeListener(lSymChange);
		MRecMonitorSlider.addChangeListener(lSymChange);
		MRecGainSlider.addChangeListener(lSymChange);
		MRecBalSlider.addChangeListener(lSymChange);
		AppPBVolSlider.addChangeListener(lSymChange);
		AppPBBalSlider.addChangeListener(lSymChange);
		AppRecGainSlider.addChangeListener(lSymChange);
		AppRecBalSlider.addChangeListener(lSymChange);

		// Both application lists share one listener, which stores the chosen channel in
		// currSelectedChan or currSelectedRecChan depending on the source list.
		AppListSelListener alsvChanged = new AppListSelListener();
		AppPBList.addListSelectionListener(alsvChanged);
		AppRecList.addListSelectionListener(alsvChanged);

		OutputListSelListener olsvChanged = new OutputListSelListener();
		OutputList.addListSelectionListener(olsvChanged);
		InputListSelListener ilsvChanged = new InputListSelListener();
		InputList.addListSelectionListener(ilsvChanged);
		
		// With mixer support the menu item shows the device's mode and the application lists are
		// filled only in mixer mode; without it both mixer-related menu items are disabled.
		if (mixer_supported)
		{
		    currMixerMode = getMixerMode();
		    mixermodeItem.setSelected(currMixerMode);
		    // The application value labels are filled from the sliders' starting values, because
		    // no change event has fired for those sliders yet.
		    AppPBVolCurrentValue.setText(String.valueOf(AppPBVolSlider.getValue()));
		    AppRecGainCurrentValue.setText(String.valueOf(AppRecGainSlider.getValue()));
		    if (currMixerMode)
			updateChannelList();
		    else
		    {
			AppPBList.setListData(EMPTYSET);
			AppRecList.setListData(EMPTYSET);
		    }
		}
		else
		{
		    // disable mixer mode and associated menu items since
		    // audio device doesn't support them
		    mixermodeItem.setEnabled(false);
		    appcontrolsItem.setEnabled(false);
		}
		// Each slider's flag is cleared before its value is pulled; the *_cb call then moves the
		// slider only if the device value differs and is not UNINIT_VALUE. Example: device volume
		// 70 with the slider elsewhere raises ignoreChange, setValue(70) fires SliderSymChange,
		// which relabels the slider and clears the flag without calling setPlayVol.
		MPBVolSlider.ignoreChange = false;
		play_volume_cb(getPlayVol());
		// The label is set directly as well, because when the device value equals the slider's
		// starting value no change event fires to set it.
		MPBVolCurrentValue.setText(String.valueOf(MPBVolSlider.getValue()));
		MPBBalSlider.ignoreChange = false;
		play_balance_cb(getPlayBal());
		// No ignore flag is raised here: if the device reports muted, the box changes,
		// CheckBoxListener calls MPBMuteItem_itemStateChanged, and that writes the same state back
		// through setPlayMuted and records it in currPBMuted.
		MPBMuteCheckbox.setSelected(getPlayMuted());
		MRecGainSlider.ignoreChange = false;
		record_gain_cb(getRecGain());
		MRecGainCurrentValue.setText(String.valueOf(MRecGainSlider.getValue()));
		MRecBalSlider.ignoreChange = false;
		record_balance_cb(getRecBal());
		MRecMonitorSlider.ignoreChange = false;
		monitor_gain_cb(getMonGain());
		MRecMonitorCurrentValue.setText(String.valueOf(MRecMonitorSlider.getValue()));
	}


	/**
	 * Application playback handlers send the value for the channel chosen in AppPBList, tagged
	 * with the matching AM_ mode.
	 */
	void AppPBBalSlider_stateChanged(javax.swing.event.ChangeEvent event, int newval)
	{
		setChannelValue(currSelectedChan, newval, AM_PLAY_BAL);
	}


	/**
	 * Also reached when updateChannelGUI or chan_muted_cb set the box, in which case the same
	 * state is written back to the same channel.
	 */
	void AppPBMuteItem_itemStateChanged(java.awt.event.ItemEvent event)
	{
		setChannelMuted(currSelectedChan, AppPBMuteCheckbox.isSelected());
	}


	void AppPBVolSlider_stateChanged(javax.swing.event.ChangeEvent event, int newval)
	{
		setChannelValue(currSelectedChan, newval, AM_PLAY_GAIN);
	}


	/**
	 * Application record handlers use currSelectedRecChan, the channel chosen in AppRecList, not
	 * the playback one.
	 */
	void AppRecBalSlider_stateChanged(javax.swing.event.ChangeEvent event, int newval)
	{
		setChannelValue(currSelectedRecChan, newval, AM_RECORD_BAL);
	}


	void AppRecGainSlider_stateChanged(javax.swing.event.ChangeEvent event, int newval)
	{
		setChannelValue(currSelectedRecChan, newval, AM_RECORD_GAIN);
	}


	/**
	 * Exits with status 0; an exception thrown during shutdown is caught and dropped.
	 */
	void AudioControl_windowClosing(java.awt.event.WindowEvent event)
	{
		try
		{
			exitApplication(0);
		}
		catch (Exception e)
		{
		}
	}


	/**
	 * Master controls call the device-wide setters directly, with no channel argument.
	 */
	void MPBBalSlider_stateChanged(javax.swing.event.ChangeEvent event, int newval)
	{
		setPlayBal(newval);
	}


	/**
	 * Writes the box's state to the device and then records it in currPBMuted, the value
	 * play_muted_cb compares with.
	 */
	void MPBMuteItem_itemStateChanged(java.awt.event.ItemEvent event)
	{
		setPlayMuted(MPBMuteCheckbox.isSelected());
		currPBMuted = MPBMuteCheckbox.isSelected();
	}


	void MPBVolSlider_stateChanged(javax.swing.event.ChangeEvent event, int newval)
	{
		setPlayVol(newval);
	}


	void MRecBalSlider_stateChanged(javax.swing.event.ChangeEvent event, int newval)
	{
		setRecBal(newval);
	}


	void MRecGainSlider_stateChanged(javax.swing.event.ChangeEvent event, int newval)
	{
		setRecGain(newval);
	}

	
	void MRecMonitorSlider_stateChanged(javax.swing.event.ChangeEvent event, int newval)
	{
		setMonGain(newval);
	}

	
	// Display "about" information corresponding selection from menu.
	void aboutItem_actionPerformed(java.awt.event.ActionEvent event)
	{
	    // Shows the localized AboutMsg text in a modal message dialog over the main frame.
	    JOptionPane.showMessageDialog(this, localize("AboutMsg"));
	}

	

	/**
	 * Adds or removes both application panels together and then resizes the frame to fit; item is
	 * the View menu's check item, and the frame is reached through the menu that owns it.
	 */
	void appcontrolsItem_itemStateChanged(java.awt.event.ItemEvent event, javax.swing.JComponent item)
	{
	    // With no mixer support the menu item is disabled, and main only sets its state when mixer
	    // support is on, so this return guards the remaining cases.
	    if (mixer_supported == false)
		return;

		javax.swing.JFrame top;

		// add or remove the "Applications" panels on the clicks
		if (appcontrolsItem.isSelected())
		{
			PlaybackPanel.add(AppPBPanel);
			RecordPanel.add(AppRecPanel);
		}
		else
		{
			PlaybackPanel.remove(AppPBPanel);
			RecordPanel.remove(AppRecPanel);
		}

		// Climbs getParent until null, leaving parent at the topmost JComponent ancestor of the
		// item; the code expects that to be the View menu's JPopupMenu, whose invoker is the JMenu
		// and whose top-level ancestor is this frame.
		javax.swing.JComponent parent = item;
		javax.swing.JComponent pobj = item;
		while (pobj != null)
		{
			parent = pobj;
			pobj = (javax.swing.JComponent)parent.getParent();
		}

                javax.swing.JPopupMenu popup = (javax.swing.JPopupMenu)parent;
		javax.swing.JMenu menu = (javax.swing.JMenu)popup.getInvoker();
		// now pack to make sure the dialog fits correctly
		top = (javax.swing.JFrame)menu.getTopLevelAncestor();
		// pack recomputes the frame size; main makes the frame non-resizable, so this is the only
		// way it grows or shrinks with the panels.
		top.pack();
	}

	// given a String array of items, the return value of getAvailPorts,
	// getActivePorts, and getModPorts, build an array of CheckableItem
	// objs which are used in building a CheckList (which stores an
	// array of CheckableItems -- this function exists because we do
	// the same thing to build the list for Input and Output lists
	private static CheckableItem[]
	buildCheckableItems(String[] strs, int avail, int active, int mod)
	{
		// Scans bit positions 0 to 31 from the lowest up; for each bit set in avail it takes the
		// next name from strs, reads the same bit of active and mod, and stores the bit position
		// as the item ID. So strs lists only the available ports' names, in ascending bit order.
		// Example: avail 0b101, active 0b001, mod 0b100, strs {a, b} gives item 0 = a, selected,
		// not modifiable, ID 0, and item 1 = b, not selected, modifiable, ID 2.
		int count = 0;
		int n = strs.length;
		CheckableItem [] items = new CheckableItem[n];

		for (int i =0; i < sizeOfInt; i++)
		{
			boolean isAvail = (avail & 1) != 0;
			boolean isSelected = (active & 1) != 0;
			boolean isModifiable = (mod & 1) != 0;

			if (isAvail)
			{
				// Names go through localize, so a name with no bundle entry is shown as it stands.
				items[count] = new CheckableItem(localize(strs[count]), isSelected, isModifiable, i);
				count++;
			}
			// Shifting all three masks together keeps bit i of each in position 0 for the next
			// test; 32 shifts visit each original bit exactly once.
			avail >>= 1;
			active >>= 1;
			mod >>= 1;
		}
		return items;
	}

	/**
	 * newValue is not used: both application lists and the status window's list are rebuilt from
	 * fresh getChanList queries.
	 */
	public static void chan_list_cb(int newValue)
	{
		updateChannelList();
		updateStatusChannelList();
	}

	
	/**
	 * Only the playback mute box shows a channel's mute, and only for the channel chosen in
	 * AppPBList; setSelected fires CheckBoxListener, which sends the same value back through
	 * setChannelMuted.
	 */
	public static void chan_muted_cb(int chan, boolean newValue)
	{
		if ((chan == currSelectedChan) && (newValue != AppPBMuteCheckbox.isSelected()))
		AppPBMuteCheckbox.setSelected(newValue);
	}

	
	/**
	 * Moves an application slider to a device-reported value. Playback modes compare chan with
	 * currSelectedChan, record modes with currSelectedRecChan; any other mode returns with no
	 * effect.
	 */
	public static void chan_slider_cb(int chan, int newValue, int mode)
	{
		AudioSlider slider;
		int shownChan = currSelectedChan;

		    switch (mode)
		    {
		    case AM_PLAY_GAIN:
			slider = AppPBVolSlider;
			break;
		    case AM_RECORD_GAIN:
			slider = AppRecGainSlider;
			shownChan = currSelectedRecChan;
			break;
		    case AM_PLAY_BAL:
			slider = AppPBBalSlider;
			break;
		    case AM_RECORD_BAL:
			slider = AppRecBalSlider;
			shownChan = currSelectedRecChan;
			break;
		    default:
			return;
		    }
		    // ignoreChange is raised only when the value will really change, because setValue with
		    // an equal value fires no ChangeEvent and the raised flag would then swallow the
		    // user's next move. Example: slider at 40 on the shown channel, newValue 40 leaves it
		    // alone; newValue 55 raises the flag and moves it.
		    if ((chan == shownChan) && (newValue != slider.getValue()))
		    {
			slider.ignoreChange = true;
			slider.setValue(newValue);
		    }
	}

	
	/**
	 * System.exit ends the JVM, so the status window and any polling thread end with it.
	 */
	void exitApplication(int exitStatus)
	{
		setVisible(false);
		dispose();
		System.exit(exitStatus);
	}

	
	void exitItem_actionPerformed(java.awt.event.ActionEvent event)
	{
		try
		{
			exitApplication(0);
		}
		catch (Exception e)
		{
		}
	}

	/**
	 * Callers pass 1 for the playback ports and 2 for the record ports; the port queries return
	 * bit masks read the way buildCheckableItems expects.
	 */
	native public static int getActivePorts(int what);

	native public static int getAvailPorts(int what);

	/**
	 * Callers pass 1 for playback channels, 2 for record channels and 3 for the status window;
	 * every caller casts the result to String[].
	 */
	native public static Object[] getChanList(int what);

	native public static boolean getChannelMuted(int chan);

	/**
	 * mode is one of the AM_ constants; updateChannelGUI reads gain and balance for the selected
	 * channel through it.
	 */
	native public static int getChannelValue(int chan, int mode);

	
	// locates audiocontrol's resource bundle depending on locale and
	// sets the bundle appropriately
	private synchronized static void getLocaleBundle()
	{
		// The bundle is loaded once and kept; later calls pass the null check at once.
		// synchronized keeps two threads from loading it at the same time. A missing bundle ends
		// the program with status 1, since localize reads from it.
		java.util.Locale currentLocale = java.util.Locale.getDefault();
		if (bundle == null)
		{
		    try
		    {
			bundle = java.util.ResourceBundle.getBundle(
			    "com.sun.audiocontrol.locale.AudioControlMsgs",
			    currentLocale);
		    }
		    catch (java.util.MissingResourceException ex)
		    {
			System.err.println(progname + ": " + "Localization data unavailable");
			System.exit(1);
		    }
		}
	}

	native public static boolean getMixerMode();

	native public static int getModPorts(int what);

	native public static int getMonGain();

	native public static int getPlayBal();

	native public static boolean getPlayMuted();

	native public static int getPlayVol();

	native public static Object[] getPortNames(int what);

	native public static int getRecBal();

	native public static int getRecGain();

	/**
	 * Returns the array updateNow reads slot by slot; chan is MASTER_CHANNEL for the master entry.
	 */
	native public static float[] getStatusInfo (int chan);

	/**
	 * The returned flag becomes mixer_supported; debugFlag comes from Debug.getDebug, which main's
	 * -debug option can set before the constructor runs.
	 */
	native public static boolean jniInit(String fname, boolean debugFlag);

	/**
	 * Called last in main, after the frame is shown and the -ac option has been applied.
	 */
	native public static void jniLoop();

	// obtain the localized message corresponding to key; the return
	// value is never null, if the key isn't found the key itself is
	// returned
	public static String localize(String key)
	{
		String value = null;

		// Each call goes through getLocaleBundle, so whichever localize call comes first, in main
		// or in the constructor, loads the bundle.
		getLocaleBundle();

		try
		{
			value = (String) bundle.getObject(key);
		}
		catch (java.util.MissingResourceException eee)
		{
			value = key;
		}
		return(value);
	}

	
	/**
	 * Reads the Integer stored under key, used as a menu mnemonic key code; a missing key yields
	 * 0.
	 */
	public static int localizeChar(String key)
	{
		int value = 0;

		getLocaleBundle();

		try
		{
			value = ((Integer) bundle.getObject(key)).intValue();
		}
		catch (java.util.MissingResourceException eee)
		{
			value = 0;
		}
		return(value);
	}

	/**
	 * Like localize but returns the raw bundle object, and null rather than the key when the key
	 * is missing.
	 */
	public static Object localizeObject(String key)
	{
		Object value = null;

		getLocaleBundle();

		try
		{
			value = bundle.getObject(key);
		}
		catch (java.util.MissingResourceException eee)
		{
			value = null;
		}

		return(value);
	}



	// Main entry point for application
	public static void main(String args[])
	{
		try
		{
			// Handed to Xsession.WMcommand once the frame is shown; it is a fixed path and does
			// not carry the parsed options.
			String cmd_str = new String("/usr/dt/bin/sdtaudiocontrol");
			audio_device = new String ("/dev/audio");

			// parse the command line and spew the appropriate
			// warning if the user mis-types
			for (int i = 0; i < args.length; i++)
			{
				if (args[i].equals("-d"))
				{
					// -d takes the next argument as the device path; a trailing -d with nothing
					// after it throws, and the catch below exits with status 1.
					audio_device = new String(args[++i]);
				}
				else if (args[i].equals("-ac")) // appctrls
				{
					appctrls = true;
				}
				else if (args[i].equals("-debug"))
				{
					Debug.setDebug();
				}
				else if (args[i].equals("-dGUI"))
				{
					Debug.setDebugGUI();
				}
				else // invalid argument was given
				{
				    // Unknown options are reported and skipped; parsing carries on with the next
				    // argument.
				    System.err.println(progname + ": " +
					localize("Invalid argument") +
					" " + args[i] + " - " +
					localize("ignored") + ".");
				}
			}


			theAudioControl = new AudioControl();
			// A fixed-size frame is why appcontrolsItem_itemStateChanged has to pack when the
			// panels change.
			theAudioControl.setResizable(false);
			theAudioControl.pack();
			theAudioControl.setVisible(true);
			theAudioControl.setIconImage(APPICON);			

			Xsession.WMcommand(theAudioControl, cmd_str);
			// setState fires the item listener, which adds the application panels and packs, so
			// -ac gives the same layout as choosing the View menu item.
			if ((mixer_supported == true) && (appctrls == true))
				appcontrolsItem.setState(appctrls);
			// now, enter our JNI message loop
			jniLoop();
		}
		catch (Exception e)
		{
			Debug.println("General Exception found");
			System.err.println(progname + ": " + "Exception encountered, printing stacktrace");
			e.printStackTrace();
			System.exit(1);
		}
	}


	// given an array of channel names, make a new array with the
	// localized master channel entry first, followed by the given names;
	// there's always a master channel.
	public static String[] makeStatusChanList(String chList[])
	{
	    // Example: {p, q} gives {localize(Master), p, q} and null gives only the master entry, so
	    // the result always has at least one element and the callers' length checks always pass.
	    String [] newChList;

	    if (chList != null)
	    {
		newChList = new String[chList.length+1];
		newChList[0] = localize(MASTER_CHANNEL_STR);
		System.arraycopy(chList, 0, newChList, 1, chList.length);
	    }
	    else
	    {
		newChList = new String[1];
		newChList[0] = localize(MASTER_CHANNEL_STR);
	    }
	    return newChList;
	}


	//////////////////////////////////////////////
	///// BEGIN JNI CALLBACKS FOR UPDATING/////
	///// THE GUI ///////////////////////////
	//////////////////////////////////////////////
	
	public static void mixer_enabled_cb(boolean newValue)
	{
		// event for when mixermode changes
		if (newValue != currMixerMode)
		{
			// we changed under non-GUI control, update to reflect
			// new state and disable a listener
			mixermodeIgnoreChange = true;
			// The flag is raised only when newValue differs from currMixerMode, so in the usual
			// case the event from setSelected consumes it and CheckBoxMenuListener clears it.
			mixermodeItem.setSelected(newValue);
			currMixerMode = newValue;
		}
		if (currMixerMode == false)
		{
		    // when we leave mixermode, disable the per-application
			// controls
			setEnableAppPBSliders(false);
			setEnableAppRecSliders(false);
		}
		// Runs on every call, whether or not the mode changed.
		updateStatusChannelList();
	}


	void mixermodeItem_itemStateChanged(java.awt.event.ItemEvent event)
	{
	    if (mixer_supported == false)
		return;

	    boolean mixermode = mixermodeItem.isSelected();
	    // setMixerMode returns the literal SUCCESS on success; any other string is shown to the
	    // user as the reason.
	    String status = setMixerMode(mixermode);

	    if (status.equals("SUCCESS") == false)
	    {
		JOptionPane.showMessageDialog(this,
			    "Error setting audio mixer mode: " + status,
			    "Error",
			    JOptionPane.WARNING_MESSAGE);
		// On failure the menu item is set back to the previous mode, without
		// its event sending that mode to the device again.
		mixermodeIgnoreChange = true;
		mixermodeItem.setSelected(!mixermode);
		currMixerMode = !mixermode;
		return;
	    }
	    else if (appcontrolsItem.isSelected() == true)
	    {
		// The application lists are refreshed only while their panels are shown; otherwise they
		// keep their old contents.
		if (mixermode)
		    updateChannelList();
		else
		{
		    AppPBList.setListData(EMPTYSET);
		    AppRecList.setListData(EMPTYSET);
		}
	    }

		// Recording the accepted mode here means a later mixer_enabled_cb with the same value
		// counts as no change and leaves the menu item alone.
		currMixerMode = mixermode;
		updateStatusChannelList();
	}


	public static void monitor_gain_cb(int newValue)
	{
		// event for when monitor gain changes
		if (newValue != UNINIT_VALUE)
		{
			// Comparing first keeps ignoreChange from being raised for a setValue that would fire
			// no event; the other slider callbacks below follow the same pattern.
			if (newValue != MRecMonitorSlider.getValue())
			{
				// we changed under non-GUI control and disable an event
				MRecMonitorSlider.ignoreChange = true;
				MRecMonitorSlider.setValue(newValue);
			}
		}
	}


	/**
	 * Master playback balance version; the constructor also calls it once with getPlayBal().
	 */
	public static void play_balance_cb(int newValue)
	{
		// event for when play balance changes
		if (newValue != UNINIT_VALUE)
		{
			if (newValue != MPBBalSlider.getValue())
			{
				// we changed under non-GUI control and disable an event
				MPBBalSlider.ignoreChange = true;
				MPBBalSlider.setValue(newValue);
			}
		}
	}


	/**
	 * Compares with currPBMuted rather than the box; on a change the flag is raised, and
	 * CheckBoxListener drops the resulting event and clears the flag, so setPlayMuted is not
	 * called back.
	 */
	public static void play_muted_cb(boolean newValue)
	{
		// event for when play mute changes
		if (newValue != currPBMuted)
		{
			// we changed under non-GUI control and disable an event
			MPBMuteIgnoreChange = true;
			MPBMuteCheckbox.setSelected(newValue);
			currPBMuted = newValue;
		}
	}


	/**
	 * newValue is not used; the list is rebuilt from four fresh direction-1 queries, which
	 * replaces every item and its check state.
	 */
	public static void play_ports_cb(int newValue)
	{
		OutputList.setListData(buildCheckableItems(
					(String[])getPortNames(1),
					getAvailPorts(1),
					getActivePorts(1),
					getModPorts(1)));
	}


	public static void play_volume_cb(int newValue)
	{
		// event for when play volume changes
		if (newValue != UNINIT_VALUE)
		{
			if (newValue != MPBVolSlider.getValue())
			{
				// we changed under non-GUI control and disable an event
				MPBVolSlider.ignoreChange = true;
				MPBVolSlider.setValue(newValue);
			}
		}
	}


	public static void record_balance_cb(int newValue)
	{
		// event for when record balance changes
		if (newValue != UNINIT_VALUE)
		{
			if (newValue != MRecBalSlider.getValue())
			{
				// we changed under non-GUI control and disable an event
				MRecBalSlider.ignoreChange = true;
				MRecBalSlider.setValue(newValue);
			}
		}
	}


	public static void record_gain_cb(int newValue)
	{
		// event for when record gain changes
		if (newValue != UNINIT_VALUE)
		{
			if (newValue != MRecGainSlider.getValue())
			{
				// we changed under non-GUI control and disable an event
				MRecGainSlider.ignoreChange = true;
				MRecGainSlider.setValue(newValue);
			}
		}
	}


	/**
	 * Record counterpart of play_ports_cb, rebuilding InputList from direction-2 queries.
	 */
	public static void record_ports_cb(int newValue)
	{
		InputList.setListData(buildCheckableItems(
					(String[])getPortNames(2),
					getAvailPorts(2),
					getActivePorts(2),
					getModPorts(2)));
	}

	//////////////////////////////////////////////
	///// END JNI CALLBACKS FOR UPDATING /////
	///// THE GUI ///////////////////////////
	//////////////////////////////////////////////

	native public static void setActivePorts(int what, int port, boolean state);

	native public static void setChannelMuted(int chan, boolean muted);

	/**
	 * The application slider handlers pass the selected channel and the AM_ mode matching the
	 * slider.
	 */
	native public static void setChannelValue(int chan, int newValue, int mode);

    // enable or disable the per-application playback controls
	static void setEnableAppPBSliders(boolean state)
	{
		AppPBVolSlider.setEnabled(state);
		AppPBBalSlider.setEnabled(state);
		AppPBVolCurrentValue.setEnabled(state);
		AppPBMuteCheckbox.setEnabled(state);
	}

    // enable or disable the per-application record controls
	static void setEnableAppRecSliders(boolean state)
	{
		AppRecGainSlider.setEnabled(state);
		AppRecBalSlider.setEnabled(state);
		AppRecGainCurrentValue.setEnabled(state);
	}

	/**
	 * Returns a status string; mixermodeItem_itemStateChanged treats anything other than SUCCESS
	 * as failure.
	 */
	native public static String setMixerMode(boolean newMode);

	native public static void setMonGain(int newValue);

	native public static void setPlayBal(int newValue);

	native public static void setPlayMuted(boolean newValue);

	native public static void setPlayVol(int newValue);

	native public static void setRecBal(int newValue);

	native public static void setRecGain(int newValue);

	/**
	 * Builds the status window on first use and reuses it afterwards, since closing only hides it;
	 * each opening also restarts polling if the continuous box is still checked.
	 */
	void statusItem_actionPerformed(java.awt.event.ActionEvent event)
	{
		if (theAudioStatus == null)
		{
			theAudioStatus = new AudioStatus(this);
			theAudioStatus.setResizable(false);
			theAudioStatus.pack();
		}
		theAudioStatus.setVisible(true);
		theAudioStatus.ContinuousUpdateIfNeeded();
	}


	// update the GUI to match the current channel state
	void updateChannelGUI(javax.swing.JList list, int chan)
	{
		// Chooses the controls by which list fired, comparing with equals against the two static
		// lists.
		if (list.equals(AppPBList))
		{
			if (chan == MASTER_CHANNEL)
			{
				// disable the playback controls if nothing selected
				setEnableAppPBSliders(false);
			}
			else
			{
				// enable the playback controls if something selected
				setEnableAppPBSliders(true);

				// set the play controls according to the currently
				// selected item; chan_slider_cb raises ignoreChange only
				// for a setValue that moves the slider
				chan_slider_cb(chan, getChannelValue(chan, AM_PLAY_GAIN),
							AM_PLAY_GAIN);
				chan_slider_cb(chan, getChannelValue(chan, AM_PLAY_BAL),
							AM_PLAY_BAL);
				// No ignore flag here: setting the box fires CheckBoxListener, which writes the
				// same state back to chan through setChannelMuted, because currSelectedChan was
				// already set to chan by AppListSelListener.
				AppPBMuteCheckbox.setSelected(getChannelMuted(chan));
			}
		}
		else if (list.equals(AppRecList))
		{
			// disable the record controls if nothing selected
			if (chan == MASTER_CHANNEL)
			{
			    setEnableAppRecSliders(false);
			}
			else
			{
			    // enable the record controls if something selected
				setEnableAppRecSliders(true);

				// set the record controls according to the currently
				// selected item
				chan_slider_cb(chan, getChannelValue(chan, AM_RECORD_GAIN),
							AM_RECORD_GAIN);
				chan_slider_cb(chan, getChannelValue(chan, AM_RECORD_BAL),
							AM_RECORD_BAL);
			}
		}
	}


	// this should be called after we've determined that the
	// channel list has changed in some way, in which case,
	// we need to update the list in the GUI.
	public static void updateChannelList()
	{
		// Selecting the last index fires AppListSelListener, which sets the current channel and
		// loads that channel's values into the sliders; with an empty list there is no selection,
		// which the listener maps to MASTER_CHANNEL and disables the controls.
		String[] chPBList = (String[])getChanList(1);
		String[] chRecList = (String[])getChanList(2);

		AppPBList.setListData(chPBList);
		AppRecList.setListData(chRecList);
		if (chPBList.length >= 1)
		{
		    // when we receive notification of a list change, we select
		    // the last item, because that's most likely going to be the
		    // newest channel
		    AppPBList.setSelectedIndex(chPBList.length-1);
		}
		else
		{
		    // ok, there are no channels
		    AppPBList.clearSelection();
		}
		if (chRecList.length >= 1)
		{
		    // when we receive notification of a list change, we select
		    // the last item, because that's most likely going to be the
		    // newest channel
		    AppRecList.setSelectedIndex(chRecList.length-1);
		}
		else
		{
		    // ok, there are no channels
		    AppRecList.clearSelection();
		}
	}


	// update AudioStatus's list of channels after we're notified
	// that the number of channels has changed or the mixer mode
	// of the audio device has changed
	public static void updateStatusChannelList()
	{
	    if (theAudioStatus == null)
		return;

	    // Direction 3 is the status window's channel set; the result is prefixed with the master
	    // entry, and selecting the last entry fires StatusChanListSelListener, which fetches fresh
	    // status.
	    String[] chanList = (String[])getChanList(3);
	    String[] chList = makeStatusChanList(chanList);
	    theAudioStatus.ChannelList.setListData(chList);
	    if (chList.length >= 1)
	    {
		// when we receive notification of a list change, we select
		// the last item, because that's most likely going to be the
		// newest channel
		theAudioStatus.ChannelList.setSelectedIndex(chList.length-1);
	    }
	}


	/**
	 * Forwards a close request only when it comes from the main frame it was built with.
	 */
	static class SymWindow extends java.awt.event.WindowAdapter
	{
	    private final AudioControl audioControl;

	    SymWindow(AudioControl audioControl)
	    {
		this.audioControl = audioControl;
	    }

	    public void windowClosing(java.awt.event.WindowEvent event)
	    {
			Object object = event.getSource();
			if (object == audioControl)
				audioControl.AudioControl_windowClosing(event);
		}
	}


	/**
	 * Dispatches the Exit, Status and About items by event source; the Help item gets the
	 * help-broker listener instead.
	 */
	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == exitItem)
				exitItem_actionPerformed(event);
			else if (object == statusItem)
				statusItem_actionPerformed(event);
			// target/listener for the "About" menu item
			else if (object == aboutItem)
				aboutItem_actionPerformed(event);
		}
	}


	/**
	 * Turns a click on a port row into a toggle request: setActivePorts gets the opposite of the
	 * item's check state and its bit position as the port. The check marks are not changed here;
	 * they change only when play_ports_cb rebuilds the list.
	 */
	class OutputListSelListener implements javax.swing.event.ListSelectionListener
	{
		public void valueChanged(javax.swing.event.ListSelectionEvent e)
		{
			if (e.getValueIsAdjusting()) {
				return;
			}

			javax.swing.JList list = (javax.swing.JList) e.getSource();
			// If there are selections
			if(!list.isSelectionEmpty()) {
				CheckableItem c = (CheckableItem) list.getSelectedValue();
				setActivePorts(1, c.getItemID(), !c.isSelected());				
			}

			// Clearing the selection lets the same row be clicked again; any event this fires
			// finds an empty selection and sends nothing.
			list.clearSelection();
		}
	}

	/**
	 * Same toggle-and-clear handling for record ports, with direction 2; record_ports_cb rebuilds
	 * that list.
	 */
	class InputListSelListener implements javax.swing.event.ListSelectionListener
	{
		public void valueChanged(javax.swing.event.ListSelectionEvent e)
		{
			if (e.getValueIsAdjusting()) {
				return;
			}

			javax.swing.JList list = (javax.swing.JList) e.getSource();
			// If there are selections
			if(!list.isSelectionEmpty()) {
				CheckableItem c = (CheckableItem) list.getSelectedValue();
				setActivePorts(2, c.getItemID(), !c.isSelected());				
			}

			 list.clearSelection();
		}
	}


	class AppListSelListener implements javax.swing.event.ListSelectionListener
	{
	    public void valueChanged(javax.swing.event.ListSelectionEvent event)
		{
			if (event.getValueIsAdjusting())
			    return;

			String selItem;
			int chan;
			javax.swing.JList list = (javax.swing.JList)event.getSource();
			// A null or EMPTY entry, or no selection at all, gives MASTER_CHANNEL, which
			// updateChannelGUI answers by disabling that list's controls.
			if (list.isSelectionEmpty() == false)
			{
			    selItem = (String)list.getSelectedValue();
			    if ((selItem == null) || (selItem.equals("EMPTY")))
				// we did a clearSelection on the List 
				chan = MASTER_CHANNEL;
			    else
			    {
				// selItem should look like:
				// Chan# if Chan is displayed
				int wsindex = selItem.indexOf(" ", 3);
				// Reads the digits between character 3 and the first space after it; example: an
				// entry abc12 xyz gives a space at index 5, substring 12, channel 12. Entries
				// therefore need a space somewhere after their third character.
				String substr = selItem.substring(3, wsindex);
				chan = Integer.parseInt(substr);
			    }
			}
			else  // nothing is selected, so it's Master
			{
			    chan = MASTER_CHANNEL;
			}
			// each list keeps its own channel
			if (list.equals(AppRecList))
			    currSelectedRecChan = chan;
			else
			    currSelectedChan = chan;

			updateChannelGUI(list, chan);
		}
	}


	/**
	 * Master mute events are dropped once while MPBMuteIgnoreChange is raised by play_muted_cb;
	 * application mute events always go through.
	 */
	class CheckBoxListener implements java.awt.event.ItemListener
	{
	    public void itemStateChanged(java.awt.event.ItemEvent event)
		{
		    javax.swing.JCheckBox item = (javax.swing.JCheckBox)event.getSource();
			if (item == MPBMuteCheckbox)
			{
				// when not ignoring off a checkbox item, call audiocontrol
				// version of the method, otherwise reset the flag
				if (MPBMuteIgnoreChange == false)
					MPBMuteItem_itemStateChanged(event);
				else
					MPBMuteIgnoreChange = false;
			}
			else if (item == AppPBMuteCheckbox)
			    AppPBMuteItem_itemStateChanged(event);
		}
	}


	/**
	 * mixermode events are dropped once while mixermodeIgnoreChange is raised; the
	 * application-controls item also receives its own source, which
	 * appcontrolsItem_itemStateChanged uses to find the frame.
	 */
	class CheckBoxMenuListener implements java.awt.event.ItemListener
	{
	    public void itemStateChanged(java.awt.event.ItemEvent event)
		{
		    javax.swing.JCheckBoxMenuItem item = (javax.swing.JCheckBoxMenuItem)event.getSource();
			if (item == mixermodeItem)
			{
				// when not ignoring off a checkbox item, call audiocontrol
				// version of the method, otherwise reset the flag
				if (mixermodeIgnoreChange == false)
					mixermodeItem_itemStateChanged(event);
				else
					mixermodeIgnoreChange = false;
			}
			else if (item == appcontrolsItem)
			    appcontrolsItem_itemStateChanged(event, item);
		}
	}


	class SliderSymChange implements javax.swing.event.ChangeListener
	{
	    public void stateChanged(javax.swing.event.ChangeEvent event)
		{
		    AudioSlider slider = (AudioSlider)event.getSource();
			int newval = slider.getValue();

			// The label follows every change, including the ignored programmatic ones, so it
			// always shows the slider's value.
			if (slider.getValueLabel() != null)
			{
				try
				{
					slider.getValueLabel().setText(String.valueOf(newval));
				}
				catch (Exception eee)
				{
				}
			}

			// we only enter if ignoreChange is false; ignoreChange is
			// set only when a program-specified change happens, which
			// means that events triggered by GUI actions will still be sent
			// to the audiocontrol JNI lib to update the actual hardware
			if (slider.ignoreChange == false)
			{
				// Each slider maps to its own handler; master sliders go to the device-wide
				// setters and application sliders to setChannelValue.
				if (slider == MPBVolSlider)
					MPBVolSlider_stateChanged(event, newval);
				else if (slider == MPBBalSlider)
					MPBBalSlider_stateChanged(event, newval);
				else if (slider == MRecMonitorSlider)
					MRecMonitorSlider_stateChanged(event, newval);
				else if (slider == MRecGainSlider)
					MRecGainSlider_stateChanged(event, newval);
				else if (slider == MRecBalSlider)
					MRecBalSlider_stateChanged(event, newval);
				else if (slider == AppPBVolSlider)
					AppPBVolSlider_stateChanged(event, newval);
				else if (slider == AppPBBalSlider)
					AppPBBalSlider_stateChanged(event, newval);
				else if (slider == AppRecGainSlider)
					AppRecGainSlider_stateChanged(event, newval);
				else if (slider == AppRecBalSlider)
					AppRecBalSlider_stateChanged(event, newval);
			}
			else
			{
				// set it back to false after we've ignored the event
				slider.ignoreChange = false;
			}
		}
	}


	/**
	 * Separate frame showing per-channel playback and record status. It keeps the last fetched
	 * array in currStatusArray so updateNow redraws only changed fields, and polling runs for as
	 * long as cmThread still refers to the running thread.
	 */
	static class AudioStatus extends javax.swing.JFrame
	{
	    private final AudioControl audioControl;

		java.awt.Dimension listDim;

		javax.swing.JPanel StatusPanel;
		javax.swing.JPanel TopPanel;
		javax.swing.JList ChannelList;
		javax.swing.JScrollPane ChannelScrollList;
		javax.swing.JPanel UpdatePanel;
		javax.swing.JCheckBox ContinuousCheckBox;
		javax.swing.JButton UpdateNowButton;
		javax.swing.JPanel MiddlePanel;
		javax.swing.JPanel PBPanel;
		javax.swing.JPanel PBPanelTop;
		javax.swing.JPanel PBPanelBot;
		javax.swing.JPanel PBPanelBotL;
		javax.swing.JPanel PBPanelBotR;
		javax.swing.JPanel RecPanel;
		javax.swing.JPanel RecPanelTop;
		javax.swing.JPanel RecPanelBot;
		javax.swing.JPanel RecPanelBotL;
		javax.swing.JPanel RecPanelBotR;
		javax.swing.JPanel ButtonPanel;
		javax.swing.JButton CloseButton;
		javax.swing.JButton HelpButton;

		String openLabel;
		String pauseLabel;
		String activeLabel;
		String underflowLabel;
		String owLabel;
		AudioLED PBOpenCheck;
		AudioLED PBPausedCheck;
		AudioLED PBActiveCheck;
		AudioLED PBUnderflowCheck;
		AudioLED PBWaitingCheck;
		AudioLED RecOpenCheck;
		AudioLED RecPausedCheck;
		AudioLED RecActiveCheck;
		AudioLED RecUnderflowCheck;
		AudioLED RecWaitingCheck;

		// play status components
		String eofLabel;
		String sampleLabel;
		String granLabel;
		String delayLabel;
		String encodeLabel;
		String rateLabel;
		String chanLabel;
		javax.swing.JLabel PBEofCount;
		javax.swing.JLabel PBEofCountVal;
		javax.swing.JLabel PBSamples;
		javax.swing.JLabel PBSamplesVal;
		javax.swing.JLabel PBGranularity;
		javax.swing.JLabel PBGranularityVal;
		javax.swing.JLabel PBEncoding;
		javax.swing.JLabel PBEncodingVal;
		javax.swing.JLabel PBSampleRate;
		javax.swing.JLabel PBSampleRateVal;
		javax.swing.JLabel PBChannels;
		javax.swing.JLabel PBChannelsVal;

		// rec status components
		javax.swing.JLabel RecSamples;
		javax.swing.JLabel RecSamplesVal;
		javax.swing.JLabel RecInputDelay;
		javax.swing.JLabel RecInputDelayVal;
		javax.swing.JLabel RecEncoding;
		javax.swing.JLabel RecEncodingVal;
		javax.swing.JLabel RecSampleRate;
		javax.swing.JLabel RecSampleRateVal;
		javax.swing.JLabel RecChannels;
		javax.swing.JLabel RecChannelsVal;

		javax.swing.JLabel PlaybackTitle;
		javax.swing.JLabel RecordTitle;

		/**
		 * Last array shown by updateNow; it starts as 22 UNINIT_VALUE entries, so the first valid
		 * fetch counts every real value as changed.
		 */
		float currStatusArray[];
		/**
		 * Channel passed to getStatusInfo; MASTER_CHANNEL while the master entry is selected.
		 */
		int statusCurrSelChan;

		// if ContinuousCheckBox is selected we will enable this thread to
		// update the display continuously, when it is unselected, we will
		// make the thread exit
		private volatile ContinuousMonitorThread cmThread;


		public AudioStatus(AudioControl audioControl)
		{
		    this.audioControl = audioControl;
			// Copies the main frame's list size, so both channel lists are 175 by 55.
			listDim = new java.awt.Dimension(audioControl.listDim.width, audioControl.listDim.height);

			StatusPanel = new javax.swing.JPanel();
			TopPanel = new javax.swing.JPanel();
			ChannelList = new javax.swing.JList();
			ChannelScrollList = new javax.swing.JScrollPane();
			UpdatePanel = new javax.swing.JPanel();
			ContinuousCheckBox = new javax.swing.JCheckBox(AudioControl.localize("ContUpdateCBTitle"));
			UpdateNowButton = new javax.swing.JButton(AudioControl.localize("UpdateNowTitle"));
			MiddlePanel = new javax.swing.JPanel();
			PBPanel = new javax.swing.JPanel();
			PBPanelTop = new javax.swing.JPanel();
			PBPanelBot = new javax.swing.JPanel();
			PBPanelBotL = new javax.swing.JPanel();
			PBPanelBotR = new javax.swing.JPanel();
			RecPanel = new javax.swing.JPanel();
			RecPanelTop = new javax.swing.JPanel();
			RecPanelBot = new javax.swing.JPanel();
			RecPanelBotL = new javax.swing.JPanel();
			RecPanelBotR = new javax.swing.JPanel();
			ButtonPanel = new javax.swing.JPanel();
			CloseButton = new javax.swing.JButton(AudioControl.localize("Close"));
			HelpButton = new javax.swing.JButton(AudioControl.localize("Help"));

			openLabel = AudioControl.localize("Open");
			pauseLabel = AudioControl.localize("Paused");
			activeLabel = AudioControl.localize("Active");
			underflowLabel = AudioControl.localize("Underflow");
			owLabel = AudioControl.localize("Open-Waiting");
			PBOpenCheck = new AudioLED(openLabel);
			PBPausedCheck = new AudioLED(pauseLabel);
			PBActiveCheck = new AudioLED(activeLabel);
			PBUnderflowCheck = new AudioLED(underflowLabel);
			PBWaitingCheck = new AudioLED(owLabel);
			RecOpenCheck = new AudioLED(openLabel);
			RecPausedCheck = new AudioLED(pauseLabel);
			RecActiveCheck = new AudioLED(activeLabel);
			RecUnderflowCheck = new AudioLED(underflowLabel);
			RecWaitingCheck = new AudioLED(owLabel);

			eofLabel = AudioControl.localize("EOF Count") + AudioControl.colon;
			sampleLabel = AudioControl.localize("Samples") + AudioControl.colon;
			granLabel = AudioControl.localize("Granularity") + AudioControl.colon;
			delayLabel = AudioControl.localize("Input Delay") + AudioControl.colon;
			encodeLabel = AudioControl.localize("Encoding") + AudioControl.colon;
			rateLabel = AudioControl.localize("Sample rate") + AudioControl.colon;
			chanLabel = AudioControl.localize("Channels") + AudioControl.colon;
			PBEofCount = new javax.swing.JLabel(eofLabel);
			PBEofCountVal = new javax.swing.JLabel("0");
			PBSamples = new javax.swing.JLabel(sampleLabel);
			PBSamplesVal = new javax.swing.JLabel("0");
			PBGranularity = new javax.swing.JLabel(granLabel);
			PBGranularityVal = new javax.swing.JLabel("0.000 secs");
			PBEncoding = new javax.swing.JLabel(encodeLabel);
			PBEncodingVal = new javax.swing.JLabel("unknown");
			PBSampleRate = new javax.swing.JLabel(rateLabel);
			PBSampleRateVal = new javax.swing.JLabel("unknown");
			PBChannels = new javax.swing.JLabel(chanLabel);
			PBChannelsVal = new javax.swing.JLabel("unknown");
			RecSamples = new javax.swing.JLabel(sampleLabel);
			RecSamplesVal = new javax.swing.JLabel("0");
			RecInputDelay = new javax.swing.JLabel(delayLabel);
			RecInputDelayVal = new javax.swing.JLabel("0.000 secs");
			RecEncoding = new javax.swing.JLabel(encodeLabel);
			RecEncodingVal = new javax.swing.JLabel("unknown");
			RecSampleRate = new javax.swing.JLabel(rateLabel);
			RecSampleRateVal = new javax.swing.JLabel("unknown");
			RecChannels = new javax.swing.JLabel(chanLabel);
			RecChannelsVal = new javax.swing.JLabel("unknown");
			PlaybackTitle = new javax.swing.JLabel(AudioControl.localize("Playback"));
			RecordTitle = new javax.swing.JLabel(AudioControl.localize("Record"));

			// fill in default initial values
			currStatusArray = new float[]{
				AudioControl.UNINIT_VALUE, AudioControl.UNINIT_VALUE,
				AudioControl.UNINIT_VALUE, AudioControl.UNINIT_VALUE,
				AudioControl.UNINIT_VALUE, AudioControl.UNINIT_VALUE,
				AudioControl.UNINIT_VALUE, AudioControl.UNINIT_VALUE,
				AudioControl.UNINIT_VALUE, AudioControl.UNINIT_VALUE,
				AudioControl.UNINIT_VALUE, AudioControl.UNINIT_VALUE,
				AudioControl.UNINIT_VALUE, AudioControl.UNINIT_VALUE,
				AudioControl.UNINIT_VALUE, AudioControl.UNINIT_VALUE,
				AudioControl.UNINIT_VALUE, AudioControl.UNINIT_VALUE,
				AudioControl.UNINIT_VALUE, AudioControl.UNINIT_VALUE,
				AudioControl.UNINIT_VALUE, AudioControl.UNINIT_VALUE
			};

			// default to "Master"
			statusCurrSelChan = MASTER_CHANNEL;
			// No polling until ContinuousUpdateIfNeeded finds the continuous box checked.
			cmThread = null;

			java.awt.Container ContentPane = getContentPane();
			ContentPane.add(StatusPanel);
			setTitle(AudioControl.localize("AudioStatusTitle"));
			// HIDE_ON_CLOSE keeps the frame for reuse by statusItem_actionPerformed; the window
			// listener stops polling on close.
			setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);

			StatusPanel.setLayout(new java.awt.BorderLayout());
			TopPanel.setLayout(new javax.swing.BoxLayout(TopPanel, javax.swing.BoxLayout.X_AXIS));
			UpdatePanel.setLayout(new javax.swing.BoxLayout(UpdatePanel, javax.swing.BoxLayout.Y_AXIS));
			MiddlePanel.setLayout(new javax.swing.BoxLayout(MiddlePanel, javax.swing.BoxLayout.X_AXIS));
			PBPanel.setLayout(new javax.swing.BoxLayout(PBPanel, javax.swing.BoxLayout.Y_AXIS));
			PBPanelTop.setLayout(new javax.swing.BoxLayout(PBPanelTop, javax.swing.BoxLayout.Y_AXIS));
			PBPanelBot.setLayout(new java.awt.BorderLayout());
			PBPanelBotL.setLayout(new javax.swing.BoxLayout(PBPanelBotL, javax.swing.BoxLayout.Y_AXIS));
			PBPanelBotR.setLayout(new javax.swing.BoxLayout(PBPanelBotR, javax.swing.BoxLayout.Y_AXIS));
			RecPanel.setLayout(new javax.swing.BoxLayout(RecPanel, javax.swing.BoxLayout.Y_AXIS));
			RecPanelTop.setLayout(new javax.swing.BoxLayout(RecPanelTop, javax.swing.BoxLayout.Y_AXIS));
			RecPanelBot.setLayout(new java.awt.BorderLayout());
			RecPanelBotL.setLayout(new javax.swing.BoxLayout(RecPanelBotL, javax.swing.BoxLayout.Y_AXIS));
			RecPanelBotR.setLayout(new javax.swing.BoxLayout(RecPanelBotR, javax.swing.BoxLayout.Y_AXIS));
			ButtonPanel.setLayout(new javax.swing.BoxLayout(ButtonPanel, javax.swing.BoxLayout.X_AXIS));

			// This listener acts only when the source is ContinuousCheckBox, so for the LEDs it
			// does nothing.
			CheckBoxListener nullListener = new CheckBoxListener();
 			PBOpenCheck.addItemListener(nullListener);			
 			PBPanelTop.add(PBOpenCheck);
 			PBPausedCheck.addItemListener(nullListener);			
 			PBPanelTop.add(PBPausedCheck);
			PBActiveCheck.addItemListener(nullListener);
			PBPanelTop.add(PBActiveCheck);
			PBUnderflowCheck.addItemListener(nullListener);
			PBPanelTop.add(PBUnderflowCheck);
			PBWaitingCheck.addItemListener(nullListener);
			PBPanelTop.add(PBWaitingCheck);
			RecOpenCheck.addItemListener(nullListener);
			RecPanelTop.add(RecOpenCheck);
			RecPausedCheck.addItemListener(nullListener);
			RecPanelTop.add(RecPausedCheck);
			RecActiveCheck.addItemListener(nullListener);
			RecPanelTop.add(RecActiveCheck);
			RecUnderflowCheck.addItemListener(nullListener);
			RecPanelTop.add(RecUnderflowCheck);
			RecWaitingCheck.addItemListener(nullListener);
			RecPanelTop.add(RecWaitingCheck);

			PBPanelTop.setAlignmentX(0.5f);
			PBPanelBot.setAlignmentX(0.5f);
			RecPanelTop.setAlignmentX(0.5f);
			RecPanelBot.setAlignmentX(0.5f);

			PlaybackTitle.setAlignmentX(0.5f);
			PlaybackTitle.setForeground(java.awt.Color.black);

			RecordTitle.setAlignmentX(0.5f);
			RecordTitle.setForeground(java.awt.Color.black);

			PBEofCount.setAlignmentX(javax.swing.Box.RIGHT_ALIGNMENT);
			PBEofCount.setForeground(java.awt.Color.black);
			PBPanelBotL.add(PBEofCount);

			PBPanelBotR.add(PBEofCountVal);
			PBSamples.setAlignmentX(javax.swing.Box.RIGHT_ALIGNMENT);
			PBSamples.setForeground(java.awt.Color.black);
			PBPanelBotL.add(PBSamples);

			PBPanelBotR.add(PBSamplesVal);
			PBGranularity.setAlignmentX(javax.swing.Box.RIGHT_ALIGNMENT);
			PBGranularity.setForeground(java.awt.Color.black);
			PBPanelBotL.add(PBGranularity);

			PBPanelBotR.add(PBGranularityVal);
			// Figure out a preferred size to give the encoding
			java.awt.FontMetrics fm = getFontMetrics(PBEncoding.getFont());
			// Encoding values get a fixed box twelve M widths wide and one line high, so the
			// layout does not shift as encoding names change length; both encoding labels share
			// the same Dimension.
			int sw = fm.stringWidth("MMMMMMMMMMMM");
			int fh = fm.getHeight();
			java.awt.Insets insets = PBEncodingVal.getInsets();
			java.awt.Dimension encodingSize = new java.awt.Dimension(insets.left + sw + insets.right, insets.top + fh + insets.bottom);
			fixedSize(PBEncodingVal, encodingSize);
			fixedSize(RecEncodingVal, encodingSize);
			PBEncoding.setAlignmentX(javax.swing.Box.RIGHT_ALIGNMENT);
			PBEncoding.setForeground(java.awt.Color.black);
			PBPanelBotL.add(PBEncoding);

			PBPanelBotR.add(PBEncodingVal);
			PBSampleRate.setAlignmentX(javax.swing.Box.RIGHT_ALIGNMENT);
			PBSampleRate.setForeground(java.awt.Color.black);
			PBPanelBotL.add(PBSampleRate);

			PBPanelBotR.add(PBSampleRateVal);
			PBChannels.setAlignmentX(javax.swing.Box.RIGHT_ALIGNMENT);
			PBChannels.setForeground(java.awt.Color.black);
			PBPanelBotL.add(PBChannels);

			PBPanelBotR.add(PBChannelsVal);
			RecPanelBotL.add(javax.swing.Box.createVerticalGlue());			
			RecPanelBotR.add(javax.swing.Box.createVerticalGlue());			

			RecSamples.setAlignmentX(javax.swing.Box.RIGHT_ALIGNMENT);
			RecSamples.setForeground(java.awt.Color.black);
			RecPanelBotL.add(RecSamples);

			RecPanelBotR.add(RecSamplesVal);

			RecInputDelay.setAlignmentX(javax.swing.Box.RIGHT_ALIGNMENT);
			RecInputDelay.setForeground(java.awt.Color.black);
			RecPanelBotL.add(RecInputDelay);

			RecPanelBotR.add(RecInputDelayVal);
			RecEncoding.setAlignmentX(javax.swing.Box.RIGHT_ALIGNMENT);
			RecEncoding.setForeground(java.awt.Color.black);
			RecPanelBotL.add(RecEncoding);

			RecPanelBotR.add(RecEncodingVal);
			RecSampleRate.setAlignmentX(javax.swing.Box.RIGHT_ALIGNMENT);
			RecSampleRate.setForeground(java.awt.Color.black);
			RecPanelBotL.add(RecSampleRate);

			RecPanelBotR.add(RecSampleRateVal);
			RecChannels.setAlignmentX(javax.swing.Box.RIGHT_ALIGNMENT);
			RecChannels.setForeground(java.awt.Color.black);
			RecPanelBotL.add(RecChannels);

			RecPanelBotR.add(RecChannelsVal);
			PBPanelBot.add(PBPanelBotL, java.awt.BorderLayout.WEST);
			PBPanelBot.add(PBPanelBotR, java.awt.BorderLayout.EAST);
			PBPanel.add(PlaybackTitle);
			PBPanel.add(PBPanelTop);
			PBPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0, 5)));
			PBPanel.add(PBPanelBot);

			RecPanelBot.add(RecPanelBotL, java.awt.BorderLayout.WEST);
			RecPanelBot.add(RecPanelBotR, java.awt.BorderLayout.EAST);
			RecPanel.add(RecordTitle);
			RecPanel.add(RecPanelTop);
			RecPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(0, 5)));
			RecPanel.add(RecPanelBot);
			MiddlePanel.add(PBPanel);
			MiddlePanel.add(RecPanel);

			StatusPanel.add(MiddlePanel, java.awt.BorderLayout.CENTER);

			// The channel list is pinned to listDim so it keeps the same size whatever the channel
			// names are.
			fixedSize(ChannelScrollList, listDim);		

			// add them and fake the positioning a little
			TopPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
			ContinuousCheckBox.setToolTipText("Click for continuous status update");
			UpdatePanel.add(ContinuousCheckBox);
			UpdateNowButton.setActionCommand("updatenow");
			UpdateNowButton.setToolTipText("Click to update status information now");
			UpdatePanel.add(UpdateNowButton);

			// Registered before setListData below, so the initial selection already runs
			// StatusChanListSelListener and fetches status once during construction.
			StatusChanListSelListener slsvChanged = new StatusChanListSelListener();
			ChannelList.addListSelectionListener(slsvChanged);

			ChannelScrollList.getViewport().add(ChannelList);

			TopPanel.add(ChannelScrollList);
			TopPanel.add(javax.swing.Box.createRigidArea(new java.awt.Dimension(10, 0)));
			TopPanel.add(UpdatePanel);
			StatusPanel.add(TopPanel, java.awt.BorderLayout.NORTH);

			// add them and fake the positioning a little
			ButtonPanel.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
			ButtonPanel.add(javax.swing.Box.createHorizontalGlue());			
			CloseButton.setActionCommand("close");
			CloseButton.setToolTipText("Click to close status window");
			ButtonPanel.add(CloseButton);
			ButtonPanel.add(javax.swing.Box.createHorizontalStrut(10));			
			HelpButton.setActionCommand("help");
			HelpButton.setToolTipText("Click to get online help");
			ButtonPanel.add(HelpButton);
			ButtonPanel.add(javax.swing.Box.createHorizontalGlue());			
			StatusPanel.add(ButtonPanel, java.awt.BorderLayout.SOUTH);

			StatusPanel.setBorder(new javax.swing.border.CompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), StatusPanel.getBorder()));

			// make all the "neat" borders pretty to look at

			// PBPanel borders
			PBPanel.setBorder(new javax.swing.border.CompoundBorder(javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 5), PBPanel.getBorder()));
			PBPanel.setBorder(new javax.swing.border.CompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), PBPanel.getBorder()));
			PBPanelTop.setBorder(new javax.swing.border.CompoundBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 40), PBPanelTop.getBorder()));

			// RecPanel borders
			RecPanel.setBorder(new javax.swing.border.CompoundBorder(javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 5), RecPanel.getBorder()));
			RecPanel.setBorder(new javax.swing.border.CompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), RecPanel.getBorder()));

			// RecPanelTop borders
			RecPanelTop.setBorder(new javax.swing.border.CompoundBorder(javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 40), RecPanelTop.getBorder()));

			Debug.setBorder(StatusPanel, java.awt.Color.red);
			Debug.setBorder(TopPanel, java.awt.Color.red);
			Debug.setBorder(ChannelScrollList, java.awt.Color.blue);
			Debug.setBorder(ContinuousCheckBox, java.awt.Color.blue);
			Debug.setBorder(UpdateNowButton, java.awt.Color.blue);
			Debug.setBorder(UpdatePanel, java.awt.Color.red);
			Debug.setBorder(PBOpenCheck, java.awt.Color.blue);
			Debug.setBorder(PBPausedCheck, java.awt.Color.blue);
			Debug.setBorder(PBActiveCheck, java.awt.Color.blue);
			Debug.setBorder(PBUnderflowCheck, java.awt.Color.blue);
			Debug.setBorder(PBWaitingCheck, java.awt.Color.blue);
			Debug.setBorder(PBPanel, java.awt.Color.red);
			Debug.setBorder(PBPanelTop, java.awt.Color.red);
			Debug.setBorder(PBPanelBot, java.awt.Color.red);
			Debug.setBorder(PBPanelBotR, java.awt.Color.red);
			Debug.setBorder(PBPanelBotL, java.awt.Color.red);
			Debug.setBorder(RecPanel, java.awt.Color.red);
			Debug.setBorder(RecOpenCheck, java.awt.Color.blue);
			Debug.setBorder(RecPausedCheck, java.awt.Color.blue);
			Debug.setBorder(RecActiveCheck, java.awt.Color.blue);
			Debug.setBorder(RecUnderflowCheck, java.awt.Color.blue);
			Debug.setBorder(RecWaitingCheck, java.awt.Color.blue);
			Debug.setBorder(RecPanelTop, java.awt.Color.red);
			Debug.setBorder(RecPanelBot, java.awt.Color.red);
			Debug.setBorder(RecPanelBotR, java.awt.Color.red);
			Debug.setBorder(RecPanelBotL, java.awt.Color.red);
			Debug.setBorder(MiddlePanel, java.awt.Color.red);
			Debug.setBorder(CloseButton, java.awt.Color.blue);
			Debug.setBorder(HelpButton, java.awt.Color.blue);
			Debug.setBorder(ButtonPanel, java.awt.Color.red);

                        CheckBoxListener continuousUpdateCB = new CheckBoxListener();
			ContinuousCheckBox.addItemListener(continuousUpdateCB);

			ButtonChangeListener statusButtonsCB = new ButtonChangeListener();
			UpdateNowButton.addActionListener(statusButtonsCB);
			CloseButton.addActionListener(statusButtonsCB);

			// register the audiocontrol-specific helpbroker for this window
			if (audioControl.helpBroker != null) 
			{
			    // Shares the main frame's help listener; when help is unavailable the button has
			    // no listener and does nothing.
			    HelpButton.addActionListener(audioControl.helpBrokerListener);
			} 

			String chanList[] = (String[])getChanList(3);
			String chList[] = makeStatusChanList(chanList);
			ChannelList.setListData(chList);
			if (chList.length >= 1)
			{
			    // when we receive notification of a list change, we select
			    // the last item, because that's most likely going to be the
			    // newest channel
			    ChannelList.setSelectedIndex(chList.length-1);
			}
			addWindowListener(new StatusWindowListener(this));
		}


		// start the continuous update thread if ContinuousCheckBox is
		// selected, otherwise stop it
		void ContinuousUpdateIfNeeded()
		{
		    // A new thread is started only when none is recorded, so repeated calls while checked
		    // never stack threads; unchecking just clears cmThread, and the running thread sees
		    // that at its next loop test.
		    if (ContinuousCheckBox.isSelected())
		    {
			if (cmThread == null)
			{
			    cmThread = new ContinuousMonitorThread(this);
			    cmThread.start();
			}
		    }
		    else
		    {
			// set it to null so we can be garbage collected
			// the exit statement of the thread will see this as
			// null and exit
			cmThread = null;
		    }
		}


		
		// makes the component a fixed size, given a javax.swing.JComponent
		void fixedSize(javax.swing.JComponent obj, int width, int height)
		{
			// Equal preferred, minimum and maximum sizes pin the component under BoxLayout.
			java.awt.Dimension dim = new java.awt.Dimension(width, height);
			obj.setPreferredSize(dim);
			obj.setMinimumSize(dim);
			obj.setMaximumSize(dim);
		}


		
		// makes the component a fixed size, given a javax.swing.JComponent
		void fixedSize(javax.swing.JComponent obj, java.awt.Dimension dim)
		{
			obj.setPreferredSize(dim);
			obj.setMinimumSize(dim);
			obj.setMaximumSize(dim);
		}


		
		// fetch the status of the selected channel and update the
		// display for every value that changed since the last call
		public void updateNow()
		{
			float status_array[];
			DecimalFormat df = new DecimalFormat("0.###");
			int i = 0;
			// Slot layout: 0 validity, 1 to 5 playback LEDs (open, paused, active, underflow,
			// waiting), 6 EOF count, 7 samples, 8 granularity, 9 encoding, 10 sample rate, 11
			// channels, 12 to 16 record LEDs, 17 samples, 18 input delay, 19 encoding, 20 sample
			// rate, 21 channels.
			status_array = getStatusInfo(statusCurrSelChan);
			
			// UNINIT_VALUE in slot 0 skips the whole update and keeps currStatusArray, so the next
			// valid array is still compared with what is on screen.
			if (status_array[i] == AudioControl.UNINIT_VALUE)
				return;

			i++;
			// LED slots are redrawn only when changed and not UNINIT_VALUE; any nonzero value
			// lights the LED. The text slots below have only the change test.
			if ((currStatusArray[i] != status_array[i]) &&
			    (status_array[i] != AudioControl.UNINIT_VALUE))
			{
				if (status_array[i] == 0)
					PBOpenCheck.setSelected(false);
				else
					PBOpenCheck.setSelected(true);
			}

			i++;
			if ((currStatusArray[i] != status_array[i]) &&
			    (status_array[i] != AudioControl.UNINIT_VALUE))
			{
				if (status_array[i] == 0)
					PBPausedCheck.setSelected(false);
				else
					PBPausedCheck.setSelected(true);
			}
			i++;
			if ((currStatusArray[i] != status_array[i]) &&
			    (status_array[i] != AudioControl.UNINIT_VALUE))
			{
				if (status_array[i] == 0)
					PBActiveCheck.setSelected(false);
				else
					PBActiveCheck.setSelected(true);
			}
			i++;
			if ((currStatusArray[i] != status_array[i]) &&
			    (status_array[i] != AudioControl.UNINIT_VALUE))
			{
				if (status_array[i] == 0)
					PBUnderflowCheck.setSelected(false);
				else
					PBUnderflowCheck.setSelected(true);
			}
			i++;
			if ((currStatusArray[i] != status_array[i]) &&
			    (status_array[i] != AudioControl.UNINIT_VALUE))
			{
				if (status_array[i] == 0)
					PBWaitingCheck.setSelected(false);
				else
					PBWaitingCheck.setSelected(true);
			}
			i++;
			// Counts are truncated to int for display; for example 1234.0 shows as 1234.
			if (currStatusArray[i] != status_array[i])
				PBEofCountVal.setText(Integer.toString((int)status_array[i]));

			i++;
			if (currStatusArray[i] != status_array[i])
				PBSamplesVal.setText(Integer.toString((int)status_array[i]));

			i++;
			// DecimalFormat 0.### keeps at most three decimals and drops trailing zeros, so 0.25
			// shows as 0.25 secs and 2.0 as 2 secs.
			if (currStatusArray[i] != status_array[i])
				PBGranularityVal.setText(df.format(status_array[i]) + " secs");

			i++;
			if (currStatusArray[i] != status_array[i])
			{
				int enc_index = (int)status_array[i];
				// Indexes outside Encoding show as "Unknown"; those that fall on an empty
				// string in Encoding show as blank.
				if (enc_index >= 0 && enc_index < AudioControl.Encoding.length)
					PBEncodingVal.setText(AudioControl.Encoding[enc_index]);
				else 
					PBEncodingVal.setText("Unknown");
			}

			i++;
			if (currStatusArray[i] != status_array[i])
				PBSampleRateVal.setText(Integer.toString((int)(status_array[i]/1000.0)) + "kHz");

			i++;
			if (currStatusArray[i] != status_array[i])
			{
				// Counts 0, 1 and 2 map to words; any other count, such as 6, shows unknown.
				switch ((int)status_array[i])
				{
				  case 0:
					PBChannelsVal.setText("zero");
					  break;
				  case 1:
					PBChannelsVal.setText("mono");
					break;
				  case 2:
					PBChannelsVal.setText("stereo");
					break;
				  default:
					PBChannelsVal.setText("unknown");
					break;
				}
			}

			// Slots 12 to 16 are the record LEDs, handled like the playback ones.
			i++;
			if ((currStatusArray[i] != status_array[i]) &&
			    (status_array[i] != AudioControl.UNINIT_VALUE))
			{
				if (status_array[i] == 0)
					RecOpenCheck.setSelected(false);
				else
					RecOpenCheck.setSelected(true);
			}
			i++;
			if ((currStatusArray[i] != status_array[i]) &&
			    (status_array[i] != AudioControl.UNINIT_VALUE))
			{
				if (status_array[i] == 0)
					RecPausedCheck.setSelected(false);
				else
					RecPausedCheck.setSelected(true);
			}
			i++;
			if ((currStatusArray[i] != status_array[i]) &&
			    (status_array[i] != AudioControl.UNINIT_VALUE))
			{
				if (status_array[i] == 0)
					RecActiveCheck.setSelected(false);
				else
					RecActiveCheck.setSelected(true);
			}
			i++;
			if ((currStatusArray[i] != status_array[i]) &&
			    (status_array[i] != AudioControl.UNINIT_VALUE))
			{
				if (status_array[i] == 0)
					RecUnderflowCheck.setSelected(false);
				else
					RecUnderflowCheck.setSelected(true);
			}
			i++;
			if ((currStatusArray[i] != status_array[i]) &&
			    (status_array[i] != AudioControl.UNINIT_VALUE))
			{
				if (status_array[i] == 0)
					RecWaitingCheck.setSelected(false);
				else
					RecWaitingCheck.setSelected(true);
			}
			i++;
			if (currStatusArray[i] != status_array[i])
				RecSamplesVal.setText(Integer.toString((int)status_array[i]));

			i++;
			if (currStatusArray[i] != status_array[i])
				RecInputDelayVal.setText(df.format(status_array[i]) + " secs");

			i++;
			if (currStatusArray[i] != status_array[i])
			{
				int enc_index = (int)status_array[i];
				// Same range check as for playback; for example index 24 shows 4-bit CCITT g.721.
				if (enc_index >= 0 && enc_index < AudioControl.Encoding.length)
					RecEncodingVal.setText(AudioControl.Encoding[(int)status_array[i]]);
				else
					RecEncodingVal.setText("Unknown");
			}
			i++;
			if (currStatusArray[i] != status_array[i])
				RecSampleRateVal.setText(Integer.toString((int)(status_array[i]/1000.0)) + "kHz");

			i++;
			if (currStatusArray[i] != status_array[i])
			{
				switch ((int)status_array[i])
				{
				  case 0:
					RecChannelsVal.setText("zero");
					  break;
				  case 1:
					RecChannelsVal.setText("mono");
					break;
				  case 2:
					RecChannelsVal.setText("stereo");
					break;
				  default:
					RecChannelsVal.setText("unknown");
					break;
				}
			}
			i++;
			// The fetched array itself becomes the reference for the next comparison.
			currStatusArray = status_array;
		}


		class CheckBoxListener implements java.awt.event.ItemListener
		{
		    public void itemStateChanged(java.awt.event.ItemEvent event)
			{
			    javax.swing.JCheckBox item = (javax.swing.JCheckBox)event.getSource();
			    if (item == ContinuousCheckBox)
				ContinuousUpdateIfNeeded();
			}
		}


		//-------------------------------------------------
		// THREAD CLASS FOR THE STATUS WINDOW - BEGIN 
		//-------------------------------------------------

	    	static class ContinuousMonitorThread extends Thread
	    	{
		    private final AudioStatus audioStatus;
	
		    ContinuousMonitorThread(AudioStatus audioStatus)
		    {
			this.audioStatus = audioStatus;
		    }
	
			/**
			 * Loops while the status window's cmThread still refers to this thread; clearing it or
			 * replacing it ends the loop after the current pass. Each pass sleeps 250 ms, then
			 * queues updateNow on the event thread, so one more update can run after polling is
			 * stopped. An interrupt only cuts a sleep short and does not stop the loop.
			 */
			public void run()
			{
				Thread thisThread = Thread.currentThread();
				while (audioStatus.cmThread == thisThread)
				{
					try
					{
						Thread.sleep(250);
						// the update runs on the event thread, like Update Now
						javax.swing.SwingUtilities.invokeLater(new Runnable() {
							public void run() { audioStatus.updateNow(); }
						});
					}
					catch (InterruptedException e)
					{
                                        }
				}
			}
		}

		//-------------------------------------------------
		// THREAD CLASS FOR THE STATUS WINDOW - END 
		//-------------------------------------------------

		class ButtonChangeListener implements java.awt.event.ActionListener
		{
		    public void actionPerformed(java.awt.event.ActionEvent e)
			{
			    // Close clears cmThread and hides the window but leaves ContinuousCheckBox as it
			    // is, so opening Status again restarts polling through ContinuousUpdateIfNeeded.
			    if (e.getActionCommand().equals("close"))
				{
				    // hide the window and then stop the thread if
				    // it is running (according to ContinuousCheckBox)
				    JButton item = (JButton)e.getSource();
				    javax.swing.JFrame top = (JFrame)item.getTopLevelAncestor();

					// kill the continuous update thread
					cmThread = null;
					top.setVisible(false);
				}


			    else if (e.getActionCommand().equals("updatenow"))
				{
				    updateNow();
				}
			}
		}


		class StatusChanListSelListener implements javax.swing.event.ListSelectionListener
		{
		    public void valueChanged(javax.swing.event.ListSelectionEvent event)
			{
			    if (event.getValueIsAdjusting())
				return;

			    String selItem;
			    boolean buttonsEnabled;
			    javax.swing.JList list = (javax.swing.JList)event.getSource();
			    if (list.isSelectionEmpty() == false)
			    {
				selItem = (String)list.getSelectedValue();
				// The master entry is recognized by the same localized text makeStatusChanList
				// puts first; other entries are parsed the same way as in AppListSelListener.
				if (selItem.equals(AudioControl.localize(MASTER_CHANNEL_STR)))
				    // "Master" was selected
				    statusCurrSelChan = MASTER_CHANNEL;
				else
				{
				    // selItem should look like:
				    // Chan# if Chan is displayed
				    int wsindex = selItem.indexOf(" ", 3);
				    String substr = selItem.substring(3, wsindex);
				    statusCurrSelChan = Integer.parseInt(substr);
				}
			    }
			    else
			    {
				statusCurrSelChan = MASTER_CHANNEL;
			    }
			    // disable or enable the GUI if Master is selected
			    // depending on the having selected Master
			    buttonsEnabled = (statusCurrSelChan != MASTER_CHANNEL);
			    // In mixer mode with Master selected, the Open and Paused LEDs of both sides are
			    // disabled; PBOpenCheck's state stands for all four, since this code always
			    // switches them together.
			    if (currMixerMode && !buttonsEnabled)
			    {
				if (PBOpenCheck.isEnabled())
				{
				    PBOpenCheck.setEnabled(false);
				    PBPausedCheck.setEnabled(false);
				    RecOpenCheck.setEnabled(false);
				    RecPausedCheck.setEnabled(false);
				}
			    }
			    else
			    {
				if (PBOpenCheck.isEnabled() == false)
				{
				    PBOpenCheck.setEnabled(true);
				    PBPausedCheck.setEnabled(true);
				    RecOpenCheck.setEnabled(true);
				    RecPausedCheck.setEnabled(true);
				}
			    }
			    // Status is fetched at once for the newly chosen channel.
			    updateNow();
			}
		}


		static class StatusWindowListener extends java.awt.event.WindowAdapter
		{
		    private final AudioStatus audioStatus;

		    StatusWindowListener(AudioStatus audioStatus)
		    {
			this.audioStatus = audioStatus;
		    }


		    /**
		     * Only stops polling; HIDE_ON_CLOSE does the hiding.
		     */
		    public void windowClosing(java.awt.event.WindowEvent e)
			{
				audioStatus.cmThread = null;
			}


		    /**
		     * Restarts polling when the window is restored, provided the continuous box is still
		     * checked.
		     */
		    public void windowDeiconified(java.awt.event.WindowEvent e)
			{
				audioStatus.ContinuousUpdateIfNeeded();
			}


		    /**
		     * Polling stops while the window is iconified.
		     */
		    public void windowIconified(java.awt.event.WindowEvent e)
			{
				audioStatus.cmThread = null;
			}
		}
	}
}
