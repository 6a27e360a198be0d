/*
 * Builds a Swing control panel for an audio device and routes values both ways between its widgets
 * and a native library reached through JNI. main parses the command line, then the AudioControl
 * constructor calls jniInit, builds the menus, the Playback and Record tabs, the port lists and
 * the sliders, attaches listeners, and finally loads the device's current values through the same
 * static *_cb callbacks the native side calls later. User input flows the other way, from
 * listeners to native setters such as setPlayVol or setChannelValue. Each slider's ignoreChange
 * flag, plus the static mixermodeIgnoreChange and MPBMuteIgnoreChange flags, marks a change the
 * program made itself so that change is not written back to the device. The nested AudioStatus
 * window shows device statistics: updateNow reads getStatusInfo and redraws only the fields that
 * changed. A polling thread or the Update Now button calls mimicSIGPOLL to refresh that window.
 */
package com.sun.audiocontrol.SDtAudioControl;

import com.sun.dt.Xsession;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.help.CSH;
import javax.help.HelpBroker;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

//  The AudioControl class is the base class for the sdtaudiocontrol
//  application. It is responsible for:
//    * creating the main AudioControl panel
//    * parsing the command-line
//    * intializing the application
//    * interacting with the native audio (JNI) code
//    
class AudioControl extends JFrame
{
    //  We need a static handle to this so it can be accessed
    //  by the JNI callback routines.
    static AudioControl     theAudioControl;
    /**
     * Stays null until the Status menu item first opens the window; statusItem_actionPerformed
     * creates it once and reuses it, and updateStatusChannelList returns early while it is null.
     */
    static AudioStatus      theAudioStatus = null;
    
    //  Operational strings
    static final String     progname = "sdtaudiocontrol";
    /**
     * The toolkit loads this from a relative file path, so it resolves against the process's
     * working directory. main sets it as the frame icon after the window is shown.
     */
    static final Image      APPICON = 
                                Toolkit.getDefaultToolkit()
                                .getImage("icons/sdtaudiocontrol.gif");
    /**
     * Device path handed to jniInit in the constructor. main resets it to the same path before
     * parsing, and "-d <path>" then overrides it.
     */
    static String           audio_device = "/dev/audio";
    static final String     newline = "\n";
    static final String     colon   = ": ";
    /**
     * Set by the -ac option. main acts on it only when mixer_supported is true, by checking
     * appcontrolsItem, whose listener then adds the application panels.
     */
    static boolean          appctrls = false;
    static boolean          debug = false;
    
    // Constants used to construct GUI objects
    Dimension listDim = new Dimension(175, 55);
    
    /**
     * Loaded lazily by getLocaleBundle on the first localize call and kept for the life of the
     * process.
     */
    private static ResourceBundle bundle = null;
    
    //  Audio device interaction constants
    static final int        MASTER_CHANNEL = -1;
    static final String     MASTER_CHANNEL_STR = "Master";
    /**
     * Shared empty array passed to setListData to empty the application channel lists when mixer
     * mode is off.
     */
    static final Object[]   EMPTYSET  = new Object[0];
    /**
     * -1 (master) until an application output channel is selected. The application playback
     * slider and mute changes are sent to this channel, and the record slider changes to
     * currSelectedRecChan, the channel selected in the application input list.
     */
    static int              currSelectedChan = MASTER_CHANNEL;
    static int              currSelectedRecChan = MASTER_CHANNEL;
    /**
     * Mirrors the device's mixer mode. The constructor sets it from getMixerMode, mixer_enabled_cb
     * sets it on device changes, and mixermodeItem_itemStateChanged sets it on user changes or
     * rolls it back when the change fails.
     */
    static boolean          currMixerMode;
    /**
     * Last known master playback mute state. play_muted_cb compares against it, so the checkbox is
     * only touched, and the ignore flag only raised, when the state actually differs.
     */
    static boolean          currPBMuted;
    /**
     * Result of jniInit. When false, the constructor disables the mixer-mode and
     * application-controls menu items, and both of their handlers return at once.
     */
    static boolean          mixer_supported;
    // set while the GUI itself changes the mixer mode or playback mute
    // state, so the resulting item event is not sent back to the device.
    static boolean          mixermodeIgnoreChange = false;
    static boolean          MPBMuteIgnoreChange = false;
    
    //  Audio internal constants
    static final int UNINIT_VALUE      = -1;
    /**
     * Every volume, gain and monitor slider spans 0 to 100.
     */
    static final int AUDIO_MIN_GAIN    = 0;
    static final int AUDIO_MAX_GAIN    = 100;
    /**
     * Balance sliders span 0 to 64, with 32 as the centre, which is also the starting position the
     * constructor gives them.
     */
    static final int AUDIO_LEFT_BALANCE = 0;
    static final int AUDIO_MID_BALANCE  = 32;
    static final int AUDIO_RIGHT_BALANCE= 64;
    /**
     * Mode flags passed to setChannelValue and getChannelValue. chan_slider_cb has a slider only
     * for PLAY_GAIN, RECORD_GAIN, PLAY_BAL and RECORD_BAL; any other mode falls to its default
     * branch and is dropped.
     */
    static final int AM_PLAY_GAIN       =  1;
    static final int AM_RECORD_GAIN     =  2;
    static final int AM_MONITOR_GAIN    =  4;
    static final int AM_RESERVE_GAIN    =  8;
    static final int AM_PLAY_BAL	=  16;
    static final int AM_RECORD_BAL	=  32;
    /**
     * Output port bits, one per port, as in the masks returned by getAvailPorts(1),
     * getActivePorts(1) and getModPorts(1).
     */
    static final int AUDIO_NONE    = 0x00000000;
    static final int AUDIO_SPEAKER = 0x00000001;
    static final int AUDIO_HEADPHONE = 0x00000002;
    static final int AUDIO_LINE_OUT = 0x00000004;
    static final int AUDIO_SPDIF_OUT = 0x00000008;
    static final int AUDIO_AUX1_OUT = 0x00000010;
    static final int AUDIO_AUX2_OUT = 0x00000020;
                                       
    /**
     * Input port bits for the mode-2 masks. AUDIO_CD and AUDIO_INTERNAL_CD_IN share the same bit.
     */
    static final int AUDIO_MICROPHONE = 0x00000001;
    static final int AUDIO_LINE_IN    = 0x00000002;
    static final int AUDIO_CD         = 0x00000004;
    static final int AUDIO_INTERNAL_CD_IN = 0x00000004;
    static final int AUDIO_SPDIF_IN   = 0x00000008;
    static final int AUDIO_AUX1_IN    = 0x00000010;
    static final int AUDIO_AUX2_IN    = 0x00000020;
    static final int AUDIO_CODEC_LOOPB_IN = 0x00000040;
    static final int AUDIO_SUNVTS     = 0x00000080;
    /**
     * Number of bit positions buildCheckableItems scans in each port mask, one for each bit of a
     * Java int.
     */
    static final int sizeOfInt = 32;
    
    /**
     * Indexed by the encoding code in the status array. Index 0 has an empty name, and updateNow
     * shows "Unknown" for any code outside 0..3.
     */
    static final String [] Encoding = { "", "u-law", "A-law", "linear PCM" } ;
        
    //  Fonts used in main panel
    Font plain8  = new Font("Dialog", Font.PLAIN, 8);
    /**
     * The constructor applies bold12 to the menus, tab titles, panel titles and mute boxes.
     */
    Font plain10 = new Font("Dialog", Font.PLAIN, 10);
    Font plain12 = new Font("Dialog", Font.PLAIN, 12);
    Font plain14 = new Font("Dialog", Font.PLAIN, 14);
    Font bold8   = new Font("dialog.bold", Font.PLAIN, 8);
    Font bold10  = new Font("dialog.bold", Font.PLAIN, 10);
    Font bold12  = new Font("dialog.bold", Font.PLAIN, 12);
    Font bold14  = new Font("dialog.bold", Font.PLAIN, 14);
    
    // Components for the main AudioControl panel.
    static JTabbedPane        JTabbedPane1 = new JTabbedPane();
    /**
     * The components are static so the static JNI callbacks can reach them without an AudioControl
     * instance. The constructor lays them out and attaches listeners to them.
     */
    static JPanel             PlaybackPanel = new JPanel();
    static JPanel             MPBPanel = new JPanel();
    static JLabel             JLabel1  = new JLabel();
    static JScrollPane        JScrollPane1 = new JScrollPane();
    /**
     * Check list of output ports. The constructor builds it from port data, and play_ports_cb
     * replaces its contents whenever the native side reports a port change.
     */
    static CheckList          OutputList;
    static AudioSliderPanel   MPBVolSliderPanel;
    static AudioSliderPanel   AppPBVolSliderPanel;
    static AudioSliderPanel   MRecGainSliderPanel;
    static AudioSliderPanel   MRecMonitorSliderPanel;
    static AudioSliderPanel   AppRecGainSliderPanel;
    /**
     * These references are taken from their slider panels after the panels are built.
     * SliderSymChange tells the sliders apart by comparing against them.
     */
    static AudioSlider        MPBVolSlider;
    static AudioSlider        AppPBVolSlider;
    static AudioSlider        MRecGainSlider;
    static AudioSlider        MRecMonitorSlider;
    static BalanceSliderPanel MPBBalSliderPanel;
    static BalanceSliderPanel AppPBBalSliderPanel;
    static BalanceSliderPanel MRecBalSliderPanel;
    static BalanceSliderPanel AppRecBalSliderPanel;
    static AudioSlider        MPBBalSlider;
    static AudioSlider        AppPBBalSlider;
    static AudioSlider        MRecBalSlider;
    static AudioSlider        AppRecBalSlider;
    /**
     * Text labels showing each slider's number. SliderSymChange rewrites them on every change
     * event, including changes the program made itself.
     */
    static JLabel             MPBVolCurrentValue;
    static JLabel             AppPBVolCurrentValue;
    static JLabel             MRecGainCurrentValue;
    static JLabel             MRecMonitorCurrentValue;
    static JProgressBar       MRecGainProgressBar;
    static JCheckBox          MPBMuteCheckbox = new JCheckBox();
    static JPanel             AppPBPanel = new JPanel();
    static JLabel             JLabel3 = new JLabel();
    static JScrollPane        JScrollPane3 = new JScrollPane();
    /**
     * Holds channel strings from getChanList(1). AppListSelListener reads the channel number from
     * the characters after index 3 of the selected entry.
     */
    static JList              AppPBList = new JList();
    static JCheckBox          AppPBMuteCheckbox = new JCheckBox();
    static JPanel             RecordPanel = new JPanel();
    static JPanel             MRecPanel = new JPanel();
    static JLabel             JLabel2 = new JLabel();
    static JScrollPane        JScrollPane2 = new JScrollPane();
    /**
     * Radio list of input ports, built like OutputList but from the mode-2 masks, and refreshed by
     * record_ports_cb.
     */
    static RadioList          InputList;
    static JPanel             JPanel3 = new JPanel();
    static JPanel             AppRecPanel = new JPanel();
    static JLabel             JLabel4 = new JLabel();
    static JScrollPane        JScrollPane4 = new JScrollPane();
    static JList              AppRecList = new JList();
    static JProgressBar       AppRecGainProgressBar = new JProgressBar();
    static AudioSlider        AppRecGainSlider;
    static JLabel             AppRecGainCurrentValue;

    // Components for the top menubar
    static JMenuBar           AudioControlMenubar = new JMenuBar();
    static JMenu              fileMenu = new JMenu();
    /**
     * A checked item means mixer mode on. Its real state is loaded from the device near the end of
     * the constructor.
     */
    static JCheckBoxMenuItem  mixermodeItem = new JCheckBoxMenuItem();
    static JMenuItem          exitItem = new JMenuItem();
    static JMenu              viewMenu = new JMenu();
    static JCheckBoxMenuItem  appcontrolsItem = new JCheckBoxMenuItem();
    static JMenuItem          statusItem = new JMenuItem();
    static JMenu              helpMenu = new JMenu();
    static JMenuItem          helpItem = new JMenuItem();
    static JMenuItem          aboutItem = new JMenuItem();

    // help items...
    HelpBroker                helpBroker = null;
    /**
     * Stays null, along with helpBroker, when the help classes are missing or AudioControlHelp
     * returns no broker. In that case neither the Help menu item nor the status window's Help
     * button gets a listener.
     */
    ActionListener            helpBrokerListener;
    private static String     classname ;
    /**
     * Used in the constructor to test whether javax.help.HelpSet can be loaded before any help
     * objects are created.
     */
    private static GeneralClassLoader loader ;
    boolean                   noHelpJar = false;

    static {
	// Loaded when the class initialises, before main runs, so every native method below is bound
	// before the constructor's first jniInit call. A missing library throws UnsatisfiedLinkError
	// at this point.
	System.loadLibrary("AudioControl") ;
    }

    //  Native methods (JNI)
    public static native boolean    jniInit(String audiodev, boolean debug);
    public static native void       jniLoop();
    /**
     * In every shown call that passes a StringBuffer, a non-empty buffer afterwards means an
     * error, and its text is shown in a warning dialog where the caller checks it.
     */
    public static native float []   getStatusInfo(int curr_selected_chan, StringBuffer status);
    public static native void       setPlayVol(int value);
    public static native int        getPlayVol();
    public static native void       setPlayBal(int value);
    public static native int        getPlayBal();
    public static native void       setChannelValue(int currSelChan, int value, int mode);
    public static native int        getChannelValue(int currSelChan, int mode);
    /**
     * In the shown calls, mode 1 fills playback widgets and mode 2 record widgets, and
     * getChanList(3) fills the status window's channel list.
     */
    public static native Object []  getPortNames(int mode);
    public static native int        getAvailPorts(int mode);
    public static native int        getModPorts(int mode);
    public static native int        getActivePorts(int mode);
    public static native void       setActivePorts(int mode, int thisPort, boolean turn_on);
    public static native Object []  getChanList(int mode, StringBuffer status);
    public static native void       setRecGain(int value);
    public static native int        getRecGain();
    public static native void       setRecBal(int value);
    public static native int        getRecBal();
    public static native void       setMonGain(int value);
    public static native int        getMonGain();
    public static native void       setPlayMuted(boolean muted);
    public static native boolean    getPlayMuted(StringBuffer status);
    public static native void       setChannelMuted(int currSelChan, boolean muted);
    public static native boolean    getChannelMuted(int currSelChan, StringBuffer status);
    public static native String     setMixerMode(boolean active);
    public static native boolean    getMixerMode();
    public static native boolean    supportsPlay();
    public static native boolean    supportsRecord();
    public static native void       enableSIGPOLL();
    public static native void       disableSIGPOLL();
    public static native void       mimicSIGPOLL();
    	     
    public AudioControl()
    {
        // First attempt cross-tier audio initialization
        mixer_supported = jniInit(audio_device, Debug.getDebug());
    
        //  Set frame title
        setTitle(localize("ProgramTitle"));
        
        // Dispose if close requested
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        
	getContentPane().setLayout(new BorderLayout());
        
        // Set fonts on components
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
                
        //  Setup the top menubar
        fileMenu.setText(localize("File"));
        fileMenu.setActionCommand("File");
        fileMenu.setMnemonic(localizeChar("FileMnemonic"));
	mixermodeItem.setText(localize("Mixermode"));
        mixermodeItem.setActionCommand("Mixer mode");
        mixermodeItem.setMnemonic(localizeChar("MixermodeMnemonic"));
        mixermodeItem.setOpaque(false);
        // These two calls leave the item unchecked. The item listener is not attached yet, so no
        // mode change reaches the device here.
        mixermodeItem.setState(true);
        mixermodeItem.setSelected(false);
	exitItem.setText(localize("Exit"));
        exitItem.setActionCommand("Exit");
        exitItem.setMnemonic(localizeChar("ExitMnemonic"));
        exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, 
                                InputEvent.ALT_MASK));
        viewMenu.setText(localize("View"));
        viewMenu.setActionCommand("Edit");
        viewMenu.setMnemonic(localizeChar("ViewMnemonic"));
	appcontrolsItem.setText(localize("AppCtrls"));
        // CheckBoxMenuListener tells its two items apart by source object, not by action command,
        // so this repeated command string does not affect dispatch.
        appcontrolsItem.setActionCommand("Mixer mode");
        appcontrolsItem.setMnemonic(localizeChar("AppCtrlsMnemonic"));
        appcontrolsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, 
                                       InputEvent.CTRL_MASK));
        appcontrolsItem.setOpaque(false);
        // Starts unchecked, so the application panels are not in the layout. main may check it
        // later for -ac, once the listener is attached to add the panels.
        appcontrolsItem.setState(false);
        appcontrolsItem.setSelected(false);
	statusItem.setText(localize("Status"));
        statusItem.setActionCommand("Status...");
        statusItem.setMnemonic(localizeChar("StatusMnemonic")); 
        statusItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
                                  InputEvent.CTRL_MASK));
        helpMenu.setText(localize("Help"));
        helpMenu.setMnemonic(localizeChar("HelpMnemonic"));
	helpMenu.setHorizontalTextPosition(SwingConstants.RIGHT);
	helpItem.setText(localize("HelpItem"));
        helpItem.setActionCommand("Help");
        helpItem.setMnemonic(localizeChar("HelpItemMnemonic"));
	aboutItem.setText(localize("About"));
        aboutItem.setActionCommand("AboutAudioControl");
        aboutItem.setMnemonic(localizeChar("AboutMnemonic"));
        fileMenu.add(mixermodeItem);
	fileMenu.add(new JSeparator());
        fileMenu.add(exitItem);
        viewMenu.add(appcontrolsItem);
	viewMenu.add(new JSeparator());
	viewMenu.add(statusItem);
	helpMenu.add(helpItem);
	helpMenu.add(new JSeparator());
	helpMenu.add(aboutItem);
        AudioControlMenubar.add(fileMenu);
	AudioControlMenubar.add(viewMenu);
	AudioControlMenubar.add(Box.createHorizontalGlue());
	AudioControlMenubar.add(helpMenu);
        setJMenuBar(AudioControlMenubar);
        
        // Each tab has one or more Audio Slider Panels.
        String volumeLabel = localize("Volume");
        String gainLabel = localize("Gain");
        String monitorLabel = localize("Monitor");
        // The volume and gain panels span AUDIO_MIN_GAIN..AUDIO_MAX_GAIN, that is 0..100. The
        // trailing numbers go to AudioSliderPanel unchanged.
        MPBVolSliderPanel = new AudioSliderPanel(volumeLabel, AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
        AppPBVolSliderPanel = new AudioSliderPanel(volumeLabel, AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
        MRecGainSliderPanel = new AudioSliderPanel(gainLabel, AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
        MRecMonitorSliderPanel = new AudioSliderPanel(monitorLabel, AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
        AppRecGainSliderPanel = new AudioSliderPanel(gainLabel, AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
        String balanceLabel = localize("Balance");
        // The balance panels span 0..64, and the centre value 32 is passed for both trailing
        // arguments.
        MPBBalSliderPanel = new BalanceSliderPanel(balanceLabel, AUDIO_LEFT_BALANCE, AUDIO_RIGHT_BALANCE, AUDIO_MID_BALANCE, AUDIO_MID_BALANCE);
        AppPBBalSliderPanel = new BalanceSliderPanel(balanceLabel, AUDIO_LEFT_BALANCE, AUDIO_RIGHT_BALANCE, AUDIO_MID_BALANCE, AUDIO_MID_BALANCE);
        MRecBalSliderPanel = new BalanceSliderPanel(balanceLabel, AUDIO_LEFT_BALANCE, AUDIO_RIGHT_BALANCE, AUDIO_MID_BALANCE, AUDIO_MID_BALANCE);
        AppRecBalSliderPanel = new BalanceSliderPanel(balanceLabel, AUDIO_LEFT_BALANCE, AUDIO_RIGHT_BALANCE, AUDIO_MID_BALANCE, AUDIO_MID_BALANCE);

        //  Setup the tabbed pane 
	PlaybackPanel.setLayout(new BoxLayout(PlaybackPanel, BoxLayout.X_AXIS));
        // The Playback tab is added only when the device supports playback. The panel is still
        // built, so the listeners and callbacks always have widgets to work on.
        if(supportsPlay())
            JTabbedPane1.addTab(localize("Playback"), PlaybackPanel);
        PlaybackPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        MPBPanel.setLayout(new BoxLayout(MPBPanel, BoxLayout.Y_AXIS));
        PlaybackPanel.add(MPBPanel);
        PlaybackPanel.add(Box.createHorizontalGlue());
        // The empty border is then wrapped inside an etched one, giving an etched outline with 5
        // pixels of padding inside it.
        MPBPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        MPBPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                           MPBPanel.getBorder()));
        JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel1.setText(localize("MPBPanelTitle"));
        JLabel1.setAlignmentX(0.5F);
        MPBPanel.add(JLabel1);
        JLabel1.setForeground(java.awt.Color.black);
        JScrollPane1.setOpaque(true);
        JScrollPane1.setPreferredSize(listDim);
        // Capping the maximum at the preferred size keeps the Y-axis BoxLayout from stretching the
        // list vertically.
        JScrollPane1.setMaximumSize(JScrollPane1.getPreferredSize());
        MPBPanel.add(JScrollPane1);
        // Each item pairs a port name with its active and modifiable bits, and keeps its bit
        // position as its ID for later setActivePorts calls.
        OutputList = new CheckList(buildCheckableItems((String[])getPortNames(1),
                                              getAvailPorts(1), getActivePorts(1),
                                              getModPorts(1)));
        JScrollPane1.getViewport().setView(OutputList);
        MPBPanel.add(Box.createRigidArea(new Dimension(0,5)));
        MPBPanel.add(MPBVolSliderPanel);
        MPBPanel.add(Box.createRigidArea(new Dimension(0,5)));
        MPBPanel.add(MPBBalSliderPanel);
        MPBVolSlider = MPBVolSliderPanel.getSlider();
        MPBVolCurrentValue = MPBVolSliderPanel.getValueLabel();
        MPBBalSlider = MPBBalSliderPanel.getSlider();
        MPBPanel.add(Box.createRigidArea(new Dimension(0,5)));
        MPBMuteCheckbox.setHorizontalAlignment(SwingConstants.CENTER);
        MPBMuteCheckbox.setText(localize("Mute"));
        MPBMuteCheckbox.setActionCommand("Mute");
        MPBMuteCheckbox.setAlignmentX(0.5F);
        MPBPanel.add(MPBMuteCheckbox);
        Debug.setBorder(PlaybackPanel, java.awt.Color.red);
        Debug.setBorder(MPBPanel, java.awt.Color.red);
        Debug.setBorder(JLabel1, java.awt.Color.blue);
        Debug.setBorder(JScrollPane1, java.awt.Color.blue);
        Debug.setBorder(MPBMuteCheckbox, java.awt.Color.blue);
        AppPBPanel.setLayout(new BoxLayout(AppPBPanel, BoxLayout.Y_AXIS));
        AppPBPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        AppPBPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                             AppPBPanel.getBorder()));
        JLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel3.setText(localize("AppPBPanelTitle"));
        JLabel3.setLabelFor(AppPBList);
        JLabel3.setAlignmentX(0.5F);
        AppPBPanel.add(JLabel3);
        JLabel3.setForeground(java.awt.Color.black);
        JScrollPane3.setOpaque(true);
        JScrollPane3.setPreferredSize(listDim);
        JScrollPane3.setMaximumSize(JScrollPane3.getPreferredSize());
        AppPBPanel.add(JScrollPane3);
        JScrollPane3.getViewport().add(AppPBList);
        AppPBPanel.add(Box.createRigidArea(new Dimension(0,5)));
        AppPBPanel.add(AppPBVolSliderPanel);
        AppPBPanel.add(Box.createRigidArea(new Dimension(0,5)));
        AppPBPanel.add(AppPBBalSliderPanel);
        AppPBVolSlider = AppPBVolSliderPanel.getSlider();
        // The application controls start disabled, because no application channel is selected yet.
        AppPBVolSlider.setEnabled(false);
        AppPBVolCurrentValue = AppPBVolSliderPanel.getValueLabel();
        AppPBVolCurrentValue.setEnabled(false);
        AppPBBalSlider = AppPBBalSliderPanel.getSlider();
        AppPBBalSlider.setEnabled(false);
        AppPBPanel.add(Box.createRigidArea(new Dimension(0,5)));
        AppPBMuteCheckbox.setHorizontalAlignment(SwingConstants.CENTER);
        AppPBMuteCheckbox.setText(localize("Mute"));
        AppPBMuteCheckbox.setActionCommand("Mute");
        AppPBMuteCheckbox.setAlignmentX(0.5F);
        AppPBPanel.add(AppPBMuteCheckbox);
        AppPBMuteCheckbox.setEnabled(false);
        Debug.setBorder(AppPBPanel, java.awt.Color.red);
        Debug.setBorder(JLabel3, java.awt.Color.blue);
        Debug.setBorder(JScrollPane3, java.awt.Color.blue);
        Debug.setBorder(AppPBMuteCheckbox, java.awt.Color.blue);
        RecordPanel.setLayout(new BoxLayout(RecordPanel, BoxLayout.X_AXIS));
        // Like the Playback tab, the Record tab is added only when the device supports recording,
        // but its panel is always built.
        if(supportsRecord())
            JTabbedPane1.addTab(localize("Record"), RecordPanel);
        RecordPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        MRecPanel.setLayout(new BoxLayout(MRecPanel, BoxLayout.Y_AXIS));
        RecordPanel.add(MRecPanel);
        RecordPanel.add(Box.createHorizontalGlue());
        MRecPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        MRecPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                                          MRecPanel.getBorder()));
        RecordPanel.setVisible(false);
        JLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel2.setText(localize("MRecPanelTitle"));
        JLabel2.setAlignmentX(0.5F);
        MRecPanel.add(JLabel2);
        JLabel2.setForeground(java.awt.Color.black);
        JScrollPane2.setOpaque(true);
        JScrollPane2.setPreferredSize(listDim);
        JScrollPane2.setMaximumSize(JScrollPane2.getPreferredSize());
        MRecPanel.add(JScrollPane2);
        InputList = new RadioList(buildCheckableItems((String[])getPortNames(2),
                                              getAvailPorts(2), getActivePorts(2),
                                              getModPorts(2)));
        JScrollPane2.getViewport().add(InputList);
        MRecPanel.add(Box.createRigidArea(new Dimension(0,5)));
        JPanel3.setLayout(new BoxLayout(JPanel3, BoxLayout.X_AXIS));
        JPanel3.add(MRecGainSliderPanel);
        if(supportsPlay()) // monitoring needs a playback path
            JPanel3.add(MRecMonitorSliderPanel);
        MRecPanel.add(JPanel3);
        MRecMonitorSlider = MRecMonitorSliderPanel.getSlider();
        MRecGainSlider = MRecGainSliderPanel.getSlider();
        MRecGainCurrentValue = MRecGainSliderPanel.getValueLabel();
        MRecMonitorCurrentValue = MRecMonitorSliderPanel.getValueLabel();
        MRecBalSlider = MRecBalSliderPanel.getSlider();
        MRecPanel.add(Box.createRigidArea(new Dimension(0,5)));
        MRecPanel.add(MRecBalSliderPanel);
        MRecPanel.add(Box.createVerticalStrut(30));
        Debug.setBorder(RecordPanel, java.awt.Color.red);
        Debug.setBorder(MRecPanel, java.awt.Color.red);
        Debug.setBorder(JLabel2, java.awt.Color.blue);
        Debug.setBorder(JScrollPane2, java.awt.Color.blue);
        Debug.setBorder(JPanel3, java.awt.Color.red);
        AppRecPanel.setLayout(new BoxLayout(AppRecPanel, BoxLayout.Y_AXIS));
        AppRecPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        AppRecPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
                                    AppRecPanel.getBorder()));
        JLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel4.setText(localize("AppRecPanelTitle"));
        JLabel4.setLabelFor(AppRecList);
        JLabel4.setAlignmentX(0.5F);
        AppRecPanel.add(JLabel4);
        JLabel4.setForeground(java.awt.Color.black);
        JScrollPane4.setOpaque(true);
        JScrollPane4.setPreferredSize(listDim);
        JScrollPane4.setMaximumSize(JScrollPane4.getPreferredSize());
        AppRecPanel.add(JScrollPane4);
        JScrollPane4.getViewport().add(AppRecList);
        AppRecPanel.add(Box.createRigidArea(new Dimension(0,5)));
        AppRecPanel.add(AppRecGainSliderPanel);
        AppRecGainSlider = AppRecGainSliderPanel.getSlider();
        AppRecGainSlider.setEnabled(false);
        AppRecGainCurrentValue = AppRecGainSliderPanel.getValueLabel();
        AppRecGainCurrentValue.setEnabled(false);
        AppRecBalSlider = AppRecBalSliderPanel.getSlider();
        AppRecBalSlider.setEnabled(false);
        AppRecPanel.add(Box.createRigidArea(new Dimension(0,5)));
        AppRecPanel.add(AppRecBalSliderPanel);
        AppRecPanel.add(Box.createVerticalStrut(30));
        Debug.setBorder(AppRecPanel, java.awt.Color.red);
        Debug.setBorder(JLabel4, java.awt.Color.blue);
        Debug.setBorder(JScrollPane4, java.awt.Color.blue);
        // At least one tab must exist. With neither playback nor record supported,
        // getComponentAt(0) throws IndexOutOfBoundsException, which propagates to main's catch and
        // exits with status 1.
        JTabbedPane1.setSelectedIndex(0);
        JTabbedPane1.setSelectedComponent(JTabbedPane1.getComponentAt(0));
        getContentPane().add(JTabbedPane1, BorderLayout.CENTER);

	loader = GeneralClassLoader.ourLoader;

	// Loading HelpSet through the loader decides whether help is set up at all; a
	// ClassNotFoundException only prints a message and help stays off.
	try {
		 loader.loadClass("javax.help.HelpSet") ;
	} catch (ClassNotFoundException ex) {
		noHelpJar = true;
		System.err.println(progname + colon +
			localize("jarfiles")) ;
	}
	if ( ! noHelpJar ) {
	    	helpBroker = AudioControlHelp.getHelpBroker();
	    	if (helpBroker != null) {
			helpBrokerListener = new CSH.DisplayHelpFromSource(helpBroker);
	    	}
	}
        
        //  Listen for menu/checkbox events
        CheckBoxMenuListener cbmChange = new CheckBoxMenuListener();
        mixermodeItem.addItemListener(cbmChange);
        appcontrolsItem.addItemListener(cbmChange);
        
        //  Listen for checkbox events
        CheckBoxListener cbChange = new CheckBoxListener();
        MPBMuteCheckbox.addItemListener(cbChange);
        AppPBMuteCheckbox.addItemListener(cbChange);
        
        //  Set up windowing listener for this window.
        addWindowListener(new SymWindow(this));
	
	//  Set up action listeners 
        SymAction lSymAction = new SymAction();
        exitItem.addActionListener(lSymAction);
        statusItem.addActionListener(lSymAction);
        aboutItem.addActionListener(lSymAction);
	if (helpBroker != null) {
            helpItem.addActionListener(helpBrokerListener);
	}
        
        //  Set up state change listeners 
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
        
        //  Set up list selection listeners 
        AppListSelListener alsvChanged = new AppListSelListener();
	AppPBList.addListSelectionListener(alsvChanged);
        AppRecList.addListSelectionListener(alsvChanged);
        OutputListSelListener olsvChanged = new OutputListSelListener();
	OutputList.addListSelectionListener(olsvChanged);
        InputListSelListener ilsvChanged = new InputListSelListener();
	InputList.addListSelectionListener(ilsvChanged);
        
        // set initial device state
        if(mixer_supported){
            currMixerMode = getMixerMode();
            mixermodeItem.setSelected(currMixerMode);
            // The application value labels are filled directly, because no change event has yet
            // fired for these sliders to write their text.
            AppPBVolCurrentValue.setText(String.valueOf(AppPBVolSlider.getValue()));
            AppRecGainCurrentValue.setText(String.valueOf(AppRecGainSlider.getValue()));
                
            // In mixer mode the channel lists come from the device, and updateChannelList also
            // selects their last entries. Otherwise the lists are emptied.
            if(currMixerMode){
                updateChannelList();
            }
            else{
                AppPBList.setListData(EMPTYSET);
                AppRecList.setListData(EMPTYSET);
            }
        }
        else{
            // Without mixer support both mixer menu items are disabled, and their handlers also
            // return early if somehow invoked.
            mixermodeItem.setEnabled(false);
            appcontrolsItem.setEnabled(false);
        }
        // Load the current device values into the sliders and their
        // value labels; a value of -1 (no device) is ignored by the callbacks.
        MPBVolSlider.ignoreChange = false;
        // Each label is set explicitly after its callback. When the device value equals the
        // slider's starting value, the callback does not move the slider, so no change event would
        // write the label. Example: a 50 from getPlayVol when the slider already shows 50.
        play_volume_cb(getPlayVol());
        MPBVolCurrentValue.setText(String.valueOf(MPBVolSlider.getValue()));
        MPBBalSlider.ignoreChange = false;
        play_balance_cb(getPlayBal());
        // A non-empty buffer after getPlayMuted means the read failed; the checkbox still takes
        // the returned value and a warning is shown.
        StringBuffer status = new StringBuffer(0);
        currPBMuted = getPlayMuted(status);
        MPBMuteCheckbox.setSelected(currPBMuted);
        if(status.length() != 0)
        {
            JOptionPane.showMessageDialog(AudioControl.this, 
                    localize("Error getting device status.") + newline + 
                    localize("Error") + status,
                    localize("Error"), JOptionPane.WARNING_MESSAGE); 
        }
        MRecGainSlider.ignoreChange = false;
        record_gain_cb(getRecGain());
        MRecGainCurrentValue.setText(String.valueOf(MRecGainSlider.getValue()));
        MRecBalSlider.ignoreChange = false;
        record_balance_cb(getRecBal());
        MRecMonitorSlider.ignoreChange = false;
        monitor_gain_cb(getMonGain());
        MRecMonitorCurrentValue.setText(String.valueOf(MRecMonitorSlider.getValue()));
    }
    
    //  main function to start the system audio...
    public static void main(String args[])
    {
        try {
            // Passed to Xsession.WMcommand once the frame is visible.
            String cmd_str = new String("/usr/dt/bin/sdtaudiocontrol");
            
            audio_device = new String("/dev/audio");
            
            // 
            // Parse the command line and invoke applicable constructors.
            //
            for (int i = 0; i < args.length; i++) {
	        // "-d" takes the next argument as the device path by pre-incrementing i. If "-d" is
	        // the last argument, the index runs past the array, and the catch below prints the
	        // trace and exits with status 1.
	        if (args[i].equals("-d")) {
	            audio_device = new String(args[++i]);
	        }
	        else if (args[i].equals("-ac")) {
	            appctrls = true;
	        }
	        else if (args[i].equals("-debug")) {
	            // The debug switches are set before the constructor runs, so jniInit receives
	            // Debug.getDebug() and Debug.setBorder outlines the panels.
	            Debug.setDebug();
	        }
	        else if (args[i].equals("-dGUI")) {
	            Debug.setDebugGUI();
	        }
	        else {
	            System.err.println(progname + 
	                colon + localize("Invalid argument") + " " +
                        args[i] + " - " +  localize("ignored") + ".");
	        }
            }
            // The frame is made non-resizable before pack, and appcontrolsItem_itemStateChanged
            // repacks it whenever the application panels are added or removed.
            theAudioControl = new AudioControl();
            theAudioControl.setResizable(false);
            theAudioControl.pack();
            theAudioControl.setVisible(true);
            theAudioControl.setIconImage(APPICON);
            Xsession.WMcommand(theAudioControl, cmd_str);
        
            //  Based on the -ac option we determine how to setup the UI
            if(mixer_supported && appctrls){
                appcontrolsItem.setState(appctrls);
            }
        
            // Finally, enter the native event loop.
            jniLoop();
        } 
        catch (Exception e) {
            // Any exception from setup or the native loop ends the process with status 1 after
            // printing its stack trace.
            Debug.println("General Exception found");
            System.err.println(progname + ": " + 
                "Exception encountered, printing stacktrace");
            e.printStackTrace();
            System.exit(1);
        }
    }

    //  Take a list of strings and build an array of CheckableItems 
    private static CheckableItem[] buildCheckableItems(String[] strs, 
        int avail, int active, int mod)
    {
        // Maps the set bits of avail, from bit 0 upward, onto strs in order; each item's ID is its
        // bit position. Example: avail 0x5 gives strs[0] with ID 0 and strs[1] with ID 2, with bit
        // 1 skipped.
        int          count;
        int          j;
        CheckableItem[]     cb_array;
        boolean      next_avail;
        boolean      next_active;
        boolean      next_mod;
        
        // The array is sized by the name count. Fewer available bits than names leave trailing
        // null entries, and more available bits than names overrun strs and throw.
        cb_array = new CheckableItem[strs.length];
        // The arithmetic shift still reaches bit 31, because only the lowest bit is kept after
        // each shift.
        for(count = 0, j=0; j<sizeOfInt; j++){
            next_avail = (((avail >> j) &0x1) != 0);
            next_active = (((active >> j) &0x1) != 0);
            next_mod= (((mod >> j) &0x1) != 0);
            if(next_avail == true){
                // call localize since these strings come back from native code.
                cb_array[count] = new CheckableItem(localize(strs[count]), next_active, next_mod, j);
                count++;
            }
        }
        return cb_array;
    }
                
    /**
     * Returns the bundle's string for key, or the key itself when it is missing, so an
     * untranslated key appears as its own text. Only MissingResourceException is caught.
     */
    public static String localize(String key) 
    {
        String value = null;
        
        getLocaleBundle();

        try {
            value = (String)bundle.getObject(key);
        } catch (MissingResourceException e) {
            value = key;
        }
        
        return(value);
    }

    /**
     * Reads an Integer resource as a mnemonic key code; a missing key gives 0.
     */
    public static int localizeChar(String key) 
    {
        int value = 0;

        getLocaleBundle();
        try {
            value = ((Integer)bundle.getObject(key)).intValue();
        } catch (MissingResourceException e) {
            value = 0;
        }

        return(value);
    }

    /**
     * Returns the raw resource object, or null when the key is missing.
     */
    public static Object localizeObject(String key) 
    {
        Object value = null;

        getLocaleBundle();
        try {
            value = bundle.getObject(key);
        } catch (MissingResourceException e) {
            value = null;
        }

        return(value);
    }

    /**
     * Synchronized so concurrent first calls load the bundle once. The default locale is read at
     * that first load only, and a missing bundle ends the process with status 1.
     */
    private static synchronized void getLocaleBundle() 
    {
        Locale currentLocale = Locale.getDefault();

        if (bundle == null) {
            try {
                bundle = ResourceBundle.getBundle("com.sun.audiocontrol." +
                         "locale.AudioControlMsgs", currentLocale);
            }
            catch (MissingResourceException e) {
                System.err.println(progname + colon +
                    "Localization data unavailable");
	        System.exit(1);
            }
        }
    }
    
    //------  jni callback routines  -----//
    //---- these route the various audio
    //---- driver callbacks to the ui.
    public static void update_status_cb()
    {
       // Redraws the status window from a fresh getStatusInfo read through updateNow.
       theAudioStatus.updateNow();
    }

    /**
     * -1 (unreadable) and the slider's current value are both skipped. Setting an unchanged value
     * fires no change event, so a raised ignoreChange would then linger and swallow the user's
     * next move. When the value does change, SliderSymChange updates the label, clears the flag
     * and does not call setPlayVol.
     */
    public static void play_volume_cb(int newValue)
    {
        if((newValue != UNINIT_VALUE) && (newValue != MPBVolSlider.getValue())){
           MPBVolSlider.ignoreChange = true;
           MPBVolSlider.setValue(newValue);
        }
    }
    
    /**
     * Same pattern as play_volume_cb, for the master playback balance slider.
     */
    public static void play_balance_cb(int newValue)
    {
        if((newValue != UNINIT_VALUE) && (newValue != MPBBalSlider.getValue())){
           MPBBalSlider.ignoreChange = true;
           MPBBalSlider.setValue(newValue);
        }
    }
    
    /**
     * Playback modes update only when chan is the selected playback channel, and record modes only
     * when it is the selected record channel. Example: chan 5, value 40, AM_RECORD_GAIN,
     * currSelectedRecChan 5 and slider at 30 raise the flag and move the slider to 40. Unlike the
     * master callbacks, there is no -1 check here.
     */
    public static void chan_slider_cb(int chan, int newValue, int mode)
    {
        AudioSlider localAppSlider = null;
        int shownChan = currSelectedChan;
        switch(mode){
        case AM_PLAY_GAIN:
             localAppSlider = AppPBVolSlider;
             break;
        case AM_RECORD_GAIN:
             localAppSlider = AppRecGainSlider;
             shownChan = currSelectedRecChan;
             break;
        case AM_PLAY_BAL:
             localAppSlider = AppPBBalSlider;
             break;
        case AM_RECORD_BAL:
             localAppSlider = AppRecBalSlider;
             shownChan = currSelectedRecChan;
             break;
        default: return;
        }
        if((chan == shownChan) && (newValue != localAppSlider.getValue())){
           localAppSlider.ignoreChange = true;
           localAppSlider.setValue(newValue);
        }
    }
    
    /**
     * Unlike the master mute, AppPBMuteCheckbox has no ignore flag. This setSelected therefore
     * reaches AppPBMuteItem_itemStateChanged, which passes the same value to setChannelMuted.
     */
    public static void chan_muted_cb(int chan, boolean newValue)
    {
        if((chan == currSelectedChan) && (newValue != AppPBMuteCheckbox.isSelected())){
           AppPBMuteCheckbox.setSelected(newValue);
        }
    }
    
    /**
     * The argument is not used; both application lists and the status list are re-read from the
     * device.
     */
    public static void chan_list_cb(int newValue)
    {
        updateChannelList();
        updateStatusChannelList();
    }
    
    /**
     * Same pattern as play_volume_cb, for the master record gain slider.
     */
    public static void record_gain_cb(int newValue)
    {
        if((newValue != UNINIT_VALUE) && (newValue != MRecGainSlider.getValue())){
           MRecGainSlider.ignoreChange = true;
           MRecGainSlider.setValue(newValue);
        }
    }
    
    /**
     * Same pattern as play_volume_cb, for the master record balance slider.
     */
    public static void record_balance_cb(int newValue)
    {
        if((newValue != UNINIT_VALUE) && (newValue != MRecBalSlider.getValue())){
           MRecBalSlider.ignoreChange = true;
           MRecBalSlider.setValue(newValue);
        }
    }
    
    /**
     * Same pattern as play_volume_cb, for the monitor gain slider.
     */
    public static void monitor_gain_cb(int newValue)
    {
        if((newValue != UNINIT_VALUE) && (newValue != MRecMonitorSlider.getValue())){
           MRecMonitorSlider.ignoreChange = true;
           MRecMonitorSlider.setValue(newValue);
        }
    }
    
    /**
     * The ignore flag is raised only when the state differs, because setSelected with the current
     * state fires no item event. Turning mixer mode off disables both application control sets and
     * empties their lists. Either way the status channel list is rebuilt.
     */
    public static void mixer_enabled_cb(boolean newValue)
    {
        if(newValue != currMixerMode){
           mixermodeIgnoreChange = true;
           mixermodeItem.setSelected(newValue);
           currMixerMode = newValue;
        }
        if(currMixerMode == false){
            setEnableAppPBSliders(false);
            setEnableAppRecSliders(false);
        }
        if(currMixerMode){
            updateChannelList();
        }
        else{
            AppPBList.setListData(EMPTYSET);
            AppRecList.setListData(EMPTYSET);
        }
        updateStatusChannelList();
    }
    
    /**
     * Same guard as mixer_enabled_cb: the ignore flag goes up only when the checkbox will really
     * change. CheckBoxListener consumes it, so the device's own mute change is not sent back.
     */
    public static void play_muted_cb(boolean newValue)
    {
        if(newValue != currPBMuted){
           MPBMuteIgnoreChange = true;
           MPBMuteCheckbox.setSelected(newValue);
           currPBMuted = newValue;
        }
    }
    
    /**
     * Rebuilds every item from fresh names and masks rather than editing existing items; the
     * argument is not used.
     */
    public static void play_ports_cb(int newValue)
    {
        OutputList.setListData(buildCheckableItems((String[])getPortNames(1),
            getAvailPorts(1), getActivePorts(1), getModPorts(1)));
    }

    /**
     * Input-side counterpart of play_ports_cb.
     */
    public static void record_ports_cb(int newValue)
    {
        InputList.setListData(buildCheckableItems((String[])getPortNames(2),
            getAvailPorts(2), getActivePorts(2), getModPorts(2)));
    }
        
    /**
     * Selecting the last entry fires AppListSelListener, which sets the selected channel and loads
     * its values through updateChannelGUI. Clearing an emptied list leads to MASTER_CHANNEL, which
     * disables the controls.
     */
    public static void updateChannelList()
    {
        // Any error text these two calls write into dummy is discarded.
        StringBuffer dummy = new StringBuffer(0);
        String [] chPBList = (String [])getChanList(1, dummy);
        String [] chRecList = (String [])getChanList(2, dummy);
        AppPBList.setListData(chPBList);
        AppRecList.setListData(chRecList);
        // Select the last entry of each list, or clear an empty one.
        if(chPBList.length >= 1)
            AppPBList.setSelectedIndex(chPBList.length - 1);
        else
            AppPBList.clearSelection();
            
        // Same rule for the record list, which drives currSelectedRecChan.
        if(chRecList.length >= 1)
            AppRecList.setSelectedIndex(chRecList.length - 1);
        else
            AppRecList.clearSelection();
    }
    
    /**
     * Returns the channel names with the localized master name prepended, or only the master name
     * when chList is null. Example: two channel names give a three-entry array with master at
     * index 0.
     */
    public static String [] makeStatusChanList(String [] chList)
    {
        String [] newChList;
        
        if (chList != null) {
	    newChList = new String[chList.length + 1];
            newChList[0]  = localize(MASTER_CHANNEL_STR);
	    System.arraycopy(chList, 0, 
                newChList, 1, chList.length);
        }
        else {
	    newChList = new String[1];
	    newChList[0] = localize(MASTER_CHANNEL_STR);
        }
        return newChList;
    }
        
    /**
     * Does nothing until the status window exists. Selecting the last entry fires
     * StatusChanListSelListener, which switches statusCurrSelChan and requests a refresh; with no
     * channels that entry is master.
     */
    public static void updateStatusChannelList()
    {
        if(theAudioStatus == null)
            return;
        StringBuffer dummy = new StringBuffer(0);
        // Any error text from this getChanList call is discarded.
        String [] chList = makeStatusChanList((String [])getChanList(3, dummy));
        theAudioStatus.ChannelList.setListData(chList);
        // Select the last entry of the list.
        if(chList.length >= 1)
            theAudioStatus.ChannelList.setSelectedIndex(chList.length - 1);
    }
        
    
    /////////// event handling "plumbing" below
    //  Routines which handle window closing events
    static class SymWindow extends WindowAdapter
    {
        /**
         * Held so windowClosing acts only on events whose source is this frame.
         */
        private final AudioControl audioControl;

        SymWindow(AudioControl audioControl)
        {
            this.audioControl = audioControl;
        }

        public void windowClosing(WindowEvent event)
        {
            Object object = event.getSource();
            if (object == audioControl)
	        audioControl.AudioControl_windowClosing(event);
        }
    }

    /**
     * Any exception from the exit path is swallowed.
     */
    void AudioControl_windowClosing(WindowEvent event)
    {
        try {
            // Routine which handles the close out of the audiocontrol main win.
            //      (which is the main or console window for this operation)
	exitApplication(0);
        } catch (Exception e) {}
    }

    /**
     * Hides and disposes the frame, then ends the JVM with the given status; there is no return
     * from System.exit.
     */
    void exitApplication(int exitStatus)
    {
	setVisible(false);		// hide the Frame
	dispose();			// free the system resources
	System.exit(exitStatus);
    }
    
    //  Routines which handle menu button events
    class SymAction implements ActionListener
    {
        /**
         * Dispatches by comparing the event source with the static menu items. Help is not handled
         * here; its item goes straight to helpBrokerListener.
         */
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if (object == AudioControl.exitItem)
                exitItem_actionPerformed(event);
            else if (object == AudioControl.statusItem)
                statusItem_actionPerformed(event);
            else if (object == AudioControl.aboutItem)
                aboutItem_actionPerformed(event);
        }
    }

    void exitItem_actionPerformed(ActionEvent event)
    {
        try {
            // When exit selected from file menu, we shut down the UI.
	    exitApplication(0);
        } catch (Exception e) {}
    }

    void statusItem_actionPerformed(ActionEvent event)
    {
        // If the audiostatus window is not created, then let's build it.
        if (theAudioStatus == null) {
	    // Built once and reused; the window hides rather than disposes on close, so its widgets
	    // and selected channel survive between openings.
	    theAudioStatus = new AudioStatus(this);
	    theAudioStatus.setResizable(false);
            theAudioStatus.pack();
        }
        theAudioStatus.setVisible(true);
        // Restarts polling if Continuous was left checked, because closing the window stopped the
        // thread without unchecking the box.
        theAudioStatus.ContinuousUpdateIfNeeded();
    }
    
    void aboutItem_actionPerformed(ActionEvent event)
    {
        JOptionPane.showMessageDialog(AudioControl.this, 
            localize("AboutMsg"));
    }

    //  Routines which handle MPB checklist of available devices
    class OutputListSelListener implements ListSelectionListener
    {
        /**
         * The list acts as a row of toggles: a click asks the device to flip that port, and the
         * selection is then cleared so the same row can be clicked again.
         */
        public void valueChanged(ListSelectionEvent e) 
        {
            /* Make sure it's REALLY a select event */
            if (e.getValueIsAdjusting()) {
                return;
            }

            JList list = (JList) e.getSource();
            
	    // Clearing the selection fires another event with no selection, and this check makes that
	    // event do nothing.
	    if (!list.isSelectionEmpty()) {
                CheckableItem c = (CheckableItem)list.getSelectedValue();
                // Sends the opposite of the item's current checked state; the item itself is not
                // changed here, and its new state shows when play_ports_cb rebuilds the list.
                setActivePorts(1, c.getItemID(), !c.isSelected());
            }
            list.clearSelection();
        }
    }
    
    //  Routines which handle record list of input devices
    class InputListSelListener implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent e) 
        {
            /* Make sure it's REALLY a select event */
            if (e.getValueIsAdjusting()) {
	        return;
            }

            JList list = (JList) e.getSource();

	    if (!list.isSelectionEmpty()) {
                CheckableItem c =
                    (CheckableItem)list.getSelectedValue();
                // Same toggle request as the output list, with mode 2, for RadioList input items.
                setActivePorts(2, c.getItemID(), !c.isSelected());
            }
            list.clearSelection();
        }
    }
    
    //  Routines which handle App channel lists
    class AppListSelListener implements ListSelectionListener 
    {
        /**
         * Converts the selected entry into a channel number, records it for the list that fired,
         * and refreshes that list's controls.
         */
        public void valueChanged(ListSelectionEvent event) 
        {
            String  selItem = "EMPTY";
        
            /* Make sure it's REALLY a select event */
            if (event.getValueIsAdjusting()) {
	        return;
            }

            JList list = (JList) event.getSource();
        
            // selItem will change based on whether selection is
            // a mixer mode channel or master.
            int chan;
	    if (!list.isSelectionEmpty()) {
	        selItem = (String) list.getSelectedValue();
                if ((selItem == null) || (selItem.equals("EMPTY"))) 
                    chan = MASTER_CHANNEL;
                else {
                    // The number is taken from index 3 up to the first space at or after index 3.
                    // Example: "ab 7 x" gives a space at 4, so "7" is parsed and chan is 7. With
                    // no such space, substring throws; a non-numeric substring throws
                    // NumberFormatException.
                    int wsindex = selItem.indexOf(" ", 3);
                    String substr = selItem.substring(3, wsindex);
                    chan = Integer.parseInt(substr);
                }
            } else {
	        chan = MASTER_CHANNEL;
            }    
            // Each list keeps its own channel, so the two panels never control each other's.
            if (list.equals(AppRecList))
                currSelectedRecChan = chan;
            else
                currSelectedChan = chan;
            // Loads the chosen channel's current values into the sliders, or disables them for
            // master.
            updateChannelGUI(list, chan);
        } 
    }
    
    // This updates the values on the app controls panel.
    // NOTE: since a change of currSelChan will invoke this,
    // no need to explicitly call this anywhere else.
    void updateChannelGUI(JList list, int chan) {
        // A master selection only disables the controls and leaves their last values visible.
        if (list.equals(AppPBList)) {
            if(chan == MASTER_CHANNEL){
                setEnableAppPBSliders(false);
            }
            else{
                setEnableAppPBSliders(true);
                    
                // chan_slider_cb raises ignoreChange before each setValue that moves a slider, so
                // that loading a channel's stored value is not written back to that channel.
                chan_slider_cb(chan, getChannelValue(chan, AM_PLAY_GAIN), AM_PLAY_GAIN);
                chan_slider_cb(chan, getChannelValue(chan, AM_PLAY_BAL), AM_PLAY_BAL);
                StringBuffer status = new StringBuffer(0);
                AppPBMuteCheckbox.setSelected(getChannelMuted(chan, status));
                if(status.length() != 0)
                {
                    JOptionPane.showMessageDialog(AudioControl.this, 
                            localize("Error getting device status.") + newline + 
                            localize("Error") + status,
                            localize("Error"), JOptionPane.WARNING_MESSAGE); 
                }
            }
        }
        else 
            if (list.equals(AppRecList)) {
                // The record branch loads gain and balance only; the record side has no mute
                // checkbox.
                if(chan == MASTER_CHANNEL){
                    setEnableAppRecSliders(false);
                }
                else{
                    setEnableAppRecSliders(true);   
                    
                    chan_slider_cb(chan, getChannelValue(chan, AM_RECORD_GAIN), AM_RECORD_GAIN);
                    chan_slider_cb(chan, getChannelValue(chan, AM_RECORD_BAL), AM_RECORD_BAL);
                }
            }
    }
    
    /**
     * Toggles the application playback controls together; the value label dims with its slider.
     */
    static void setEnableAppPBSliders(boolean state)
    {
        AppPBVolSlider.setEnabled(state);
        AppPBBalSlider.setEnabled(state);
        AppPBVolCurrentValue.setEnabled(state);
        AppPBMuteCheckbox.setEnabled(state);
    }

    /**
     * Record-side counterpart without a mute box.
     */
    static void setEnableAppRecSliders(boolean state)
    {
        AppRecGainSlider.setEnabled(state);
        AppRecBalSlider.setEnabled(state);
        AppRecGainCurrentValue.setEnabled(state);
    }

    // checkbox listener for the master and application mute checkboxes
    class CheckBoxListener implements ItemListener
    {
        /**
         * For the master mute, a raised MPBMuteIgnoreChange is consumed by exactly one event,
         * which is then not forwarded. Application mute events are always forwarded.
         */
        public void itemStateChanged(ItemEvent event) 
        {
            JCheckBox item = (JCheckBox) event.getSource();
        
            if(item == MPBMuteCheckbox){
                if(!MPBMuteIgnoreChange)
                    MPBMuteItem_itemStateChanged(event);
                else
                    MPBMuteIgnoreChange = false;
            }
            else if(item == AppPBMuteCheckbox) {
                    AppPBMuteItem_itemStateChanged(event);
            }
        } 
    }
    
    // sample this silly mute check box...
    // status update will reflect the result of it actually happening.
    void MPBMuteItem_itemStateChanged(ItemEvent event) 
    {
        // currPBMuted is updated here too, so a later play_muted_cb reporting the same state does
        // not touch the checkbox.
        setPlayMuted(MPBMuteCheckbox.isSelected());
        currPBMuted = MPBMuteCheckbox.isSelected();
    }
    
    /**
     * Applies to whichever playback channel is selected; the checkbox is disabled while that is
     * MASTER_CHANNEL.
     */
    void AppPBMuteItem_itemStateChanged(ItemEvent event) 
    {
       setChannelMuted(currSelectedChan, AppPBMuteCheckbox.isSelected());
    }
    
    // checkboxmenu listener - dispatches changes of the mixer mode
    // and application controls menu items
    class CheckBoxMenuListener implements ItemListener
    {
        /**
         * mixermodeIgnoreChange is cleared by the one event it suppresses, so it must be raised
         * only right before a setSelected that really changes the item.
         */
        public void itemStateChanged(ItemEvent event) 
        {
            JCheckBoxMenuItem item = (JCheckBoxMenuItem) event.getSource();
        
            if(item == mixermodeItem){
                if(!mixermodeIgnoreChange)
                    mixermodeItem_itemStateChanged(event);
                else
                    mixermodeIgnoreChange = false;
            }
            else if(item == appcontrolsItem) {
                    appcontrolsItem_itemStateChanged(event, item);
            }
        } 
    }
    
    void mixermodeItem_itemStateChanged(ItemEvent event) 
    {
        // A no-op without mixer support, since the device cannot switch modes.
        if(!mixer_supported)
        {
            return;
	}
        // The item has already toggled when this runs, so its state is the mode being requested.
        boolean mixermode = mixermodeItem.isSelected();
        String status = setMixerMode(mixermode);
        // Anything other than the exact reply "SUCCESS" counts as a failure. The menu item and
        // currMixerMode are then put back to the previous mode, and the reply is shown. The
        // ignore flag keeps the item's own event from sending the old mode to the device again.
        if(!status.equals("SUCCESS")){
            JOptionPane.showMessageDialog(AudioControl.this, 
                "Error setting audio mixer mode" + colon + status, 
                "Error", JOptionPane.WARNING_MESSAGE); 
            // Reverting the item fires one more item event, which this flag swallows so the
            // previous mode is not sent to the device.
            mixermodeIgnoreChange = true;
            mixermodeItem.setSelected(!mixermode);
            currMixerMode = !mixermode;
            return;
        }
        else if(appcontrolsItem.isSelected()){
            // only bother to update the srcs if controls window is up.
            if(mixermode)
                updateChannelList();
            else{
                AppPBList.setListData(EMPTYSET);
                AppRecList.setListData(EMPTYSET);
            }
        }
        // Reached only on success. The application lists are refreshed only when the application
        // panels are showing, and the status list is always refreshed.
        currMixerMode = mixermode;
        updateStatusChannelList();
    }

    void appcontrolsItem_itemStateChanged(ItemEvent event, JComponent item) 
    {
        if(!mixer_supported)
        {
            return;
	}
        // Adding places each application panel after the existing contents of its tab, which is to
        // the right in the X-axis layout. Removing takes it out again, and the panel keeps its
        // state.
        if(appcontrolsItem.isSelected()){
            PlaybackPanel.add(AppPBPanel);
            RecordPanel.add(AppRecPanel);
        }
        else{
            PlaybackPanel.remove(AppPBPanel);
            RecordPanel.remove(AppRecPanel);
        }
        
        // walk up to the popup menu to find the frame and relayout it
        JComponent parent = item;
        // Climbs getParent until it returns null; the outermost component reached is cast to the
        // View menu's popup, whose invoker leads to the frame.
        JComponent pobj = parent;
        while(pobj != null){
            parent = pobj;
            pobj = (JComponent)parent.getParent(); 
        }
        JMenu menu = (JMenu)((JPopupMenu)parent).getInvoker();
        JFrame top = (JFrame)menu.getTopLevelAncestor();
        // The frame is not resizable, so it is hidden, repacked to fit the added or removed panel,
        // and shown again.
        top.hide();
        top.pack();
        top.show();
    }
    
    // This is for the sliders. Since these don't support sdtaudiocontrol's
    // event modes, we need to check this parm, which is "ignoreChange".
    class SliderSymChange implements ChangeListener
    {
        /**
         * The label is rewritten for every change, so program-made moves still update the number
         * shown. Only user moves, where ignoreChange is false, are forwarded to the device.
         */
        public void stateChanged(ChangeEvent event)
        {
            AudioSlider audioSlider = (AudioSlider)event.getSource();
            int newValue = audioSlider.getValue();
            // Any exception from finding or updating the value label is swallowed, so it never
            // stops the value from being forwarded.
            try {
                audioSlider.getValueLabel().setText(String.valueOf(newValue));
            } 
            catch (Exception e) {
            } 
            // The flag is cleared after one skipped event, which is why callbacks raise it only
            // for a setValue that really changes the value.
            if(audioSlider.ignoreChange == false){
                if (audioSlider == MPBVolSlider)
                    MPBVolSlider_stateChanged(event, newValue);
                else if (audioSlider == MPBBalSlider)
                    MPBBalSlider_stateChanged(event, newValue);
                else if (audioSlider == MRecMonitorSlider)
                    MRecMonitorSlider_stateChanged(event, newValue);
                else if (audioSlider == MRecGainSlider)
                    MRecGainSlider_stateChanged(event, newValue);
                else if (audioSlider == MRecBalSlider)
                    MRecBalSlider_stateChanged(event, newValue);
                else if (audioSlider == AppPBVolSlider)
                    AppPBVolSlider_stateChanged(event, newValue);
                else if (audioSlider == AppPBBalSlider)
                    AppPBBalSlider_stateChanged(event, newValue);
                else if (audioSlider == AppRecGainSlider)
                    AppRecGainSlider_stateChanged(event, newValue);
                else if (audioSlider == AppRecBalSlider)
                    AppRecBalSlider_stateChanged(event, newValue);
            }
            else
                audioSlider.ignoreChange = false;
        }
    }
    
    //  Routines which handles events from slider controls
    //  
    //  The following stateChanged methods send slider changes to the
    //  device. Changes made by the program set ignoreChange in the
    //  AudioSlider beforehand, so those are not sent back.
    //
    void MPBVolSlider_stateChanged(ChangeEvent event, int newValue) 
    {
        // The master handlers take no channel; each sends the new value straight to its native
        // setter.
        setPlayVol(newValue);
    }
    
    void MPBBalSlider_stateChanged(ChangeEvent event, int newValue) 
    {
        setPlayBal(newValue);
    }
    
    void MRecMonitorSlider_stateChanged(ChangeEvent event, int newValue) 
    {
        setMonGain(newValue);
    }
    
    void MRecGainSlider_stateChanged(ChangeEvent event, int newValue) 
    {
        setRecGain(newValue);
    }
    
    void MRecBalSlider_stateChanged(ChangeEvent event, int newValue) 
    {
        setRecBal(newValue);
    }
    
    void AppPBVolSlider_stateChanged(ChangeEvent event, int newValue) 
    {
        // Playback channel handlers target currSelectedChan, which is never MASTER_CHANNEL while
        // these sliders are enabled.
        setChannelValue(currSelectedChan, newValue, AM_PLAY_GAIN);
    }
    
    void AppPBBalSlider_stateChanged(ChangeEvent event, int newValue) 
    {
        setChannelValue(currSelectedChan, newValue, AM_PLAY_BAL);
    }
    
    void AppRecGainSlider_stateChanged(ChangeEvent event, int newValue) 
    {
        // Record channel handlers target currSelectedRecChan, which the record list keeps apart
        // from the playback selection.
        setChannelValue(currSelectedRecChan, newValue, AM_RECORD_GAIN);
    }
    
    void AppRecBalSlider_stateChanged(ChangeEvent event, int newValue) 
    {
       setChannelValue(currSelectedRecChan, newValue, AM_RECORD_BAL);
    }
    
    //-----//   Audio Status/Statistics Window   //------//
    static class AudioStatus extends JFrame  {
        /**
         * Status window owned by AudioControl. updateNow fills its LEDs and value labels from
         * getStatusInfo, and its channel list chooses which channel is read.
         */
        Dimension          listDim = new Dimension(175, 55);
        JPanel             StatusPanel;
        JPanel             TopPanel;
        JList	           ChannelList;
        JScrollPane	   ChannelScrollList;
        JPanel		   UpdatePanel;
        JCheckBox	   ContinuousCheckBox;
        JButton		   UpdateNowButton;
        JPanel             MiddlePanel;
        JPanel             PBPanel;
        JPanel             PBPanelTop;
        JPanel             PBPanelBot;
        JPanel             PBPanelBotL;
        JPanel             PBPanelBotR;
        JPanel             RecPanel;
        JPanel             RecPanelTop;
        JPanel             RecPanelBot;
        JPanel             RecPanelBotL;
        JPanel             RecPanelBotR;
        JPanel             ButtonPanel;
        JButton            CloseButton;	
        JButton		   HelpButton;

	String             openLabel;
	String             pauseLabel;
	String             activeLabel;
	String             underflowLabel;
	String             overflowLabel;
	String             owLabel;
        /**
         * Status lights, playback first, then record. updateNow sets each one from its slot in the
         * status array.
         */
        AudioLED           PBOpenCheck;
        AudioLED           PBPausedCheck;
        AudioLED           PBActiveCheck;
        AudioLED           PBUnderflowCheck;
        AudioLED           PBWaitingCheck;
        AudioLED           RecOpenCheck;
        AudioLED           RecPausedCheck;
        AudioLED           RecActiveCheck;
        AudioLED           RecOverflowCheck;
        AudioLED           RecWaitingCheck;
	String		   eofLabel;
	String             sampleLabel;
	String             granLabel;
	String             delayLabel;
	String             encodeLabel;
	String             rateLabel;
	String             chanLabel;
        JLabel             PBEofCount;
        JLabel             PBEofCountVal;
        JLabel             PBSamples;
        JLabel             PBSamplesVal;
        JLabel             PBGranularity;
        JLabel             PBGranularityVal;
        JLabel             PBEncoding;
        JLabel             PBEncodingVal;
        JLabel             PBSampleRate;
        JLabel             PBSampleRateVal;
        JLabel             PBChannels;
        JLabel             PBChannelsVal;
        JLabel             RecDummy;             // to exactly emulate eof
        JLabel             RecDummyVal;          // count--must exist.
        JLabel             RecSamples;
        JLabel             RecSamplesVal;
        JLabel             RecInputDelay;        // "Latency" is equivalent
        JLabel             RecInputDelayVal;
        JLabel             RecEncoding;
        JLabel             RecEncodingVal;
        JLabel             RecSampleRate;
        JLabel             RecSampleRateVal;
        JLabel             RecChannels;
        JLabel             RecChannelsVal;
        String             PBPrecisionVal;      //  used within dependent (EncodingVal)
        String             RecPrecisionVal;     //  fields -- do not make direct labels.
        JLabel             PlaybackTitle;
        JLabel             RecordTitle;
        /**
         * Previous status snapshot, 24 slots. Slot 0 is the error marker, slots 1..12 the playback
         * fields and slots 13..23 the record fields. updateNow redraws only the slots that differ.
         */
        float []           currStatusArray;
        /**
         * Channel passed to getStatusInfo. StatusChanListSelListener sets it from the status list,
         * where master maps to -1.
         */
        int                statusCurrSelChan;   // -1 is master channel
        /**
         * Volatile because the polling thread reads it in its loop while the event thread sets or
         * clears it. Clearing it is how polling stops.
         */
        private volatile ContinuousMonitorThread cmThread;
        private final AudioControl audioControl;
        
        /**
         * Needs the owning AudioControl only for its help broker and listener; everything else
         * comes through the static native methods.
         */
        public AudioStatus(AudioControl audioControl)
        {

            this.audioControl  = audioControl;
	    listDim = new Dimension(175, 55);
            StatusPanel = new JPanel();
            TopPanel = new JPanel();
	    ChannelList = new JList();
	    ChannelScrollList = new JScrollPane();
	    UpdatePanel = new JPanel();
	    ContinuousCheckBox = new JCheckBox(localize("ContUpdateCBTitle"));
	    UpdateNowButton = new JButton(localize("UpdateNowTitle"));
            MiddlePanel = new JPanel();
            PBPanel = new JPanel();
            PBPanelTop = new JPanel();
            PBPanelBot = new JPanel();
            PBPanelBotL = new JPanel();
            PBPanelBotR = new JPanel();
            RecPanel = new JPanel();
            RecPanelTop = new JPanel();
            RecPanelBot = new JPanel();
            RecPanelBotL = new JPanel();
            RecPanelBotR = new JPanel();
            ButtonPanel = new JPanel();
            CloseButton = new JButton(localize("Close"));
	    HelpButton = new JButton(localize("Help"));
	    openLabel = localize("Open");
	    pauseLabel = localize("Paused");
	    activeLabel = localize("Active");
	    underflowLabel = localize("Underflow");
	    overflowLabel = localize("Overflow");
	    owLabel = localize("Open-Waiting");
            PBOpenCheck = new AudioLED(openLabel);
            PBPausedCheck = new AudioLED(pauseLabel);
            PBActiveCheck = new AudioLED(activeLabel);
            PBUnderflowCheck = new AudioLED(underflowLabel);
            PBWaitingCheck = new AudioLED(owLabel);
            RecOpenCheck = new AudioLED(openLabel);
            RecPausedCheck = new AudioLED(pauseLabel);
            RecActiveCheck = new AudioLED(activeLabel);
            RecOverflowCheck = new AudioLED(overflowLabel);
            RecWaitingCheck = new AudioLED(owLabel);
	    eofLabel = localize("EOF Count") + colon;
	    sampleLabel = localize("Samples") + colon;
	    granLabel = localize("Granularity") + colon;
	    delayLabel = localize("Input Delay") + colon;
	    encodeLabel = localize("Encoding") + colon;
	    rateLabel = localize("Sample rate") + colon;
	    chanLabel = localize("Channels") + colon;
            PBEofCount = new JLabel(eofLabel);
            PBEofCountVal = new JLabel("0");
            PBSamples = new JLabel(sampleLabel);
            PBSamplesVal = new JLabel("0");
            PBGranularity = new JLabel(granLabel);
            PBGranularityVal = new JLabel("0.000 secs");
            PBEncoding = new JLabel(encodeLabel);
            PBEncodingVal = new JLabel("unknown");
            PBSampleRate = new JLabel(rateLabel);
            PBSampleRateVal = new JLabel("unknown");
            PBChannels = new JLabel(chanLabel);
            PBChannelsVal = new JLabel("unknown");
            RecDummy = new JLabel(" ");
            RecDummyVal = new JLabel(" ");
            RecSamples = new JLabel(sampleLabel);
            RecSamplesVal = new JLabel("0");
            RecInputDelay = new JLabel(delayLabel);
            RecInputDelayVal = new JLabel("0.000 secs");
            RecEncoding = new JLabel(encodeLabel);
            RecEncodingVal = new JLabel("unknown");
            RecSampleRate = new JLabel(rateLabel);
            RecSampleRateVal = new JLabel("unknown");
            RecChannels = new JLabel(chanLabel);
            RecChannelsVal = new JLabel("unknown");
            PlaybackTitle = new JLabel(localize("Playback"));
            RecordTitle = new JLabel(localize("Record"));
    
            // the assumption here is that all the different (multiplatform) devices
            // will eventually map down to this array. From a lexical perspective, a
            // new device should only be added here if it doesn't map down already.
            currStatusArray = new float[] { 
                UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE,
                UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, 
                UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE,
                UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE, UNINIT_VALUE
            };
            // Every slot starts at -1, so on the first successful updateNow any slot the device
            // reports as a real value differs and is drawn.
            statusCurrSelChan = MASTER_CHANNEL;
	    // No polling until ContinuousUpdateIfNeeded sees the Continuous box checked.
	    cmThread = null;
        
            // Add items to the Content Pane of the frame
            Container ContentPane = getContentPane();
            ContentPane.add(StatusPanel);
            
            // Label the frame
            setTitle(localize("AudioStatusTitle"));
        
            // Hide if close requested
            setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
        
            // Draw the panels
            StatusPanel.setLayout(new BorderLayout());
            TopPanel.setLayout(new BoxLayout(TopPanel, BoxLayout.X_AXIS));
            UpdatePanel.setLayout(new BoxLayout(UpdatePanel, BoxLayout.Y_AXIS));
            MiddlePanel.setLayout(new BoxLayout(MiddlePanel, BoxLayout.X_AXIS));
            PBPanel.setLayout(new BoxLayout(PBPanel, BoxLayout.Y_AXIS));
            PBPanelTop.setLayout(new BoxLayout(PBPanelTop, BoxLayout.Y_AXIS));
            PBPanelBotL.setLayout(new BoxLayout(PBPanelBotL, BoxLayout.Y_AXIS));
            PBPanelBotR.setLayout(new BoxLayout(PBPanelBotR, BoxLayout.Y_AXIS));
            RecPanel.setLayout(new BoxLayout(RecPanel, BoxLayout.Y_AXIS));
            RecPanelTop.setLayout(new BoxLayout(RecPanelTop, BoxLayout.Y_AXIS));
            RecPanelBotL.setLayout(new BoxLayout(RecPanelBotL, BoxLayout.Y_AXIS));
            RecPanelBotR.setLayout(new BoxLayout(RecPanelBotR, BoxLayout.Y_AXIS));
            ButtonPanel.setLayout(new BoxLayout(ButtonPanel, BoxLayout.X_AXIS));
            // This is AudioStatus's own CheckBoxListener, which reacts only to ContinuousCheckBox,
            // so events from the status lights are ignored.
            CheckBoxListener nullListener = new CheckBoxListener();
    
            // setup the monitor panel for the display
            // play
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

    	    // rec
            RecOpenCheck.addItemListener(nullListener);
            RecPanelTop.add(RecOpenCheck);
            RecPausedCheck.addItemListener(nullListener);
            RecPanelTop.add(RecPausedCheck);
            RecActiveCheck.addItemListener(nullListener);
            RecPanelTop.add(RecActiveCheck);
            RecOverflowCheck.addItemListener(nullListener);
            RecPanelTop.add(RecOverflowCheck);
            RecWaitingCheck.addItemListener(nullListener);
            RecPanelTop.add(RecWaitingCheck);

	    // Now, make simple adjustments for centering
	    // on the panels
            PBPanelTop.setAlignmentX(0.5F);
            PBPanelBot.setAlignmentX(0.5F);
            RecPanelTop.setAlignmentX(0.5F);
            RecPanelBot.setAlignmentX(0.5F);

	    // get titles centered on panels.
            PlaybackTitle.setAlignmentX(0.5F);
            PlaybackTitle.setForeground(java.awt.Color.black);
            RecordTitle.setAlignmentX(0.5F);
            RecordTitle.setForeground(java.awt.Color.black);
	    // right-align the "something:" labels against the values
            PBEofCount.setAlignmentX(1.0F);
            PBEofCount.setForeground(java.awt.Color.black);
            PBPanelBotL.add(PBEofCount);
            PBPanelBotR.add(PBEofCountVal);
            PBSamples.setAlignmentX(1.0F);
            PBSamples.setForeground(java.awt.Color.black);
            PBPanelBotL.add(PBSamples);
            PBPanelBotR.add(PBSamplesVal);
            PBGranularity.setAlignmentX(1.0F);
            PBGranularity.setForeground(java.awt.Color.black);
            PBPanelBotL.add(PBGranularity);
            PBPanelBotR.add(PBGranularityVal);

            // the encoding values get a fixed size of twelve wide characters
            FontMetrics fm = getFontMetrics(PBEncoding.getFont());
            // The encoding labels get a fixed width of twelve "M" characters plus insets, so their
            // text changes do not resize the window.
            int sw = fm.stringWidth("MMMMMMMMMMMM");
            int fh = fm.getHeight(); 
            Insets insets = PBEncodingVal.getInsets();
            Dimension encodingSize = new Dimension(insets.left + sw + insets.right,
                                       insets.top + fh + insets.bottom);

            fixedSize(PBEncodingVal, encodingSize);
            fixedSize(RecEncodingVal, encodingSize);

            PBEncoding.setAlignmentX(1.0F);
            PBEncoding.setForeground(java.awt.Color.black);
            PBPanelBotL.add(PBEncoding);
            PBPanelBotR.add(PBEncodingVal);
            PBSampleRate.setAlignmentX(1.0F);
            PBSampleRate.setForeground(java.awt.Color.black);
            PBPanelBotL.add(PBSampleRate);
            PBPanelBotR.add(PBSampleRateVal);
            PBChannels.setAlignmentX(1.0F);
            PBChannels.setForeground(java.awt.Color.black);
            PBPanelBotL.add(PBChannels);
            PBPanelBotR.add(PBChannelsVal);
            RecPanelBotL.add(Box.createVerticalGlue());   // these do the axis push
            RecPanelBotR.add(Box.createVerticalGlue()); 
            RecDummy.setAlignmentX(1.0F);                 // solves inept eofcount layout.
            RecDummy.setForeground(java.awt.Color.black);
            RecPanelBotL.add(RecDummy);
            RecPanelBotR.add(RecDummyVal);
            RecSamples.setAlignmentX(1.0F);
            RecSamples.setForeground(java.awt.Color.black);
            RecPanelBotL.add(RecSamples);
            RecPanelBotR.add(RecSamplesVal);
            RecInputDelay.setAlignmentX(1.0F);
            RecInputDelay.setForeground(java.awt.Color.black);
            RecPanelBotL.add(RecInputDelay);
            RecPanelBotR.add(RecInputDelayVal);
            RecEncoding.setAlignmentX(1.0F);
            RecEncoding.setForeground(java.awt.Color.black);
            RecPanelBotL.add(RecEncoding);
            RecPanelBotR.add(RecEncodingVal);
            RecSampleRate.setAlignmentX(1.0F);
            RecSampleRate.setForeground(java.awt.Color.black);
            RecPanelBotL.add(RecSampleRate);
            RecPanelBotR.add(RecSampleRateVal);
            RecChannels.setAlignmentX(1.0F);
            RecChannels.setForeground(java.awt.Color.black);
            RecPanelBotL.add(RecChannels);
            RecPanelBotR.add(RecChannelsVal);

            // now, just build the panels from the pre-tuned parts.
            PBPanelBot.add(PBPanelBotL, BorderLayout.WEST);
            PBPanelBot.add(PBPanelBotR, BorderLayout.EAST);
            PBPanel.add(PlaybackTitle);
            PBPanel.add(PBPanelTop);
            PBPanel.add(Box.createRigidArea(new Dimension(0,5)));
            PBPanel.add(PBPanelBot);
            RecPanelBot.add(RecPanelBotL, BorderLayout.WEST);
            RecPanelBot.add(RecPanelBotR, BorderLayout.EAST);
            RecPanel.add(RecordTitle);
            RecPanel.add(RecPanelTop);
            RecPanel.add(Box.createRigidArea(new Dimension(0,5)));
            RecPanel.add(RecPanelBot);
            // The playback and record sections appear only for directions the device supports,
            // matching the tabs in the main window.
            if(supportsPlay())
                MiddlePanel.add(PBPanel);
            if(supportsRecord())
                MiddlePanel.add(RecPanel);
            StatusPanel.add(MiddlePanel, BorderLayout.CENTER);
        
            //  Draw the button panel and components
            fixedSize(ChannelScrollList, listDim);
            // The channel list's scroll pane is locked to listDim on all three size limits.
            TopPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
	    ContinuousCheckBox.setToolTipText(localize("Click for continuous status update"));
            UpdatePanel.add(ContinuousCheckBox);
            UpdateNowButton.setActionCommand("updatenow");
	    UpdateNowButton.setToolTipText(localize("Click to update status information now"));
            UpdatePanel.add(UpdateNowButton);

            // Selecting a channel here switches which channel later status reads use and requests
            // an immediate refresh.
            StatusChanListSelListener slsvChanged = new StatusChanListSelListener();
            ChannelList.addListSelectionListener(slsvChanged);
            ChannelScrollList.getViewport().add(ChannelList);
	    TopPanel.add(ChannelScrollList);
	    TopPanel.add(Box.createRigidArea(new Dimension(10,0)));
            TopPanel.add(UpdatePanel);
            StatusPanel.add(TopPanel, BorderLayout.NORTH);
            ButtonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            ButtonPanel.add(Box.createHorizontalGlue());
            CloseButton.setActionCommand("close");
	    CloseButton.setToolTipText(localize("Click to close status window"));
            ButtonPanel.add(CloseButton);
	    ButtonPanel.add(Box.createHorizontalStrut(10));
            HelpButton.setActionCommand("help");
	    HelpButton.setToolTipText(localize("Click to get online help"));
	    ButtonPanel.add(HelpButton);
	    ButtonPanel.add(Box.createHorizontalGlue());
            StatusPanel.add(ButtonPanel, BorderLayout.SOUTH);
	    StatusPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEtchedBorder(),
                StatusPanel.getBorder()));
	    PBPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(0, 5, 0, 5),
                PBPanel.getBorder()));
	    PBPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEtchedBorder(),
                PBPanel.getBorder()));
	    RecPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEmptyBorder(0, 5, 0, 5),
                RecPanel.getBorder()));
	    RecPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEtchedBorder(),
                RecPanel.getBorder()));

	    // debug borders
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
	    Debug.setBorder(RecOverflowCheck, java.awt.Color.blue);
	    Debug.setBorder(RecWaitingCheck, java.awt.Color.blue);
            Debug.setBorder(RecPanelTop, java.awt.Color.red);
            Debug.setBorder(RecPanelBot, java.awt.Color.red);
            Debug.setBorder(RecPanelBotR, java.awt.Color.red);
            Debug.setBorder(RecPanelBotL, java.awt.Color.red);
            Debug.setBorder(MiddlePanel, java.awt.Color.red);
            Debug.setBorder(CloseButton, java.awt.Color.blue);
            Debug.setBorder(HelpButton, java.awt.Color.blue);
            Debug.setBorder(ButtonPanel, java.awt.Color.red);
	
	    // Listeners for the continuous update, update now, close and help controls.
            CheckBoxListener continuousUpdateCB = new CheckBoxListener();
	    ContinuousCheckBox.addItemListener(continuousUpdateCB);
            ButtonChangeListener statusButtonsCB = new ButtonChangeListener();
	    UpdateNowButton.addActionListener(statusButtonsCB);
	    CloseButton.addActionListener(statusButtonsCB);
	    // The Help button gets a listener only when a help broker exists.
	    if (audioControl.helpBroker != null) {
            	HelpButton.addActionListener(audioControl.helpBrokerListener);
	    }

            // Errors from reading the channel list are shown, but the list is still filled, with
            // at least the master entry.
            StringBuffer status = new StringBuffer(0);
            String [] chList = makeStatusChanList((String [])getChanList(3, status));
            if(status.length() != 0)
            {
                JOptionPane.showMessageDialog(AudioStatus.this, 
                        localize("Error getting device status.") + newline + 
                        localize("Error") + status,
                        localize("Error"), JOptionPane.WARNING_MESSAGE); 
            }

            // Now set the listdata and if there's _anything_ in the list then 
	    // select the last item.
            ChannelList.setListData(chList);
            // Selecting the last entry fires StatusChanListSelListener, which sets
            // statusCurrSelChan and requests a refresh.
            if(chList.length >= 1)
                ChannelList.setSelectedIndex(chList.length - 1);
            
            // Stops polling when the window closes or is iconified, and resumes it when the window
            // is deiconified.
            addWindowListener(new StatusWindowListener(this));
        }

        /**
         * Reads the array for statusCurrSelChan and, slot by slot, redraws only the slots whose
         * value differs from the previous read. The new array then becomes the comparison
         * baseline. On a failed read the baseline is kept, so the next successful read is compared
         * against the last good one.
         */
        public void updateNow()
        {
	    // Formats to at most three decimals. Example: 0.0213 becomes "0.021".
	    DecimalFormat df = new DecimalFormat("0.###");
            StringBuffer status = new StringBuffer(0);
            // The array must hold at least 24 slots, since the steps below index up to slot 23 in
            // both this array and the saved one.
            float [] status_array = getStatusInfo(statusCurrSelChan, status);
            int i=0;


            // A -1 in slot 0 marks a failed read; the buffer's text is shown and nothing is
            // redrawn.
            if(status_array[i] == UNINIT_VALUE){
                JOptionPane.showMessageDialog(AudioStatus.this, 
                        localize("Error getting device status.") + newline + 
                        localize("Error") + status,
                        localize("Error"), JOptionPane.WARNING_MESSAGE); 
                return;
            }
            // ++i runs before the right-hand index is read, so both sides refer to the same new
            // slot. -1 leaves a light as it was, 0 turns it off and any other value turns it on.
            if(currStatusArray[++i] != status_array[i]) {
                if (status_array[i] != UNINIT_VALUE) {
                    if (status_array[i] == 0) { PBOpenCheck.setSelected(false); } 
		    else { PBOpenCheck.setSelected(true); }
                }
            }
            if(currStatusArray[++i] != status_array[i])  {
                if (status_array[i] != UNINIT_VALUE) {
                    if (status_array[i] == 0) { PBPausedCheck.setSelected(false); } 
		    else { PBPausedCheck.setSelected(true); }
                }
            }
            if(currStatusArray[++i] != status_array[i])  {
                if (status_array[i] != UNINIT_VALUE) {
                    if (status_array[i] == 0) { PBActiveCheck.setSelected(false); } 
		    else { PBActiveCheck.setSelected(true); }
                }
            }
            if(currStatusArray[++i] != status_array[i])  {
                if (status_array[i] != UNINIT_VALUE) {
                    if (status_array[i] == 0) { PBUnderflowCheck.setSelected(false); } 
		    else { PBUnderflowCheck.setSelected(true); }
                }
            }
            if(currStatusArray[++i] != status_array[i])  {
                if (status_array[i] != UNINIT_VALUE) {
                    if (status_array[i] == 0) { PBWaitingCheck.setSelected(false); } 
		    else { PBWaitingCheck.setSelected(true); }
                }
            }
            // Counts are shown as ints, dropping any fraction the float holds.
            if(currStatusArray[++i] != status_array[i]) {
		PBEofCountVal.setText(Integer.toString((int)status_array[i]));
            }
            if(currStatusArray[++i] != status_array[i]) {
		PBSamplesVal.setText(Integer.toString((int)status_array[i]));
	    }
            // Example: 0.0213 shows as "0.021 secs".
            if(currStatusArray[++i] != status_array[i])  {
		PBGranularityVal.setText(df.format(status_array[i]) + " secs");
	    }
            // The precision is only stored, because the encoding step below combines it into its
            // text.
            if(currStatusArray[++i] != status_array[i])  {
		PBPrecisionVal = Integer.toString((int)status_array[i]);
            }
            // The text mixes precision and encoding, so a change in either slot redraws it.
            // Example: precision 16 and code 3 give "16-bit linear PCM".
            if((currStatusArray[++i] != status_array[i]) ||
               (currStatusArray[i-1] != status_array[i-1]))    {
		int enc_index = (int)status_array[i];

		// Only indexes inside Encoding have a name; any other value, such as the -1 of a
		// device that reports none, is shown as "Unknown".
		if (enc_index >= 0 && enc_index < Encoding.length) {
	       	    PBEncodingVal.setText(PBPrecisionVal + "-bit " + Encoding[enc_index]);
		}
		else {
                    PBEncodingVal.setText("Unknown");
                }
            }
            // Hertz shown in kilohertz. Example: 44100 becomes "44.1kHz".
            if(currStatusArray[++i] != status_array[i])  {
		PBSampleRateVal.setText(Float.toString((float)(status_array[i]/1000.0)) + "kHz");
	    }
            // 0, 1 and 2 have names; any other count, including -1, shows "unknown".
            if(currStatusArray[++i] != status_array[i])  {
		switch((int)status_array[i]) {
		    case 0  : PBChannelsVal.setText("zero"); break;
		    case 1  : PBChannelsVal.setText("mono"); break;
		    case 2  : PBChannelsVal.setText("stereo"); break;
		    default : PBChannelsVal.setText("unknown"); break;
		}
	    }

	    // Record section
            if(currStatusArray[++i] != status_array[i]) {
                // Record lights follow the same -1, 0 and other-value rule as the playback lights.
                if (status_array[i] != UNINIT_VALUE) {
                    if (status_array[i] == 0) { RecOpenCheck.setSelected(false); } 
		    else { RecOpenCheck.setSelected(true); }
                }
            }
            if(currStatusArray[++i] != status_array[i]) {
                if (status_array[i] != UNINIT_VALUE) {
			if (status_array[i] == 0) { RecPausedCheck.setSelected(false); } 
			else { RecPausedCheck.setSelected(true); }
                }
            }
            if(currStatusArray[++i] != status_array[i]) {
                if (status_array[i] != UNINIT_VALUE) {
			if (status_array[i] == 0) { RecActiveCheck.setSelected(false); } 
			else { RecActiveCheck.setSelected(true); }
                }
            }
            if(currStatusArray[++i] != status_array[i]) {
                if (status_array[i] != UNINIT_VALUE) {
			if (status_array[i] == 0) { RecOverflowCheck.setSelected(false); } 
			else { RecOverflowCheck.setSelected(true); }
                }
            }
            if(currStatusArray[++i] != status_array[i]) {
                if (status_array[i] != UNINIT_VALUE) {
			if (status_array[i] == 0) { RecWaitingCheck.setSelected(false); } 
			else { RecWaitingCheck.setSelected(true); }
                }
            }
            // The record section has no EOF count, so sample count follows the record lights
            // directly; RecDummy only keeps the rows aligned with the playback side.
            if(currStatusArray[++i] != status_array[i])  {
	       	RecSamplesVal.setText(Integer.toString((int)status_array[i]));
            }
            // Input delay uses the same three-decimal format as playback granularity.
            if(currStatusArray[++i] != status_array[i])  {
		RecInputDelayVal.setText(df.format(status_array[i]) + " secs");
            }
            if(currStatusArray[++i] != status_array[i])  {
		RecPrecisionVal = Integer.toString((int)status_array[i]);
	    }
            // Same paired check as playback: a change in the record precision or encoding redraws
            // the combined text.
            if((currStatusArray[++i] != status_array[i]) ||
               (currStatusArray[i-1] != status_array[i-1]))   {
		int enc_index = (int)status_array[i];

		if (enc_index >= 0 && enc_index < Encoding.length) {
                    RecEncodingVal.setText(RecPrecisionVal + "-bit " + Encoding[enc_index]);
		}
                else {
		    RecEncodingVal.setText("Unknown");
		}
            }
            // Same hertz-to-kilohertz display as playback.
            if(currStatusArray[++i] != status_array[i])  {
		RecSampleRateVal.setText(Float.toString((float)(status_array[i]/1000.0)) + "kHz");
	    }
            // Same channel-count names as playback; after this slot the new array replaces the
            // saved snapshot.
            if(currStatusArray[++i] != status_array[i])  {
		switch((int)status_array[i]) {
		    case 0  : RecChannelsVal.setText("zero"); break;
		    case 1  : RecChannelsVal.setText("mono"); break;
		    case 2  : RecChannelsVal.setText("stereo"); break;
		    default : RecChannelsVal.setText("unknown"); break;
		}
	    }
            // Finally, save off the current values for compares....
            currStatusArray = status_array;
        }
    
	/**
	 * Shadows AudioControl.CheckBoxListener inside AudioStatus and starts or stops polling when
	 * Continuous is toggled.
	 */
	class CheckBoxListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent event) 
		{
            		JCheckBox item = (JCheckBox) event.getSource();
        
            		if(item == ContinuousCheckBox){
				ContinuousUpdateIfNeeded();
			}
		} 
	}

   	// This thread polls the device every 250 ms while continuous
	// updates are requested, just like the audio sighandler does.
   	static class ContinuousMonitorThread extends Thread {
        	/**
        	 * The thread reads the window's cmThread field on each pass to know whether it should
        	 * keep running.
        	 */
        	private final AudioStatus audioStatus;        

        	ContinuousMonitorThread(AudioStatus audioStatus)
        	{
            		this.audioStatus = audioStatus;
        	}
        
        	public void run() {
            		Thread thisThread = Thread.currentThread();	
	    		// The loop ends once cmThread no longer points at this thread. Stopping therefore
	    		// takes effect after the current sleep, up to about 250 ms later.
	    		while (audioStatus.cmThread == thisThread) {
				try {
		    			// sleep for about one sighandler call
		    			Thread.sleep(250); 
					// Each pass asks the native side for a refresh after sleeping; an interrupt
					// just skips that pass.
					mimicSIGPOLL();
	    			} catch (InterruptedException e){}
            		}
	    	}
    	}

    	/**
    	 * Keeps at most one polling thread. Checked with no thread starts one after
    	 * disableSIGPOLL; unchecked clears the field so any running thread exits, then calls
    	 * enableSIGPOLL. Checked with a thread already running does nothing.
    	 */
    	void ContinuousUpdateIfNeeded()
    	{
		if ( ContinuousCheckBox.isSelected() ) {
	    		if (cmThread == null) { 
                        	// disable the sighandler, and
				disableSIGPOLL();
				cmThread = new ContinuousMonitorThread(this);
				cmThread.start();
	    		}
		} else {
			// Clearing the field is enough to stop the thread, because its loop compares this
			// field with itself.
			cmThread = null;
			enableSIGPOLL();
		}
    	}

	class ButtonChangeListener implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
    		{
        		// The action command chooses the behaviour: "close" or "updatenow".
        		if (e.getActionCommand().equals("close")) {
            			// close this window and any of its children
            			JButton item = (JButton) e.getSource();
            			JFrame top = (JFrame)item.getTopLevelAncestor();
				// Closing stops polling and restores the signal path, but leaves Continuous
				// checked, so reopening the window resumes polling.
				cmThread = null;
				enableSIGPOLL();
				top.setVisible(false);
		        } else if (e.getActionCommand().equals("updatenow")) {
            			// force a device update through a poll(2). The thread
				// and the sighandler routine mimick this behavior.
				mimicSIGPOLL();
			}
		}
    	}

        
        //  Listener for Channel List Change events
        class StatusChanListSelListener implements ListSelectionListener 
        {
            /**
             * Parses the selection like AppListSelListener, except that master is found by
             * comparing with the localized master name.
             */
            public void valueChanged(ListSelectionEvent event) 
            {
                String  selItem = "EMPTY";
        
                /* Make sure it's REALLY a select event */
                if (event.getValueIsAdjusting()) {
                    return;
                }

                JList list = (JList) event.getSource();
        
                // selItem will change based on whether selection is
                // a mixer mode channel or master.
    	        if (!list.isSelectionEmpty()) {
                    selItem = (String) list.getSelectedValue();
                    if(selItem.equals(localize(MASTER_CHANNEL_STR))){
                        statusCurrSelChan = MASTER_CHANNEL;
		    }
                    else{
                        // Same parse as the application lists: characters from index 3 up to the
                        // next space must form an integer.
                        int wsindex = selItem.indexOf(" ", 3);
                        String substr = selItem.substring(3, wsindex);
                        statusCurrSelChan = Integer.parseInt(substr);
                    }
                }
                else {
                    statusCurrSelChan = MASTER_CHANNEL;
                }
           
                // disable the Open and Paused check boxes _if_ in mixer mode
                // and if the "master" channel is the current selected channel
		// - but, only if _that_ is the current state
		boolean masterSelected = (statusCurrSelChan == MASTER_CHANNEL);
		// Checking the current enabled state means the four lights are switched only on a real
		// transition, not on every selection.
		boolean openEnabled = PBOpenCheck.isEnabled();

		// disable this state if its needed.
                if(currMixerMode && masterSelected && openEnabled){
                    // Only the Open and Paused lights are disabled for master in mixer mode;
                    // Active, Underflow, Overflow and Waiting stay enabled.
                    PBOpenCheck.setEnabled(false);
                    PBPausedCheck.setEnabled(false);
                    RecOpenCheck.setEnabled(false);
                    RecPausedCheck.setEnabled(false);
                }
		// enable this state in the other case resetting the state; the mixer-mode master keeps
		// them disabled.
		else if (!openEnabled && !(currMixerMode && masterSelected)) {
                    // Example: in mixer mode, moving from master to a channel finds the lights
                    // disabled and not in the master case, so they are enabled again.
                    PBOpenCheck.setEnabled(true);
                    PBPausedCheck.setEnabled(true);
                    RecOpenCheck.setEnabled(true);
                    RecPausedCheck.setEnabled(true);
                }

    		// we force the most up-to-date frame to be shown within each newly
		// chosen context. We'll take full advantage of the sighandler.
		mimicSIGPOLL();
            } 
        }

        /**
         * Equal preferred, minimum and maximum sizes stop BoxLayout from resizing the component.
         */
        void fixedSize(JComponent obj, int width, int height) {
                Dimension dim = new Dimension(width, height);

                obj.setPreferredSize(dim);
                obj.setMinimumSize(dim);
                obj.setMaximumSize(dim);
        }

        /**
         * Overload that takes the size as a Dimension; the status window uses this one for the
         * encoding labels and the channel list.
         */
        void fixedSize(JComponent obj, Dimension dim) {
                obj.setPreferredSize(dim);
                obj.setMinimumSize(dim);
                obj.setMaximumSize(dim);
        }

	/**
	 * Ties polling to the window's visibility: polling stops when the window is closed or
	 * iconified.
	 */
	static class StatusWindowListener extends WindowAdapter {
		private final AudioStatus audioStatus;

		StatusWindowListener(AudioStatus audioStatus)
		{
			this.audioStatus = audioStatus;
		}

		/**
		 * The frame hides itself, through HIDE_ON_CLOSE, after this stops polling.
		 */
		public void windowClosing(WindowEvent event)
		{
			audioStatus.cmThread = null;
			enableSIGPOLL();
		}

		public void windowIconified(WindowEvent event)
		{
			audioStatus.cmThread = null;
			enableSIGPOLL();
		}

		/**
		 * Resumes polling only when the Continuous box is still checked.
		 */
		public void windowDeiconified(WindowEvent event)
		{
			audioStatus.ContinuousUpdateIfNeeded();
		}
	}
    }
}
