/*
 * Builds a Swing mixer window whose sliders, mute boxes and port lists show and change settings
 * held by a native library loaded when the class initialises. User actions go from Swing listeners
 * through small handler methods into native set methods, while the static *_cb methods push driver
 * values back into the widgets. Widgets and state are static so those callbacks can reach them
 * without an instance, which assumes one frame per process. Each slider's ignoreChange flag and
 * mixermodeIgnoreChange stop a value written by code from being sent straight back to the driver.
 * A nested status window polls getStatusInfo and redraws only changed fields.
 */
package com.sun.audiocontrol.SDtAudioControl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;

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
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Main mixer frame. Construct it only after the native library has loaded, which the static
 * initialiser below does. The constructor fills in the static widgets, attaches every listener,
 * and then primes the master sliders from the driver. main creates one frame, shows it and then
 * enters jniLoop.
 */
class AudioControl extends JFrame {

    /* create an AudioControl object */
    public AudioControl() {
        Debug.println("start constructor - class AudioControl");

        /* probe audio board, set up member variables */
        Debug.println("calling jniInit()");
        // jniInit must come before every other native call in the constructor. It receives the
        // device path from the command line and the debug flag. Its result decides two things
        // further down: whether the mixer menu items and application lists are set up, or whether
        // they are disabled.
        mixer_supported = jniInit(audio_device, Debug.getDebug());

        Debug.println("start creating GUI");

        setTitle("Audio Control");
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        // bold12 is an instance field, so its initialiser has run by the time the constructor body
        // starts. The static widgets styled here were created earlier, when the class was
        // initialised.
        AudioControlMenubar.setFont(bold12);
        fileMenu.setFont(bold12);
        viewMenu.setFont(bold12);
        helpMenu.setFont(bold12);
        mixermodeItem.setFont(bold12);
        exitItem.setFont(bold12);
        appcontrolsItem.setFont(bold12);
        statusItem.setFont(bold12);
        overViewItem.setFont(bold12);
        tasksItem.setFont(bold12);
        referenceItem.setFont(bold12);
        onItemItem.setFont(bold12);
        usingHelpItem.setFont(bold12);
        aboutItem.setFont(bold12);

        JTabbedPane1.setFont(bold12);
        JLabel1.setFont(bold12);
        JLabel2.setFont(bold12);
        JLabel3.setFont(bold12);
        JLabel4.setFont(bold12);
        MPBMuteCheckbox.setFont(bold12);
        AppPBMuteCheckbox.setFont(bold12);

        fileMenu.setText("File");
        fileMenu.setActionCommand("File");
        fileMenu.setMnemonic((int) 'F');
        mixermodeItem.setText("Mixer mode");
        mixermodeItem.setActionCommand("Mixer mode");
        mixermodeItem.setOpaque(false);
        // Mixer mode starts checked. Later in the constructor, once the listeners are attached,
        // the mode read from the driver may flip this item.
        mixermodeItem.setState(true);
        mixermodeItem.setMnemonic((int) 'M');
        exitItem.setText("Exit");
        exitItem.setActionCommand("Exit");
        exitItem.setMnemonic((int) 'X');
        exitItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F4, KeyEvent.ALT_MASK));
        viewMenu.setText("View");
        viewMenu.setActionCommand("Edit");
        viewMenu.setMnemonic((int) 'V');
        appcontrolsItem.setText("Application Controls");
        // This action command is the same as mixermodeItem's. That causes no clash because
        // CheckBoxMenuListener tells the two items apart by comparing the event source, not the
        // command.
        appcontrolsItem.setActionCommand("Mixer mode");
        appcontrolsItem.setOpaque(false);
        // Application controls start hidden. Their panels join the Playback and Record tabs only
        // when this item becomes checked, in appcontrolsItem_itemStateChanged.
        appcontrolsItem.setState(false);
        appcontrolsItem.setMnemonic((int) 'A');
        appcontrolsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK));
        statusItem.setText("Status...");
        statusItem.setActionCommand("Status...");
        statusItem.setMnemonic((int) 'S');
        statusItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK));
        helpMenu.setText("Help");
        helpMenu.setActionCommand("Help");
        helpMenu.setMnemonic((int) 'H');
        helpMenu.setHorizontalTextPosition(SwingConstants.RIGHT);
        overViewItem.setText("Overview");
        overViewItem.setActionCommand("Overview");
        overViewItem.setMnemonic((int) 'O');
        tasksItem.setText("Tasks");
        tasksItem.setActionCommand("Tasks");
        tasksItem.setMnemonic((int) 'T');
        referenceItem.setText("Reference");
        referenceItem.setActionCommand("Reference");
        referenceItem.setMnemonic((int) 'R');
        onItemItem.setText("On Item");
        onItemItem.setActionCommand("OnItem");
        onItemItem.setMnemonic((int) 'I');
        usingHelpItem.setText("Using Help");
        usingHelpItem.setActionCommand("UsingHelp");
        usingHelpItem.setMnemonic((int) 'U');
        aboutItem.setText("About AudioControl");
        aboutItem.setActionCommand("AboutAudioControl");
        aboutItem.setMnemonic((int) 'A');
        fileMenu.add(mixermodeItem);
        fileMenu.add(new JSeparator());
        fileMenu.add(exitItem);
        viewMenu.add(appcontrolsItem);
        viewMenu.add(new JSeparator());
        viewMenu.add(statusItem);
        helpMenu.add(overViewItem);
        helpMenu.add(new JSeparator());
        helpMenu.add(tasksItem);
        helpMenu.add(referenceItem);
        helpMenu.add(onItemItem);
        helpMenu.add(new JSeparator());
        helpMenu.add(usingHelpItem);
        helpMenu.add(new JSeparator());
        helpMenu.add(aboutItem);
        AudioControlMenubar.add(fileMenu);
        AudioControlMenubar.add(viewMenu);
        // Horizontal glue takes up the spare width of the bar, which pushes the Help menu to the
        // right edge.
        AudioControlMenubar.add(Box.createHorizontalGlue());
        AudioControlMenubar.add(helpMenu);
        setJMenuBar(AudioControlMenubar);

        // The volume, gain and monitor sliders share the 0..100 range given by AUDIO_MIN_GAIN and
        // AUDIO_MAX_GAIN.
        MPBVolSliderPanel = new AudioSliderPanel("Volume",
                AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
        AppPBVolSliderPanel = new AudioSliderPanel("Volume",
                AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
        MRecGainSliderPanel = new AudioSliderPanel("Gain (db)",
                AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
        MRecMonitorSliderPanel = new AudioSliderPanel("Monitor",
                AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
        AppRecGainSliderPanel = new AudioSliderPanel("Gain (db)",
                AUDIO_MIN_GAIN, AUDIO_MAX_GAIN, 25, 50);
        // Balance sliders run from 0 (left) to 64 (right). Both trailing arguments are the centre
        // value, 32.
        MPBBalSliderPanel = new BalanceSliderPanel("Balance",
                AUDIO_LEFT_BALANCE, AUDIO_RIGHT_BALANCE, AUDIO_MID_BALANCE, AUDIO_MID_BALANCE);
        AppPBBalSliderPanel = new BalanceSliderPanel("Balance",
                AUDIO_LEFT_BALANCE, AUDIO_RIGHT_BALANCE, AUDIO_MID_BALANCE, AUDIO_MID_BALANCE);
        MRecBalSliderPanel = new BalanceSliderPanel("Balance",
                AUDIO_LEFT_BALANCE, AUDIO_RIGHT_BALANCE, AUDIO_MID_BALANCE, AUDIO_MID_BALANCE);
        AppRecBalSliderPanel = new BalanceSliderPanel("Balance",
                AUDIO_LEFT_BALANCE, AUDIO_RIGHT_BALANCE, AUDIO_MID_BALANCE, AUDIO_MID_BALANCE);

        // One listener instance serves both menu check items, and another serves both mute boxes.
        // Each one finds out which component changed by comparing the event source.
        CheckBoxMenuListener cbmChange = new CheckBoxMenuListener();
        mixermodeItem.addItemListener(cbmChange);
        appcontrolsItem.addItemListener(cbmChange);
        CheckBoxListener cbChange = new CheckBoxListener();
        MPBMuteCheckbox.addItemListener(cbChange);
        AppPBMuteCheckbox.addItemListener(cbChange);

        // The Playback tab lays its children out left to right: the master column, then glue. The
        // application column is appended after the glue only while application controls are shown.
        // The Record tab below follows the same pattern.
        PlaybackPanel.setLayout(new BoxLayout(PlaybackPanel, BoxLayout.X_AXIS));
        JTabbedPane1.addTab("Playback", PlaybackPanel);
        PlaybackPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        MPBPanel.setLayout(new BoxLayout(MPBPanel, BoxLayout.Y_AXIS));
        PlaybackPanel.add(MPBPanel);
        PlaybackPanel.add(Box.createHorizontalGlue());
        MPBPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        // The 5-pixel empty padding goes inside the etched border. The etch is therefore drawn
        // outside the padding.
        MPBPanel.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createEtchedBorder(), MPBPanel.getBorder()));
        JLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel1.setText("Master Output");
        JLabel1.setAlignmentX(0.5F);
        MPBPanel.add(JLabel1);
        JLabel1.setForeground(Color.black);
        JScrollPane1.setOpaque(true);
        JScrollPane1.setPreferredSize(listDim);
        JScrollPane1.setMaximumSize(JScrollPane1.getPreferredSize());
        MPBPanel.add(JScrollPane1);
        // Output rows come from four native queries for port type 1: the port names plus the
        // avail, active and mod bit masks. buildCheckableItems merges them into one item per
        // available port.
        OutputList = new CheckList(
                buildCheckableItems((String[])getPortNames(1),
                getAvailPorts(1), getActivePorts(1),
                getModPorts(1)));
        JScrollPane1.getViewport().setView(OutputList);
        MPBPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        MPBPanel.add(MPBVolSliderPanel);
        MPBPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        MPBPanel.add(MPBBalSliderPanel);
        // The slider and its value label are taken out of the panel and stored in static fields.
        // That lets the listener and the static callbacks reach them directly.
        MPBVolSlider = MPBVolSliderPanel.getSlider();
        MPBVolCurrentValue = MPBVolSliderPanel.getValueLabel();
        MPBBalSlider = MPBBalSliderPanel.getSlider();
        MPBPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        MPBMuteCheckbox.setHorizontalAlignment(SwingConstants.CENTER);
        MPBMuteCheckbox.setText("Mute");
        MPBMuteCheckbox.setActionCommand("Mute");
        MPBMuteCheckbox.setAlignmentX(0.5F);
        MPBPanel.add(MPBMuteCheckbox);
        Debug.setBorder(PlaybackPanel, Color.red);
        Debug.setBorder(MPBPanel, Color.red);
        Debug.setBorder(JLabel1, Color.blue);
        Debug.setBorder(JScrollPane1, Color.blue);
        Debug.setBorder(MPBMuteCheckbox, Color.blue);
        AppPBPanel.setLayout(new BoxLayout(AppPBPanel, BoxLayout.Y_AXIS));
        AppPBPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        AppPBPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), AppPBPanel.getBorder()))
                ;
        JLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel3.setText("Application Output");
        // setLabelFor links the caption to the list it names, for accessibility.
        JLabel3.setLabelFor(AppPBList);
        JLabel3.setAlignmentX(0.5F);
        AppPBPanel.add(JLabel3);
        JLabel3.setForeground(Color.black);
        JScrollPane3.setOpaque(true);
        JScrollPane3.setPreferredSize(listDim);
        JScrollPane3.setMaximumSize(JScrollPane3.getPreferredSize());
        AppPBPanel.add(JScrollPane3);
        JScrollPane3.getViewport().add(AppPBList);
        AppPBPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        AppPBPanel.add(AppPBVolSliderPanel);
        AppPBPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        AppPBPanel.add(AppPBBalSliderPanel);
        AppPBVolSlider = AppPBVolSliderPanel.getSlider();
        // The application-output controls start disabled. updateChannelGUI enables them only once
        // a channel other than the master is selected.
        AppPBVolSlider.setEnabled(false);
        AppPBVolCurrentValue = AppPBVolSliderPanel.getValueLabel();
        AppPBVolCurrentValue.setEnabled(false);
        AppPBBalSlider = AppPBBalSliderPanel.getSlider();
        AppPBBalSlider.setEnabled(false);
        AppPBPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        AppPBMuteCheckbox.setHorizontalAlignment(SwingConstants.CENTER);
        AppPBMuteCheckbox.setText("Mute");
        AppPBMuteCheckbox.setActionCommand("Mute");
        AppPBMuteCheckbox.setAlignmentX(0.5F);
        AppPBPanel.add(AppPBMuteCheckbox);
        AppPBMuteCheckbox.setEnabled(false);
        Debug.setBorder(AppPBPanel, Color.red);
        Debug.setBorder(JLabel3, Color.blue);
        Debug.setBorder(JScrollPane3, Color.blue);
        Debug.setBorder(AppPBMuteCheckbox, Color.blue);
        RecordPanel.setLayout(new BoxLayout(RecordPanel, BoxLayout.X_AXIS));
        JTabbedPane1.addTab("Record", RecordPanel);
        RecordPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        MRecPanel.setLayout(new BoxLayout(MRecPanel, BoxLayout.Y_AXIS));
        RecordPanel.add(MRecPanel);
        RecordPanel.add(Box.createHorizontalGlue());
        MRecPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        MRecPanel.setBorder(
                BorderFactory.createCompoundBorder(
                BorderFactory.createEtchedBorder(), MRecPanel.getBorder()));
        RecordPanel.setVisible(false);
        JLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel2.setText("Master Input");
        JLabel2.setAlignmentX(0.5F);
        MRecPanel.add(JLabel2);
        JLabel2.setForeground(Color.black);
        JScrollPane2.setOpaque(true);
        JScrollPane2.setPreferredSize(listDim);
        JScrollPane2.setMaximumSize(JScrollPane2.getPreferredSize());
        MRecPanel.add(JScrollPane2);
        // Input ports use port type 2 and a RadioList, whereas outputs use a CheckList.
        InputList = new RadioList(
                buildCheckableItems((String[])getPortNames(2),
                getAvailPorts(2), getActivePorts(2),
                getModPorts(2)));
        JScrollPane2.getViewport().add(InputList);
        MRecPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        // The gain and monitor sliders sit side by side in JPanel3, which is placed inside the
        // vertical master-input column.
        JPanel3.setLayout(new BoxLayout(JPanel3, BoxLayout.X_AXIS));
        JPanel3.add(MRecGainSliderPanel);
        JPanel3.add(MRecMonitorSliderPanel);
        MRecPanel.add(JPanel3);
        MRecMonitorSlider = MRecMonitorSliderPanel.getSlider();
        MRecGainSlider = MRecGainSliderPanel.getSlider();
        MRecGainCurrentValue = MRecGainSliderPanel.getValueLabel();
        MRecMonitorCurrentValue = MRecMonitorSliderPanel.getValueLabel();
        MRecBalSlider = MRecBalSliderPanel.getSlider();
        MRecPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        MRecPanel.add(MRecBalSliderPanel);
        // A 30-pixel strut closes the master-input column. The application-input column below ends
        // with the same strut.
        MRecPanel.add(Box.createVerticalStrut(30));
        Debug.setBorder(RecordPanel, Color.red);
        Debug.setBorder(MRecPanel, Color.red);
        Debug.setBorder(JLabel2, Color.blue);
        Debug.setBorder(JScrollPane2, Color.blue);
        Debug.setBorder(JPanel3, Color.red);
        AppRecPanel.setLayout(new BoxLayout(AppRecPanel, BoxLayout.Y_AXIS));
        AppRecPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        AppRecPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), AppRecPanel.getBorder()))
                ;
        JLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
        JLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        JLabel4.setText("Application Input");
        JLabel4.setLabelFor(AppRecList);
        JLabel4.setAlignmentX(0.5F);
        AppRecPanel.add(JLabel4);
        JLabel4.setForeground(Color.black);
        JScrollPane4.setOpaque(true);
        JScrollPane4.setPreferredSize(listDim);
        JScrollPane4.setMaximumSize(JScrollPane4.getPreferredSize());
        AppRecPanel.add(JScrollPane4);
        JScrollPane4.getViewport().add(AppRecList);
        AppRecPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        AppRecPanel.add(AppRecGainSliderPanel);
        AppRecGainSlider = AppRecGainSliderPanel.getSlider();
        AppRecGainSlider.setEnabled(false);
        AppRecGainCurrentValue = AppRecGainSliderPanel.getValueLabel();
        AppRecGainCurrentValue.setEnabled(false);
        AppRecBalSlider = AppRecBalSliderPanel.getSlider();
        AppRecBalSlider.setEnabled(false);
        AppRecPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        AppRecPanel.add(AppRecBalSliderPanel);
        AppRecPanel.add(Box.createVerticalStrut(30));
        Debug.setBorder(AppRecPanel, Color.red);
        Debug.setBorder(JLabel4, Color.blue);
        Debug.setBorder(JScrollPane4, Color.blue);
        // Both calls choose the Playback tab as the tab shown first.
        JTabbedPane1.setSelectedIndex(0);
        JTabbedPane1.setSelectedComponent(PlaybackPanel);
        contentPane.add(JTabbedPane1, BorderLayout.CENTER);

        Debug.println("end creating GUI");

        /* 
         * check if the JavaHelp jar files are available.
         * Since they are not bundled in with the JRE - using
         * the loader.loadClass() causes the ClassNotFoundException.
         */
        loader = GeneralClassLoader.ourLoader;
        // Loading the help class only probes whether JavaHelp is present. If the class is missing,
        // only noHelpJar is set and a message is logged, so the window still works without help.
        try {
            loader.loadClass("javax.help.HelpSet");
        } catch (ClassNotFoundException e) {
            noHelpJar = true;
            System.err.println("JavaHelp jar files unavailable");
        }

        // help is invoked only if jar files are available.
        if (!noHelpJar) {
            // getHelpBroker may return null. Every later use of the help listener, here and in
            // AudioStatus, checks helpBroker for null rather than checking noHelpJar.
            helpBroker = AudioControlHelp.getHelpBroker();
            if (helpBroker != null) {
                helpBrokerListener = new CSH.DisplayHelpFromSource(helpBroker);
            }
        }

        // SymWindow reacts only to this frame closing. It ends the process through
        // exitApplication.
        addWindowListener(new SymWindow(this));

        SymAction lSymAction = new SymAction();
        exitItem.addActionListener(lSymAction);
        statusItem.addActionListener(lSymAction);
        aboutItem.addActionListener(lSymAction);

        if (helpBroker != null) {
            // One context-help listener serves every help item. If there is no broker, these items
            // stay in the menu but have no listener, so choosing them does nothing.
            overViewItem.addActionListener(helpBrokerListener);
            tasksItem.addActionListener(helpBrokerListener);
            referenceItem.addActionListener(helpBrokerListener);
            onItemItem.addActionListener(helpBrokerListener);
            usingHelpItem.addActionListener(helpBrokerListener);
        }

        // All nine sliders share one change listener. It always refreshes the slider's value
        // label. It routes the value to the matching native setter only when the slider's
        // ignoreChange flag is down.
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
        // Both application lists share one listener and therefore one currSelectedChan. A
        // selection in either list retargets the playback and record controls together.
        AppListSelListener alsvChanged = new AppListSelListener();
        AppPBList.addListSelectionListener(alsvChanged);
        AppRecList.addListSelectionListener(alsvChanged);
        OutputListSelListener olsvChanged = new OutputListSelListener();
        OutputList.addListSelectionListener(olsvChanged);
        InputListSelListener ilsvChanged = new InputListSelListener();
        InputList.addListSelectionListener(ilsvChanged);

        if (mixer_supported) {
            // The listeners are already attached. If the driver reports a mode that differs from
            // the initially checked state, setSelected fires CheckBoxMenuListener, which runs
            // mixermodeItem_itemStateChanged and passes that state to setMixerMode.
            currMixerMode = getMixerMode();
            Debug.println(" currMixerMode = " + currMixerMode);
            mixermodeItem.setSelected(currMixerMode);

            // The application value labels are written directly here because their sliders have
            // not fired a change event yet.
            AppPBVolCurrentValue.setText(
                    String.valueOf(AppPBVolSlider.getValue()));

            AppRecGainCurrentValue.setText(
                    String.valueOf(AppRecGainSlider.getValue()));
            // In mixer mode, both application lists get the native channel list, and the last
            // entry is preselected. Selecting it fires AppListSelListener, which parses the
            // entry's channel number and loads that channel's values through updateChannelGUI.
            if (currMixerMode) {
                String[] chList = (String[])getChanList();
                Debug.println(" chList = " + chList);
                AppPBList.setListData(chList);
                AppRecList.setListData(chList);
                if (chList.length >= 1) {
                    AppPBList.setSelectedIndex(chList.length - 1);
                    AppRecList.setSelectedIndex(chList.length - 1);
                }
            } else {
                // Outside mixer mode the lists are emptied. currSelectedChan keeps its default of
                // MASTER_CHANNEL, and the application controls stay disabled.
                AppPBList.setListData(EMPTYSET);
                AppRecList.setListData(EMPTYSET);
            }
        } else {
            // Without mixer support, both check items are cleared and disabled. Clearing
            // mixermodeItem from its initial checked state also fires its item listener, which
            // passes false to setMixerMode.
            mixermodeItem.setSelected(false);
            mixermodeItem.setEnabled(false);
            appcontrolsItem.setSelected(false);
            appcontrolsItem.setEnabled(false);
        }


        /* for each slider, 
         *   get intial value from driver
         *   set slider to that value
         *   update the value label */

        Debug.println("initialize GUI state");
        // Each master slider is primed the same way. The flag starts down. The callback writes the
        // driver value and raises the flag only when the value differs from the slider. The label
        // is then written directly, because an unchanged slider fires no event that would update
        // it.
        MPBVolSlider.ignoreChange = false;
        play_volume_cb(getPlayVol());
        MPBVolCurrentValue.setText(
                String.valueOf(MPBVolSlider.getValue()));

        MPBBalSlider.ignoreChange = false;
        play_balance_cb(getPlayBal());
        // currPBMuted starts false, so the mute checkbox changes here only if the driver reports
        // that playback is muted.
        play_muted_cb(getPlayMuted());

        Debug.println(" Done with Play settings");
        MRecGainSlider.ignoreChange = false;
        record_gain_cb(getRecGain());
        MRecGainCurrentValue.setText(
                String.valueOf(MRecGainSlider.getValue()));

        MRecBalSlider.ignoreChange = false;
        record_balance_cb(getRecBal());
        Debug.println(" Done with Rec settings");

        MRecMonitorSlider.ignoreChange = false;
        monitor_gain_cb(getMonGain());
        MRecMonitorCurrentValue.setText(
                String.valueOf(MRecMonitorSlider.getValue()));
        Debug.println(" Done with Monitor settings");

        Debug.println("end constructor - class AudioControl");
    }       // end of AudioControl constructor


    /**
     * These widgets are static so the static *_cb methods can update them. They are created during
     * class initialisation, before any constructor runs.
     */
    static JTabbedPane JTabbedPane1 = new JTabbedPane();
    static JPanel PlaybackPanel = new JPanel();
    static JPanel MPBPanel = new JPanel();
    static JLabel JLabel1 = new JLabel();
    static JScrollPane JScrollPane1 = new JScrollPane();

    /**
     * The port lists, slider panels, sliders and value labels declared here without initialisers
     * are assigned in the constructor and stay null until it runs.
     */
    static CheckList OutputList;
    static AudioSliderPanel MPBVolSliderPanel;
    static AudioSliderPanel AppPBVolSliderPanel;
    static AudioSliderPanel MRecGainSliderPanel;
    static AudioSliderPanel MRecMonitorSliderPanel;
    static AudioSliderPanel AppRecGainSliderPanel;
    /**
     * These are the AudioSlider instances taken from the panels. SliderSymChange compares each
     * event source against them to pick a handler.
     */
    static AudioSlider MPBVolSlider;
    static AudioSlider AppPBVolSlider;
    static AudioSlider MRecGainSlider;
    static AudioSlider MRecMonitorSlider;
    static BalanceSliderPanel MPBBalSliderPanel;
    static BalanceSliderPanel AppPBBalSliderPanel;
    static BalanceSliderPanel MRecBalSliderPanel;
    static BalanceSliderPanel AppRecBalSliderPanel;
    static AudioSlider MPBBalSlider;
    static AudioSlider AppPBBalSlider;
    static AudioSlider MRecBalSlider;
    static AudioSlider AppRecBalSlider;
    static JLabel MPBVolCurrentValue;
    static JLabel AppPBVolCurrentValue;
    static JLabel MRecGainCurrentValue;
    static JLabel MRecMonitorCurrentValue;
    static JProgressBar MRecGainProgressBar;

    static JCheckBox MPBMuteCheckbox = new JCheckBox();
    static JPanel AppPBPanel = new JPanel();
    static JLabel JLabel3 = new JLabel();
    static JScrollPane JScrollPane3 = new JScrollPane();
    /**
     * The application channel lists hold the strings returned by getChanList. Their selection
     * decides currSelectedChan.
     */
    static JList AppPBList = new JList();
    static JCheckBox AppPBMuteCheckbox = new JCheckBox();
    static JPanel RecordPanel = new JPanel();
    static JPanel MRecPanel = new JPanel();
    static JLabel JLabel2 = new JLabel();
    static JScrollPane JScrollPane2 = new JScrollPane();

    static RadioList InputList;
    static JPanel JPanel3 = new JPanel();
    static JPanel AppRecPanel = new JPanel();
    static JLabel JLabel4 = new JLabel();
    static JScrollPane JScrollPane4 = new JScrollPane();
    static JList AppRecList = new JList();
    static JProgressBar AppRecGainProgressBar = new JProgressBar();
    static AudioSlider AppRecGainSlider;
    static JLabel AppRecGainCurrentValue;
    static JMenuBar AudioControlMenubar = new JMenuBar();
    static JMenu fileMenu = new JMenu();
    static JCheckBoxMenuItem mixermodeItem = new JCheckBoxMenuItem();
    static JMenuItem exitItem = new JMenuItem();
    static JMenu viewMenu = new JMenu();
    static JCheckBoxMenuItem appcontrolsItem = new JCheckBoxMenuItem();
    static JMenuItem statusItem = new JMenuItem();
    static JMenu helpMenu = new JMenu();
    static JMenuItem overViewItem = new JMenuItem();
    static JMenuItem tasksItem = new JMenuItem();
    static JMenuItem referenceItem = new JMenuItem();
    static JMenuItem onItemItem = new JMenuItem();
    static JMenuItem usingHelpItem = new JMenuItem();
    static JMenuItem aboutItem = new JMenuItem();


    /**
     * Set only when the help classes load and a broker is returned. AudioStatus reads both this
     * field and the listener to wire up its Help button.
     */
    HelpBroker helpBroker = null;
    ActionListener helpBrokerListener;


    // load the native library
    static {
        // Runs once, during class initialisation. Every native method below needs this library. If
        // loading fails, class initialisation fails, so main never runs.
        System.loadLibrary("AudioControl");
    }

    // default audio device
    static String audio_device = "/dev/audio";

    /* variable for availability of mixer function, set by jniInit() */
    static boolean mixer_supported;

    /* For quicker check of if we need to update */
    static boolean currMixerMode;
    /**
     * The last mute state that play_muted_cb applied to the master mute box. Comparing against it
     * lets repeated identical reports do nothing.
     */
    static boolean currPBMuted;
    /* set while the program itself puts the mixer mode item back */
    static boolean mixermodeIgnoreChange = false;

    /* For preselection and quick check of if we need to update */
    static int currSelectedChan = AudioControl.MASTER_CHANNEL;
    /**
     * Preferred and maximum size for the four list scroll panes in the main window. AudioStatus
     * creates its own dimension of the same size.
     */
    Dimension listDim = new Dimension(175, 55);

    /* status window variables */
    static AudioStatus theAudioStatus = null;

    /* flag to display the application controls */
    static boolean appctrls = false;

    /**
     * Set when the help classes cannot be loaded. When true, the constructor skips the help broker
     * lookup.
     */
    boolean noHelpJar = false;

    // flag to enable debugging output
    static boolean debug = false;

    /**
     * Text shown by aboutItem_actionPerformed in a message dialog.
     */
    final static String ABOUTMSG =
            "Solaris Audio Control " +
            "\n \n" +
            "A Mixer Audio Control for Solaris " +
            "\n \n" +
            "Copyright 1999 Example Corp. " +
            "\n" +
            "All rights reserved.";

    // indicates that an operation applies to the master audio device, not
    // some application virtual channel.
    final static int MASTER_CHANNEL = -1;

    /**
     * First entry of the status window's channel list. StatusChanListSelListener maps this string
     * back to MASTER_CHANNEL.
     */
    final static String MASTER_CHANNEL_STR = "Master";

    // empty list data for the application channel lists
    final static Object[] EMPTYSET = new Object[0];

    static String newline = "\n";
    
    /**
     * Marks a status value as unknown. AudioStatus fills its cache with this value. updateNow
     * leaves the LEDs and the encoding labels untouched when the native side reports it.
     */
    final static int UNINIT_VALUE = -1;

    // gain settings -- minimum and maximum
    final static int AUDIO_MIN_GAIN = 0;
    final static int AUDIO_MAX_GAIN = 100;

    // balance settings -- left, center, and right
    final static int AUDIO_LEFT_BALANCE = 0;
    /**
     * The balance centre lies halfway between 0 and 64.
     */
    final static int AUDIO_MID_BALANCE = 32;
    final static int AUDIO_RIGHT_BALANCE = 64;

    /* 
     * AM_* flags select which value (play gain, record gain, monitor
     * gain, play balance or record balance) a channel get or set call
     * applies to.
     */
    final static int AM_PLAY_GAIN = 0x1;
    final static int AM_RECORD_GAIN = 0x2;
    final static int AM_MONITOR_GAIN = 0x4;
    /**
     * chan_slider_cb has no slider for this flag or for AM_MONITOR_GAIN, so it ignores both.
     */
    final static int AM_RESERVE_GAIN = 0x8;
    final static int AM_PLAY_BAL = 0x10;
    final static int AM_RECORD_BAL = 0x20;


    // output ports
    final static int AUDIO_NONE = 0x0;
    /**
     * Ports are single bits in a mask. buildCheckableItems gives each available port its bit
     * position as item ID; for example, a port whose bit is 0x4 gets ID 2.
     */
    final static int AUDIO_SPEAKER = 0x1;
    final static int AUDIO_HEADPHONE = 0x2;
    final static int AUDIO_LINE_OUT = 0x4;
    final static int AUDIO_SPDIF_OUT = 0x8;
    final static int AUDIO_AUX1_OUT = 0x10;
    final static int AUDIO_AUX2_OUT = 0x20;

    // input ports
    final static int AUDIO_MICROPHONE = 0x1;
    final static int AUDIO_LINE_IN = 0x2;
    final static int AUDIO_CD = 0x4;
    /**
     * AUDIO_CD and AUDIO_INTERNAL_CD_IN share the value 0x4.
     */
    final static int AUDIO_INTERNAL_CD_IN = 0x4;
    final static int AUDIO_SPDIF_IN = 0x8;
    final static int AUDIO_AUX1_IN = 0x10;
    final static int AUDIO_AUX2_IN = 0x20;
    final static int AUDIO_CODEC_LOOPB_IN = 0x40;

    final static int AUDIO_SUNVTS = 0x80;

    /* size constants */
    final static int sizeOfInt = 32;

    // audio encoding format names, indexed by encoding value
    final static String Encoding[] = {
	"",
	"8-bit ISDN u-law",
	"8-bit linear PCM",
	"16-bit linear PCM",
	"24-bit linear PCM",
	"32-bit linear PCM",
	"32-bit IEEE float",
	"64-bit IEEE float",
	"",
	"",
	"",
	"",
	"",
	"",
	"",
	"",
	"",
	"",
	"",
	"",
	"",
	"",
	"",
	"",
	"4-bit CCITT g.721",
	"CCITT g.722 ADPCM",
	"3-bit CCITT g.723",
	"5-bit CCITT g.723",
	"8-bit ISDN A-law"
    };

    // fonts for components
    Font plain8 = new Font("Dialog", Font.PLAIN, 8);
    Font plain10 = new Font("Dialog", Font.PLAIN, 10);
    Font plain12 = new Font("Dialog", Font.PLAIN, 12);
    Font plain14 = new Font("Dialog", Font.PLAIN, 14);
    Font bold8 = new Font("dialog.bold", Font.PLAIN, 8);
    Font bold10 = new Font("dialog.bold", Font.PLAIN, 10);
    Font bold12 = new Font("dialog.bold", Font.PLAIN, 12);
    Font bold14 = new Font("dialog.bold", Font.PLAIN, 14);


    /* native methods */
    static public native boolean jniInit(String audio_dev, boolean andDebug);

    /**
     * main calls this last, after the window is shown and the application-controls item is set.
     */
    static public native void jniLoop();


    // Gets current play and record information
    static public native Object[] getChanList();

    /**
     * Getters used to build the initial state and to refresh the widgets.
     */
    static public native boolean getMixerMode();

    static public native boolean getPlayMuted();

    /**
     * Port type 1 means output ports and type 2 means input ports, as the two port lists use them.
     * The int results are bit masks with one bit per port.
     */
    static public native int getActivePorts(int P_TYPE);

    static public native Object[] getPortNames(int P_TYPE);

    static public native int getAvailPorts(int P_TYPE);

    static public native int getModPorts(int P_TYPE);

    static public native int getPlayBal();

    static public native int getRecBal();

    static public native int getPlayVol();

    static public native int getRecGain();

    static public native int getMonGain();

    /**
     * Returns the 21-value array laid out as described above updateNow. It is requested for
     * MASTER_CHANNEL or for an application channel number.
     */
    static public native float[] getStatusInfo(int chan_select);

    // Sets current play and record information
    static public native String setMixerMode(boolean mode);

    static public native void setAudioDevFromSlider(String dev);

    static public native void setActivePorts(int P_TYPE, int in_port,
            boolean status);

    static public native void setRecGain(int gain);

    static public native void setRecBal(int bal);

    static public native void setMonGain(int gain);

    static public native void setPlayVol(int vol);

    static public native void setPlayBal(int bal);

    static public native void setPlayMuted(boolean muted);

    /**
     * mode takes one AM_* flag, which picks the value to read or write for the given channel.
     */
    static public native int getChannelValue(int chan, int mode);

    static public native void setChannelValue(int chan, int value, int mode);

    static public native void setChannelMuted(int chan, boolean muted);

    static public native boolean getChannelMuted(int chan);

    static public void main(String[] args) {
        String cmd_str;

        try {
            // intialize audio device and cmd_str variables
            cmd_str = new String("/usr/dt/bin/sdtaudiocontrol");
            // The device path is reset to the default before parsing, so only a -d argument
            // changes it.
            audio_device = new String("/dev/audio");

            // -d consumes the next argument as the device path. If -d is the last argument,
            // args[++i] throws, and the catch below exits with status 1. Unknown arguments are
            // reported and skipped.
            for (int i = 0; i < args.length; i++) {
                if (args[i].equals("-d")) {
                    audio_device = new String(args[++i]);
                } else if (args[i].equals("-ac")) {
                    appctrls = true;
                } else if (args[i].equals("-debug")) {
                    Debug.setDebug();
                } else if (args[i].equals("-dGUI")) {
                    Debug.setDebugGUI();
                } else {
                    System.out.println(cmd_str + ": Invalid argument " +
                            args[i] + " - ignored.");
                }
            }

            Debug.println("main() 1 - create and initialize GUI");
            // The constructor calls jniInit and builds the whole GUI. Only after that is the frame
            // packed and shown.
            theAudioControl = new AudioControl();
            Debug.println("main() 2 - display GUI");
            theAudioControl.setResizable(false);
            theAudioControl.pack();
            theAudioControl.setVisible(true);

            // Applied after the frame is visible. setState fires CheckBoxMenuListener, which
            // attaches the application panels and repacks the frame. Without mixer support the -ac
            // flag has no effect, because the item was disabled in the constructor.
            if (mixer_supported && appctrls) {
                appcontrolsItem.setState(appctrls);
            }

            // Any exception thrown during setup, or thrown out of jniLoop, is caught below.
            jniLoop();
        } catch (Exception e) {
            System.err.println("exception: " + e.getMessage());
            e.printStackTrace();
            // If the frame was built, exitApplication also disposes it. Otherwise the process
            // exits directly with status 1.
            if (theAudioControl != null) {
                theAudioControl.exitApplication(1);
            } else {
                System.exit(1);
            }
        }
    }

    /**
     * The single frame created by main. The catch block in main uses it to exit cleanly.
     */
    static AudioControl theAudioControl;

    /**
     * Builds one list item per available port. The avail, active and mod masks are read together,
     * least significant bit first. The item ID is the bit position. Names are consumed in order,
     * one for each set avail bit, so strs must list the available ports in bit order.
     */
    private static CheckableItem[] buildCheckableItems(String[] strs, int avail,
            int active, int mod) {
        int count = 0;
        CheckableItem[] items = new CheckableItem[strs.length];
        // Worked example: names {"A","B"} and avail 0b101. At bit 0, A gets ID 0. Bit 1 is
        // skipped. At bit 2, B gets ID 2. The active and mod bits at the same positions become the
        // item's two flags.
        for (int i = 0; i < sizeOfInt; i++) {
            boolean isAvail = (avail & 1) == 1;
            boolean isActive = (active & 1) == 1;
            boolean isMod = (mod & 1) == 1;
            if (isAvail) {
                items[count] = new CheckableItem(strs[count], isActive, isMod, i);
                count++;
            }
            avail >>= 1;
            active >>= 1;
            mod >>= 1;
        }
        return items;
    }

    /**
     * The argument is not used; the lists are rebuilt from getChanList. Selecting the last entry
     * retargets the application controls through AppListSelListener. The status window's list is
     * then rebuilt with Master in front.
     */
    static public void chan_list_cb(int newValue) {
        Debug.println("chan_list_cb");
        String[] chList = (String[])getChanList();
        AppPBList.setListData(chList);
        AppRecList.setListData(chList);
        if (chList.length >= 1) {
            AppPBList.setSelectedIndex(chList.length - 1);
            AppRecList.setSelectedIndex(chList.length - 1);
        }
        updateStatusWindowChannelList(chList);
    }

    /**
     * Only a change for the channel currently shown is mirrored, and only when it differs from the
     * checkbox. Setting the checkbox fires CheckBoxListener, which passes the same state back
     * through setChannelMuted.
     */
    static public void chan_muted_cb(int chan, boolean muted) {
        if ((chan == currSelectedChan) &&
                (muted != AppPBMuteCheckbox.isSelected())) {
            Debug.println("chan_muted_cb ch = " + currSelectedChan +
                    " curr = " + AppPBMuteCheckbox.isSelected() +
                    " new = " + muted);
            AppPBMuteCheckbox.setSelected(muted);
        }
    }

    /**
     * Maps the AM_* mode to the application slider it drives. Any other mode, such as monitor
     * gain, returns without changing anything.
     */
    static public void chan_slider_cb(int chan, int value, int mode) {
        AudioSlider slider;
        switch (mode) {
            case AM_PLAY_GAIN:
                slider = AppPBVolSlider;
                break;
            case AM_RECORD_GAIN:
                slider = AppRecGainSlider;
                break;
            case AM_PLAY_BAL:
                slider = AppPBBalSlider;
                break;
            case AM_RECORD_BAL:
                slider = AppRecBalSlider;
                break;
            default: return;
        }
        // Values for channels other than the one selected are dropped. Raising ignoreChange before
        // setValue lets SliderSymChange update the label without echoing the value back to
        // setChannelValue. The flag is raised only when the value differs, because an equal value
        // fires no event to lower it.
        if ((chan == currSelectedChan) && (value != slider.getValue())) {
            Debug.println("chan_slider_cb ch = " + currSelectedChan +
                    " curr = " + slider.getValue() +
                    " new = " + value + " mode = " + mode);
            slider.ignoreChange = true;
            slider.setValue(value);
        }
    }

    /**
     * When the mode differs, the menu item and currMixerMode are brought into line. setSelected
     * also fires the mixer-mode item listener.
     */
    static public void mixer_enabled_cb(boolean mixer_mode) {
        /* quick update */
        if (mixer_mode != currMixerMode) {
            Debug.println("mixer_mode_cb" +
                    " curr = " + currMixerMode +
                    " new = " + mixer_mode);
            mixermodeItem.setSelected(mixer_mode);
            currMixerMode = mixer_mode;
        }
        // With mixer mode off, the application controls are disabled even when the mode itself did
        // not change.
        if (!currMixerMode) {
            setEnableAppPBSliders(false);
            setEnableAppRecSliders(false);
        }
        // Passing null makes the status list re-read the channels from the native side.
        updateStatusWindowChannelList(null);
    }

    /**
     * The mask argument is not used. The whole list is rebuilt from fresh native queries, so every
     * row reflects the current active state.
     */
    static public void play_ports_cb(int portMask) {
        Debug.println("play_ports_cb");
        OutputList.setListData(
                buildCheckableItems((String[])getPortNames(1),
                getAvailPorts(1), getActivePorts(1),
                getModPorts(1)));
    }

    static public void record_ports_cb(int portMask) {
        Debug.println("record_ports_cb");
        InputList.setListData(
                buildCheckableItems((String[])getPortNames(2),
                getAvailPorts(2), getActivePorts(2),
                getModPorts(2)));
    }

    /**
     * The same pattern serves the master volume, balance, gain and monitor callbacks below. Equal
     * values are skipped, and the flag is raised only for a real change, so SliderSymChange lowers
     * it again after one event.
     */
    static public void play_volume_cb(int vol) {
        /* quick update */
        if (vol != MPBVolSlider.getValue()) {
            Debug.println("play_volume_cb" +
                    " curr = " + MPBVolSlider.getValue() +
                    " new = " + vol);
            MPBVolSlider.ignoreChange = true;
            MPBVolSlider.setValue(vol);
        }
    }

    static public void play_balance_cb(int bal) {
        /* quick update */
        if (bal != MPBBalSlider.getValue()) {
            Debug.println("play_balance_cb" +
                    " curr = " + MPBBalSlider.getValue() +
                    " new = " + bal);
            MPBBalSlider.ignoreChange = true;
            MPBBalSlider.setValue(bal);
        }
    }

    /**
     * The checkbox has no ignore flag. Changing it here fires CheckBoxListener, which passes the
     * same state to setPlayMuted.
     */
    static public void play_muted_cb(boolean mute) {
        /* quick update */
        if (mute != currPBMuted) {
            Debug.println("mixer_mode_cb" +
                    " curr = " + currPBMuted +
                    " new = " + mute);
            MPBMuteCheckbox.setSelected(mute);
            currPBMuted = mute;
        }
    }

    static public void record_gain_cb(int gain) {
        /* quick update */
        if (gain != MRecGainSlider.getValue()) {
            Debug.println("record_gain_cb" +
                    " curr = " + MRecGainSlider.getValue() +
                    " new = " + gain);
            MRecGainSlider.ignoreChange = true;
            MRecGainSlider.setValue(gain);
        }
    }

    static public void record_balance_cb(int bal) {
        /* quick update */
        if (bal != MRecBalSlider.getValue()) {
            Debug.println("record_balance_cb" +
                    " curr = " + MRecBalSlider.getValue() +
                    " new = " + bal);
            MRecBalSlider.ignoreChange = true;
            MRecBalSlider.setValue(bal);
        }
    }

    static public void monitor_gain_cb(int gain) {
        /* quick update */
        if (gain != MRecMonitorSlider.getValue()) {
            Debug.println("monitor_gain_cb" +
                    " curr = " + MRecMonitorSlider.getValue() +
                    " new = " + gain);
            MRecMonitorSlider.ignoreChange = true;
            MRecMonitorSlider.setValue(gain);
        }
    }

    /**
     * Lets the caller write a line through the Java debug output.
     */
    static public void println_cb(String str) {
        Debug.println(str);
    }

    /**
     * The application handlers send the value to the channel that currSelectedChan names, with an
     * AM_* flag selecting the setting. SliderSymChange calls them only for changes that were not
     * flagged.
     */
    void AppPBBalSlider_stateChanged(ChangeEvent event, int newval) {
        setChannelValue(currSelectedChan, newval, AM_PLAY_BAL);
    }

    void AppPBMuteItem_itemStateChanged(ItemEvent event) {
        setChannelMuted(currSelectedChan, AppPBMuteCheckbox.isSelected());
    }

    void AppPBVolSlider_stateChanged(ChangeEvent event, int newval) {
        setChannelValue(currSelectedChan, newval, AM_PLAY_GAIN);
    }

    void AppRecBalSlider_stateChanged(ChangeEvent event, int newval) {
        setChannelValue(currSelectedChan, newval, AM_RECORD_BAL);
    }

    void AppRecGainSlider_stateChanged(ChangeEvent event, int newval) {
        setChannelValue(currSelectedChan, newval, AM_RECORD_GAIN);
    }

    /**
     * Exceptions from exitApplication are swallowed, so they do not propagate into the event
     * dispatch thread.
     */
    void AudioControl_windowClosing(WindowEvent event) {
        try {
            exitApplication(0);
        } catch (Exception ex) {
            // ignore any exceptions

        }
    }

    void exitItem_actionPerformed(ActionEvent event) {
        try {
            exitApplication(0);
        } catch (Exception ex) {
            // ignore any exceptions
        }
    }

    /**
     * Hides the frame, releases its native window resources with dispose, and then ends the JVM
     * with the given status. No code after the call runs.
     */
    void exitApplication(int exitStatus) {
        // Hide the frame. 
        setVisible(false);
        // Free the System resources. 
        dispose();
        // Close the application. 
        System.exit(exitStatus);
    }

    /**
     * The master handlers pass the slider value straight to the native setter. SliderSymChange
     * calls them only for changes not raised by a callback.
     */
    void MPBBalSlider_stateChanged(javax.swing.event.ChangeEvent event,
            int newval) {
        setPlayBal(newval);
    }

    void MPBMuteItem_itemStateChanged(ItemEvent event) {
        setPlayMuted(MPBMuteCheckbox.isSelected());
    }

    void MPBVolSlider_stateChanged(ChangeEvent event, int newval) {
        setPlayVol(newval);
    }

    void MRecBalSlider_stateChanged(ChangeEvent event, int newval) {
        setRecBal(newval);
    }

    void MRecGainSlider_stateChanged(ChangeEvent event, int newval) {
        setRecGain(newval);
    }

    void MRecMonitorSlider_stateChanged(ChangeEvent event, int newval) {
        setMonGain(newval);
    }

    /**
     * The status window is built once, on first use, and reused afterwards. Its close operation
     * only hides it. Each time it is shown, polling restarts if Continuous Update is checked.
     */
    void statusItem_actionPerformed(ActionEvent event) {
        if (theAudioStatus == null) {
            theAudioStatus = new AudioStatus(this);
            theAudioStatus.setResizable(false);
            theAudioStatus.pack();
        }
        theAudioStatus.setVisible(true);
        theAudioStatus.ContinuousUpdateIfNeeded();
    }

    void aboutItem_actionPerformed(ActionEvent event) {
        JOptionPane.showMessageDialog(this, ABOUTMSG);
    }

    /**
     * Puts the Master entry in front of the channel names; for example, {"a","b"} becomes
     * {"Master","a","b"}. A null input yields just {"Master"}.
     */
    public static String[] makeStatusChanList(String[] chList) {
        String[] newChList;
        if (chList != null) {
            newChList = new String[chList.length + 1];
            newChList[0] = MASTER_CHANNEL_STR;
            System.arraycopy(chList, 0, newChList, 1, chList.length);
        } else {
            newChList = new String[1];
            newChList[0] = MASTER_CHANNEL_STR;
        }
        return newChList;
    }

    /**
     * A null argument means the channels are fetched from the native side. Either way Master is
     * put in front. Nothing is shown if the status window has not been created yet.
     */
    public static void updateStatusWindowChannelList(String[] chList) {
        if (chList == null) {
            chList = makeStatusChanList((String[])getChanList());
        } else {
            chList = makeStatusChanList(chList);
        }
        if (theAudioStatus != null) {
            theAudioStatus.ChannelList.setListData(chList);
            // The list holds at least the Master entry, so the last entry is selected. That
            // selection fires StatusChanListSelListener, which refreshes the displayed status.
            if (chList.length >= 1) {
                theAudioStatus.ChannelList.setSelectedIndex(chList.length - 1);
            }
        }
    }

    /**
     * Adds the application columns after the glue in each tab, or removes them. The frame is then
     * repacked so its size fits the new width, because the frame is not resizable.
     */
    void appcontrolsItem_itemStateChanged(ItemEvent event, JComponent item) {
        if (appcontrolsItem.isSelected()) {
            PlaybackPanel.add(AppPBPanel);
            RecordPanel.add(AppRecPanel);
        } else {
            PlaybackPanel.remove(AppPBPanel);
            RecordPanel.remove(AppRecPanel);
        }

        /* find the frame through the popup menu's invoker and repack it */
        JComponent parent = item;
        // Climbs parents until there are none left. For an item inside a menu, the last ancestor
        // is the menu's popup, and its invoker leads back to the View menu and then to the frame.
        for (JComponent pobj = item; pobj != null; pobj = (JComponent)parent.getParent()) {
            parent = pobj;
        }
        Debug.println("appcontrolsItem parent found");
        JMenu menu = (JMenu)((JPopupMenu)parent).getInvoker();
        JFrame top = (JFrame)menu.getTopLevelAncestor();
        top.pack();
    }

    /**
     * Asks the driver to switch mixer mode. If the driver refuses, a warning is shown and the
     * check item is put back. On success, the application lists are refreshed if they are visible.
     */
    void mixermodeItem_itemStateChanged(ItemEvent event) {
        boolean mixermode = mixermodeItem.isSelected();

//#######
// Set mixer mode here.
// if fails, display warning, set menu back to original state
//#######
        String status = setMixerMode(mixermode);
        Debug.println("Mixer error status = " + status);
        // Any status other than the string SUCCESS is treated as failure, and the status is shown
        // to the user as the reason.
        if (!status.equals("SUCCESS")) {
            JOptionPane.showMessageDialog(this,
                    "Error setting audio mixer mode: " + status,
                    "Error",
                    JOptionPane.WARNING_MESSAGE);
            // The item is put back without its event sending the old mode to setMixerMode.
            mixermodeIgnoreChange = true;
            mixermodeItem.setSelected(!mixermode);
            // currMixerMode records the mode that stayed in effect.
            currMixerMode = !mixermode;
        } else if (appcontrolsItem.isSelected()) {
            if (mixermode) {
                String[] chList = (String[])getChanList();
                AppPBList.setListData(chList);
                AppRecList.setListData(chList);
                if (chList.length >= 1) {
                    AppPBList.setSelectedIndex(chList.length - 1);
                    AppRecList.setSelectedIndex(chList.length - 1);
                }
            } else {
                AppPBList.setListData(EMPTYSET);
                AppRecList.setListData(EMPTYSET);
            }
            currMixerMode = mixermode;
        }
        // The status window's channel list is rebuilt on every outcome, success or failure.
        updateStatusWindowChannelList(null);
    }


    /**
     * Turns a selected channel string into the channel number that all application controls act
     * on.
     */
    class AppListSelListener implements ListSelectionListener {

        AppListSelListener() {
        }

        public void valueChanged(ListSelectionEvent event) {
            // Intermediate events while the selection is being dragged are ignored, so only the
            // final selection is acted on.
            if (event.getValueIsAdjusting()) {
                return;
            }

            String selItem = "EMPTY";
            JList list = (JList)event.getSource();
            if (!list.isSelectionEmpty()) {
                selItem = (String)list.getSelectedValue();
                // The number is read from index 3 up to the next space. For example, "abc12 x"
                // yields 12. An entry with no space after index 3, or without digits there, makes
                // parsing throw.
                int wsindex = selItem.indexOf(" ", 3);
                String substr = selItem.substring(3, wsindex);
                currSelectedChan = Integer.parseInt(substr);
            } else {
                // An empty selection, as after the lists are cleared, returns the controls to the
                // master channel, which disables them.
                currSelectedChan = MASTER_CHANNEL;
            }
            updateChannelGUI(currSelectedChan);
            Debug.println("valueChanged = " + selItem);
        }
    }

    class InputListSelListener implements ListSelectionListener {

        InputListSelListener() {
        }

        /**
         * A click on an input row asks the driver to flip that port. Its active state is sent
         * inverted through setActivePorts. The row itself is redrawn only when record_ports_cb
         * rebuilds the list.
         */
        public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting()) {
                return;
            }

            JList list = (JList)e.getSource();
            if (!list.isSelectionEmpty()) {
                CheckableItem c = (CheckableItem)list.getSelectedValue();
                Debug.println("VALUECHANGED = " + c +
                        " ENABLED = " + c.isEnabled() +
                        " portID = " + c.getItemID() +
                        " SELECTED = " + c.isSelected());
                setActivePorts(2, c.getItemID(), !c.isSelected());
            }
            // Clearing the selection lets the same row be clicked again. It fires a further event
            // with an empty selection, which only clears again.
            list.clearSelection();
        }
    }

    class OutputListSelListener implements ListSelectionListener {

        OutputListSelListener() {
        }

        /**
         * Same as the input listener, but for output ports (type 1).
         */
        public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting()) {
                return;
            }
            JList list = (JList)e.getSource();
            if (!list.isSelectionEmpty()) {
                CheckableItem c = (CheckableItem)list.getSelectedValue();
                Debug.println("VALUECHANGED = " + c +
                        " ENABLED = " + c.isEnabled() +
                        " portID = " + c.getItemID() +
                        " SELECTED = " + c.isSelected());
                setActivePorts(1, c.getItemID(), !c.isSelected());
            }

            list.clearSelection();
        }
    }

    /**
     * MASTER_CHANNEL disables the application controls. Any other channel enables them and loads
     * its play and record values from the driver.
     */
    void updateChannelGUI(int chan) {
        if (chan == MASTER_CHANNEL) {
            setEnableAppPBSliders(false);
            setEnableAppRecSliders(false);
        } else {
            setEnableAppPBSliders(true);
            setEnableAppRecSliders(true);

            // chan_slider_cb flags each load that moves a slider, so the change listener does not
            // echo it back to setChannelValue; a value equal to the slider sets no flag.
            chan_slider_cb(chan, getChannelValue(chan, AM_PLAY_GAIN), AM_PLAY_GAIN);
            chan_slider_cb(chan, getChannelValue(chan, AM_PLAY_BAL), AM_PLAY_BAL);
            // Setting the mute box fires CheckBoxListener when the state changes, which passes the
            // same state back through setChannelMuted for this channel.
            AppPBMuteCheckbox.setSelected(getChannelMuted(chan));

            chan_slider_cb(chan, getChannelValue(chan, AM_RECORD_GAIN), AM_RECORD_GAIN);
            chan_slider_cb(chan, getChannelValue(chan, AM_RECORD_BAL), AM_RECORD_BAL);
        }
    }


    /**
     * Enables or disables the application playback slider, balance, value label and mute box
     * together.
     */
    static void setEnableAppPBSliders(boolean state) {
        AppPBVolSlider.setEnabled(state);
        AppPBBalSlider.setEnabled(state);
        AppPBVolCurrentValue.setEnabled(state);
        AppPBMuteCheckbox.setEnabled(state);
    }

    /**
     * Enables or disables the application record gain, balance and gain label together. There is
     * no record mute box.
     */
    static void setEnableAppRecSliders(boolean state) {
        AppRecGainSlider.setEnabled(state);
        AppRecBalSlider.setEnabled(state);
        AppRecGainCurrentValue.setEnabled(state);
    }


    /**
     * A shared listener for every AudioSlider. A change raised by a callback is recognised by its
     * ignoreChange flag: only the label is refreshed, and the flag is lowered.
     */
    class SliderSymChange implements ChangeListener {

        public void stateChanged(ChangeEvent event) {
            AudioSlider slider = (AudioSlider)event.getSource();
            int newval = slider.getValue();
            if (!slider.ignoreChange) {
                Debug.println("stateChanged" +
                        " curr = " + slider.getValue() +
                        " new = " + newval);
            }
            // The label is refreshed for both user changes and callback changes. Any failure there
            // is ignored.
            if (slider.getValueLabel() != null) {
                try {
                    slider.getValueLabel().setText(String.valueOf(newval));
                } catch (Exception e) {
                    // ignore errors in setting value
                }
            }
            // Dispatch is by slider identity. A slider not listed here would only have its label
            // updated.
            if (!slider.ignoreChange) {
                if (slider == MPBVolSlider) {
                    MPBVolSlider_stateChanged(event, newval);
                } else if (slider == MPBBalSlider) {
                    MPBBalSlider_stateChanged(event, newval);
                } else if (slider == MRecMonitorSlider) {
                    MRecMonitorSlider_stateChanged(event, newval);
                } else if (slider == MRecGainSlider) {
                    MRecGainSlider_stateChanged(event, newval);
                } else if (slider == MRecBalSlider) {
                    MRecBalSlider_stateChanged(event, newval);
                } else if (slider == AppPBVolSlider) {
                    AppPBVolSlider_stateChanged(event, newval);
                } else if (slider == AppPBBalSlider) {
                    AppPBBalSlider_stateChanged(event, newval);
                } else if (slider == AppRecGainSlider) {
                    AppRecGainSlider_stateChanged(event, newval);
                } else if (slider == AppRecBalSlider) {
                    AppRecBalSlider_stateChanged(event, newval);
                }
            } else {
                // Lowering the flag here makes it cover exactly one change event, so the next user
                // drag reaches the driver again.
                slider.ignoreChange = false;
            }
        }
    }

    /**
     * Sends item events from the two menu check items to their handlers. A set
     * mixermodeIgnoreChange swallows exactly one mixer-mode event.
     */
    class CheckBoxMenuListener implements ItemListener {

        public void itemStateChanged(ItemEvent event) {
            JCheckBoxMenuItem item = (JCheckBoxMenuItem)event.getSource();
            String s = "Item event detected." + newline +
                    "    Event source: " + item.getText() + newline +
                    "    New state: " + ((event.getStateChange() == ItemEvent.SELECTED) ?
                    "selected" : "unselected");
            Debug.println(s);
            if (item == mixermodeItem) {
                // mixermodeItem_itemStateChanged raises this flag before it resets the item
                // itself, so the reset does not send the old mode back to setMixerMode.
                if (!mixermodeIgnoreChange) {
                    mixermodeItem_itemStateChanged(event);
                } else {
                    mixermodeIgnoreChange = false;
                }
            } else if (item == appcontrolsItem) {
                appcontrolsItem_itemStateChanged(event, item);
            }
        }
    }

    /**
     * Holds the frame so it can confirm that the closing window is the main frame before exiting.
     */
    static class SymWindow extends WindowAdapter {

        private final AudioControl audioControl;

        SymWindow(AudioControl audioControl) {
            this.audioControl = audioControl;
        }

        @Override
        public void windowClosing(WindowEvent event) {
            Object object = event.getSource();
            if (object == audioControl) {
                audioControl.AudioControl_windowClosing(event);
            }
        }
    }

    /**
     * Sends menu actions to the exit, status or about handler by comparing the source. The help
     * items use the help listener instead.
     */
    class SymAction implements ActionListener {

        public void actionPerformed(ActionEvent event) {
            Object object = event.getSource();
            if (object == exitItem) {
                exitItem_actionPerformed(event);
            } else if (object == statusItem) {
                statusItem_actionPerformed(event);
            } else if (object == aboutItem) {
                aboutItem_actionPerformed(event);
            }
        }
    }

    /**
     * Sends changes of the two main mute boxes to their handlers. Status-window checkboxes use
     * AudioStatus's own listener of the same name.
     */
    class CheckBoxListener implements ItemListener {

        public void itemStateChanged(ItemEvent event) {
            JCheckBox item = (JCheckBox)event.getSource();
            if (item == MPBMuteCheckbox) {
                MPBMuteItem_itemStateChanged(event);

            } else if (item == AppPBMuteCheckbox) {
                AppPBMuteItem_itemStateChanged(event);
            }
        }
    }

    /**
     * Status window for one selected channel, or the master. updateNow reads getStatusInfo and
     * redraws the LEDs and labels that changed. A background thread can repeat that every 250 ms
     * while Continuous Update is checked and the window is neither closed nor iconified.
     */
    static class AudioStatus extends JFrame {

        private final AudioControl audioControl;

        Dimension listDim;

        JPanel StatusPanel;

        JPanel TopPanel;

        JList ChannelList;
        JScrollPane ChannelScrollList;

        JPanel UpdatePanel;
        JCheckBox ContinuousCheckBox;
        JButton UpdateNowButton;

        JPanel MiddlePanel;
        JPanel PBPanel;
        JPanel PBPanelTop;
        JPanel PBPanelBot;
        JPanel PBPanelBotL;
        JPanel PBPanelBotR;
        JPanel RecPanel;
        JPanel RecPanelTop;
        JPanel RecPanelBot;
        JPanel RecPanelBotL;
        JPanel RecPanelBotR;

        JPanel ButtonPanel;
        JButton CloseButton;
        JButton HelpButton;

        AudioLED PBOpenCheck;
        AudioLED PBPausedCheck;
        AudioLED PBActiveCheck;
        AudioLED PBUnderflowCheck;
        AudioLED PBWaitingCheck;

        JLabel PBEofCount;
        JLabel PBEofCountVal;

        JLabel PBSamples;
        JLabel PBSamplesVal;

        JLabel PBGranularity;
        JLabel PBGranularityVal;

        JLabel PBEncoding;
        JLabel PBEncodingVal;

        JLabel PBSampleRate;
        JLabel PBSampleRateVal;

        JLabel PBChannels;
        JLabel PBChannelsVal;

        AudioLED RecOpenCheck;
        AudioLED RecPausedCheck;
        AudioLED RecActiveCheck;
        AudioLED RecUnderflowCheck;
        AudioLED RecWaitingCheck;

        JLabel RecSamples;
        JLabel RecSamplesVal;

        JLabel RecInputDelay;
        JLabel RecInputDelayVal;

        JLabel RecEncoding;
        JLabel RecEncodingVal;

        JLabel RecSampleRate;
        JLabel RecSampleRateVal;

        JLabel RecChannels;
        JLabel RecChannelsVal;
        JLabel PlaybackTitle;

        JLabel RecordTitle;
        /**
         * Last status array shown, with 21 slots. Its initial -1 values make the first update
         * write every known value.
         */
        float[] currStatusArray = new float[21];
        /**
         * Channel whose status is displayed. It is independent of the main window's
         * currSelectedChan.
         */
        int statusCurrSelChan;

        /**
         * Declared volatile so the polling thread sees the field cleared or replaced promptly. The
         * thread keeps running only while this field still refers to it.
         */
        private volatile ContinuousMonitorThread cmThread;

        /**
         * Starts a thread when Continuous Update is checked and none is running. Otherwise it
         * clears the field, which makes any running thread stop after its current sleep.
         */
        void ContinuousUpdateIfNeeded() {
            if (ContinuousCheckBox.isSelected()) {
                if (cmThread == null) {
                    cmThread = new ContinuousMonitorThread(this);
                    cmThread.start();
                }
            } else {
                cmThread = null;
            }
        }

        public AudioStatus(AudioControl audioControl) {
            this.audioControl = audioControl;
            listDim = new Dimension(175, 55);
            StatusPanel = new JPanel();
            TopPanel = new JPanel();
            ChannelList = new JList();
            ChannelScrollList = new JScrollPane();
            UpdatePanel = new JPanel();
            ContinuousCheckBox = new JCheckBox("Continuous Update");
            UpdateNowButton = new JButton("Update Now");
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
            CloseButton = new JButton("Close");
            HelpButton = new JButton("Help");
            PBOpenCheck = new AudioLED("Open");
            PBPausedCheck = new AudioLED("Paused");
            PBActiveCheck = new AudioLED("Active");
            PBUnderflowCheck = new AudioLED("Underflow");
            PBWaitingCheck = new AudioLED("Open-Waiting");
            PBEofCount = new JLabel("EOF Count: ");
            PBEofCountVal = new JLabel("0");
            PBSamples = new JLabel("Samples: ");
            PBSamplesVal = new JLabel("0");
            PBGranularity = new JLabel("Granularity: ");
            PBGranularityVal = new JLabel("0.000 secs");
            PBEncoding = new JLabel("Encoding: ");
            PBEncodingVal = new JLabel("unknown");
            PBSampleRate = new JLabel("Sample Rate: ");
            PBSampleRateVal = new JLabel( "unknown");
            PBChannels = new JLabel("Channels: ");
            PBChannelsVal = new JLabel("unknown");
            RecOpenCheck = new AudioLED("Open");
            RecPausedCheck = new AudioLED("Paused");
            RecActiveCheck = new AudioLED("Active");
            RecUnderflowCheck = new AudioLED("Underflow");
            RecWaitingCheck = new AudioLED("Open-Waiting");
            RecSamples = new JLabel("Samples: ");
            RecSamplesVal = new JLabel("0");
            RecInputDelay = new JLabel("Input Delay: ");
            RecInputDelayVal = new JLabel("0.000 secs");
            RecEncoding = new JLabel("Encoding: ");
            RecEncodingVal = new JLabel("unknown");
            RecSampleRate = new JLabel("Sample Rate: ");
            RecSampleRateVal = new JLabel( "unknown");
            RecChannels = new JLabel("Channels: ");
            RecChannelsVal = new JLabel("unknown");
            PlaybackTitle = new JLabel("Playback");
            RecordTitle = new JLabel("Record");

            // Fills the cache with UNINIT_VALUE so that every field first reported by the driver
            // counts as a change.
            for (int i = 0; i < 21; i++) {
                currStatusArray[i] = UNINIT_VALUE;
            }

            statusCurrSelChan = MASTER_CHANNEL;
            cmThread = null;

            Container ContentPane = this.getContentPane();
            ContentPane.add(StatusPanel);
            setTitle("Audio Control Status");
            setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);
            StatusPanel.setLayout(new BorderLayout());
            TopPanel.setLayout(new BoxLayout(TopPanel, BoxLayout.X_AXIS));
            UpdatePanel.setLayout(new BoxLayout(UpdatePanel, BoxLayout.Y_AXIS));
            MiddlePanel.setLayout(new BoxLayout(MiddlePanel, BoxLayout.X_AXIS));
            PBPanel.setLayout(new BoxLayout(PBPanel, BoxLayout.Y_AXIS));
            PBPanelTop.setLayout(new BoxLayout(PBPanelTop, BoxLayout.Y_AXIS));
            PBPanelBot.setLayout(new BorderLayout());
            PBPanelBotL.setLayout(new BoxLayout(PBPanelBotL, BoxLayout.Y_AXIS));
            PBPanelBotR.setLayout(new BoxLayout(PBPanelBotR, BoxLayout.Y_AXIS));
            RecPanel.setLayout(new BoxLayout(RecPanel, BoxLayout.Y_AXIS));
            RecPanelTop.setLayout(new BoxLayout(RecPanelTop, BoxLayout.Y_AXIS));
            RecPanelBot.setLayout(new BorderLayout());
            RecPanelBotL.setLayout(new BoxLayout(RecPanelBotL, BoxLayout.Y_AXIS));
            RecPanelBotR.setLayout(new BoxLayout(RecPanelBotR, BoxLayout.Y_AXIS));

            ButtonPanel.setLayout(new BoxLayout(ButtonPanel, BoxLayout.X_AXIS));

            // Inside AudioStatus this name resolves to the nested CheckBoxListener. It acts only
            // on ContinuousCheckBox, so for the LEDs it does nothing.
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

            PBPanelTop.setAlignmentX(0.5F);
            PBPanelBot.setAlignmentX(0.5F);
            RecPanelTop.setAlignmentX(0.5F);
            RecPanelBot.setAlignmentX(0.5F);
            PlaybackTitle.setAlignmentX(0.5F);

            PlaybackTitle.setForeground(Color.black);
            RecordTitle.setAlignmentX(0.5F);

            RecordTitle.setForeground(Color.black);
            PBEofCount.setAlignmentX(1.0F);

            PBEofCount.setForeground(Color.black);
            PBPanelBotL.add(PBEofCount);
            PBPanelBotR.add(PBEofCountVal);
            PBSamples.setAlignmentX(1.0F);

            PBSamples.setForeground(Color.black);
            PBPanelBotL.add(PBSamples);
            PBPanelBotR.add(PBSamplesVal);
            PBGranularity.setAlignmentX(1.0F);

            PBGranularity.setForeground(Color.black);
            PBPanelBotL.add(PBGranularity);
            PBPanelBotR.add(PBGranularityVal);


            // Adjust Encoding Value field, so it's big enough to handle large
            // encoding values.

            FontMetrics fm = getFontMetrics(PBEncoding.getFont());
            // Sizes the encoding value to twelve M widths plus the label insets, which fits long
            // encoding names without resizing the layout.
            int sw = fm.stringWidth("MMMMMMMMMMMM");
            int fh = fm.getHeight();
            Insets insets = PBEncodingVal.getInsets();
            Dimension encodingSize = new Dimension(insets.left + sw + insets.right,
                    insets.top + fh + insets.bottom);


            // Give both encoding value fields the same size
            fixedSize(PBEncodingVal, encodingSize);
            fixedSize(RecEncodingVal, encodingSize);

            PBEncoding.setAlignmentX(1.0F);

            PBEncoding.setForeground(Color.black);
            PBPanelBotL.add(PBEncoding);
            PBPanelBotR.add(PBEncodingVal);
            PBSampleRate.setAlignmentX(1.0F);

            PBSampleRate.setForeground(Color.black);
            PBPanelBotL.add(PBSampleRate);
            PBPanelBotR.add(PBSampleRateVal);
            PBChannels.setAlignmentX(1.0F);

            PBChannels.setForeground(Color.black);
            PBPanelBotL.add(PBChannels);
            PBPanelBotR.add(PBChannelsVal);
            RecPanelBotL.add(Box.createVerticalGlue());
            RecPanelBotR.add(Box.createVerticalGlue());
            RecSamples.setAlignmentX(1.0F);

            RecSamples.setForeground(Color.black);
            RecPanelBotL.add(RecSamples);
            RecPanelBotR.add(RecSamplesVal);
            RecInputDelay.setAlignmentX(1.0F);

            RecInputDelay.setForeground(Color.black);
            RecPanelBotL.add(RecInputDelay);
            RecPanelBotR.add(RecInputDelayVal);
            RecEncoding.setAlignmentX(1.0F);

            RecEncoding.setForeground(Color.black);
            RecPanelBotL.add(RecEncoding);
            RecPanelBotR.add(RecEncodingVal);
            RecSampleRate.setAlignmentX(1.0F);

            RecSampleRate.setForeground(Color.black);
            RecPanelBotL.add(RecSampleRate);
            RecPanelBotR.add(RecSampleRateVal);
            RecChannels.setAlignmentX(1.0F);

            RecChannels.setForeground(Color.black);
            RecPanelBotL.add(RecChannels);
            RecPanelBotR.add(RecChannelsVal);
            PBPanelBot.add(PBPanelBotL, BorderLayout.WEST);
            PBPanelBot.add(PBPanelBotR, BorderLayout.EAST);
            PBPanel.add(PlaybackTitle);
            PBPanel.add(PBPanelTop);
            PBPanel.add(Box.createRigidArea(new Dimension(0, 5)));
            PBPanel.add(PBPanelBot);
            RecPanelBot.add(RecPanelBotL, BorderLayout.WEST);
            RecPanelBot.add(RecPanelBotR, BorderLayout.EAST);
            RecPanel.add(RecordTitle);
            RecPanel.add(RecPanelTop);
            RecPanel.add(Box.createRigidArea(new Dimension(0, 5)));
            RecPanel.add(RecPanelBot);
            MiddlePanel.add(PBPanel);
            MiddlePanel.add(RecPanel);
            StatusPanel.add(MiddlePanel, BorderLayout.CENTER);
            // The channel list pane is pinned to the same size as the main window's lists.
            fixedSize(ChannelScrollList, listDim);
            TopPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
            ContinuousCheckBox.setToolTipText("Click for continuous status update");
            UpdatePanel.add(ContinuousCheckBox);
            UpdateNowButton.setActionCommand("updatenow");
            UpdateNowButton.setToolTipText("Click to update status information now");
            UpdatePanel.add(UpdateNowButton);

            StatusChanListSelListener slsvChanged = new StatusChanListSelListener();
            ChannelList.addListSelectionListener(slsvChanged);
            ChannelScrollList.getViewport().add(ChannelList);
            TopPanel.add(ChannelScrollList);
            TopPanel.add(Box.createRigidArea(new Dimension(10, 0)));
            TopPanel.add(UpdatePanel);
            StatusPanel.add(TopPanel, BorderLayout.NORTH);
            ButtonPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            ButtonPanel.add(Box.createHorizontalGlue());
            CloseButton.setActionCommand("close");
            CloseButton.setToolTipText("Click to close status window");
            ButtonPanel.add(CloseButton);
            ButtonPanel.add(Box.createHorizontalStrut(10));
            HelpButton.setActionCommand("help");
            HelpButton.setToolTipText("Click to get online help");
            ButtonPanel.add(HelpButton);
            ButtonPanel.add(Box.createHorizontalGlue());
            StatusPanel.add(ButtonPanel, BorderLayout.SOUTH);
            StatusPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), StatusPanel.getBorder()));

            PBPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5), PBPanel.getBorder()));
            PBPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), PBPanel.getBorder()));
            PBPanelTop.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 0, 0, 40), PBPanelTop.getBorder()))
                    ;
            RecPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 5, 0, 5), RecPanel.getBorder()));
            RecPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), RecPanel.getBorder()));
            RecPanelTop.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 5, 0, 40), RecPanelTop.getBorder()))
                    ;
            Debug.setBorder(StatusPanel, Color.red);
            Debug.setBorder(TopPanel, Color.red);
            Debug.setBorder(ChannelScrollList, Color.blue);
            Debug.setBorder(ContinuousCheckBox, Color.blue);
            Debug.setBorder(UpdateNowButton, Color.blue);
            Debug.setBorder(UpdatePanel, Color.red);
            Debug.setBorder(PBOpenCheck, Color.blue);
            Debug.setBorder(PBPausedCheck, Color.blue);
            Debug.setBorder(PBActiveCheck, Color.blue);
            Debug.setBorder(PBUnderflowCheck, Color.blue);
            Debug.setBorder(PBWaitingCheck, Color.blue);
            Debug.setBorder(PBPanel, Color.red);
            Debug.setBorder(PBPanelTop, Color.red);
            Debug.setBorder(PBPanelBot, Color.red);
            Debug.setBorder(PBPanelBotR, Color.red);
            Debug.setBorder(PBPanelBotL, Color.red);
            Debug.setBorder(RecPanel, Color.red);
            Debug.setBorder(RecOpenCheck, Color.blue);
            Debug.setBorder(RecPausedCheck, Color.blue);
            Debug.setBorder(RecActiveCheck, Color.blue);
            Debug.setBorder(RecUnderflowCheck, Color.blue);
            Debug.setBorder(RecWaitingCheck, Color.blue);
            Debug.setBorder(RecPanelTop, Color.red);
            Debug.setBorder(RecPanelBot, Color.red);
            Debug.setBorder(RecPanelBotR, Color.red);
            Debug.setBorder(RecPanelBotL, Color.red);
            Debug.setBorder(MiddlePanel, Color.red);
            Debug.setBorder(CloseButton, Color.blue);
            Debug.setBorder(HelpButton, Color.blue);
            Debug.setBorder(ButtonPanel, Color.red);

            CheckBoxListener continuousUpdateCB = new CheckBoxListener();
            ContinuousCheckBox.addItemListener(continuousUpdateCB);
            ButtonChangeListener statusButtonsCB = new ButtonChangeListener();
            UpdateNowButton.addActionListener(statusButtonsCB);
            CloseButton.addActionListener(statusButtonsCB);
            // The Help button is wired only when the main frame found a help broker.
            if (audioControl.helpBroker != null) {
                HelpButton.addActionListener(audioControl.helpBrokerListener);
            }

            // Selecting the last entry fires StatusChanListSelListener, which is already attached.
            // The first updateNow therefore runs here, before the window is shown.
            String[] chList = AudioControl.makeStatusChanList((String[])getChanList());
            ChannelList.setListData(chList);
            if (chList.length >= 1) {
                ChannelList.setSelectedIndex(chList.length - 1);
            }

            // The window listener stops or restarts polling as the window is closed, iconified or
            // restored.
            addWindowListener(new StatusWindowListener(this));


        }
        // end Status Window construction

        /* give a component the same preferred, minimum and maximum size */
        void fixedSize(JComponent obj, int w, int h) {
            Dimension dim = new Dimension(w, h);
            obj.setPreferredSize(dim);
            obj.setMinimumSize(dim);
            obj.setMaximumSize(dim);
        }

        /**
         * Setting preferred, minimum and maximum to one size stops the box and border layouts from
         * stretching or shrinking the component.
         */
        void fixedSize(JComponent obj, Dimension dim) {
            obj.setPreferredSize(dim);
            obj.setMinimumSize(dim);
            obj.setMaximumSize(dim);
        }

        /*
         * Layout of the array returned by getStatusInfo():
         *  0-4   playback open, paused, active, underflow, waiting
         *  5-10  playback EOF count, samples, granularity, encoding,
         *        sample rate, channels
         *  11-15 record open, paused, active, underflow, waiting
         *  16-20 record samples, input delay, encoding, sample rate,
         *        channels
         * Flag values of -1 leave the LED unchanged.
         */
        public void updateNow() {

            // The format "0.###" prints up to three decimals and drops trailing zeros; for
            // example, 0.5 shows as "0.5".
            DecimalFormat df = new DecimalFormat("0.###");
            // The returned array must hold at least 21 values, in the order described above.
            float[] status_array = getStatusInfo(statusCurrSelChan);

            // i walks the array in that fixed order. Each block advances it by one, so reordering
            // the blocks would shift every field.
            int i = 0;

            // OPEN
            if ((currStatusArray[i] != status_array[i]) && (status_array[i] != UNINIT_VALUE)) {
                // Any non-zero flag lights the LED. The flag is applied only when it differs from
                // the cache and is not -1.
                if (status_array[i] == 0) {
                    PBOpenCheck.setSelected(false);
                } else {
                    PBOpenCheck.setSelected(true);
                }
            }
            i++;

            // PAUSED
            if ((currStatusArray[i] != status_array[i]) && (status_array[i] != UNINIT_VALUE)) {
                if (status_array[i] == 0) {
                    PBPausedCheck.setSelected(false);
                } else {
                    PBPausedCheck.setSelected(true);
                }
            }
            i++;

            // ACTIVE
            if ((currStatusArray[i] != status_array[i]) && (status_array[i] != UNINIT_VALUE)) {
                if (status_array[i] == 0) {
                    PBActiveCheck.setSelected(false);
                } else {
                    PBActiveCheck.setSelected(true);
                }
            }
            i++;

            // UNDERFLOW
            if ((currStatusArray[i] != status_array[i]) && (status_array[i] != UNINIT_VALUE)) {
                if (status_array[i] == 0) {
                    PBUnderflowCheck.setSelected(false);
                } else {
                    PBUnderflowCheck.setSelected(true);
                }
            }
            i++;

            // WAITING
            if ((currStatusArray[i] != status_array[i]) && (status_array[i] != UNINIT_VALUE)) {
                if (status_array[i] == 0) {
                    PBWaitingCheck.setSelected(false);
                } else {
                    PBWaitingCheck.setSelected(true);
                }
            }
            i++;

            // EOF
            if (currStatusArray[i] != status_array[i]) {
                // Counts are truncated for display; for example, 12.9 shows as 12. Unlike the
                // flags, a value of -1 here is written if it differs from the cache.
                PBEofCountVal.setText(Integer.toString((int)status_array[i]));
            }
            i++;

            // SAMPLES
            if (currStatusArray[i] != status_array[i]) {
                PBSamplesVal.setText(Integer.toString((int)status_array[i]));
            }
            i++;

            // GRANULARITY
            if (currStatusArray[i] != status_array[i]) {
                // Granularity is shown in seconds; for example, 0.25 becomes "0.25 secs".
                PBGranularityVal.setText(df.format(status_array[i]) + " secs");
            }
            i++;

            // ENCODING
            if ((currStatusArray[i] != status_array[i]) && (status_array[i] != UNINIT_VALUE)) {
                // The float is truncated to an index into Encoding. The value must lie within
                // 0..28; -1 (unknown) leaves the field as it was, like the flags.
                PBEncodingVal.setText(Encoding[(int)status_array[i]]);
            }
            i++;

            // SAMPLE RATE
            if (currStatusArray[i] != status_array[i]) {
                // Hertz are divided by 1000 and truncated; for example, 44100 gives 44 and is
                // shown as "44kHz".
                PBSampleRateVal.setText(
                        Integer.toString((int)(status_array[i] / 1000.0)) + "kHz");
            }
            i++;

            // CHANNELS
            if (currStatusArray[i] != status_array[i]) {
                // Only 0, 1 and 2 have names. Any other count, including -1, shows "unknown".
                switch ((int)status_array[i]) {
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
            i++;

            // OPEN
            if ((currStatusArray[i] != status_array[i]) && (status_array[i] != UNINIT_VALUE)) {
                if (status_array[i] == 0) {
                    RecOpenCheck.setSelected(false);
                } else {
                    RecOpenCheck.setSelected(true);
                }
            }
            i++;

            // PAUSED
            if ((currStatusArray[i] != status_array[i]) && (status_array[i] != UNINIT_VALUE)) {
                if (status_array[i] == 0) {
                    RecPausedCheck.setSelected(false);
                } else {
                    RecPausedCheck.setSelected(true);
                }
            }
            i++;

            // ACTIVE
            if ((currStatusArray[i] != status_array[i]) && (status_array[i] != UNINIT_VALUE)) {
                if (status_array[i] == 0) {
                    RecActiveCheck.setSelected(false);
                } else {
                    RecActiveCheck.setSelected(true);
                }
            }
            i++;

            // UNDERFLOW
            if ((currStatusArray[i] != status_array[i]) && (status_array[i] != UNINIT_VALUE)) {
                if (status_array[i] == 0) {
                    RecUnderflowCheck.setSelected(false);
                } else {
                    RecUnderflowCheck.setSelected(true);
                }
            }
            i++;

            // WAITING
            if ((currStatusArray[i] != status_array[i]) && (status_array[i] != UNINIT_VALUE)) {
                if (status_array[i] == 0) {
                    RecWaitingCheck.setSelected(false);
                } else {
                    RecWaitingCheck.setSelected(true);
                }
            }
            i++;

            // SAMPLES
            if (currStatusArray[i] != status_array[i]) {
                RecSamplesVal.setText(Integer.toString((int)status_array[i]));
            }
            i++;

            // DELAY
            if (currStatusArray[i] != status_array[i]) {
                RecInputDelayVal.setText(df.format(status_array[i]) + " secs");
            }
            i++;

            // ENCODING
            if ((currStatusArray[i] != status_array[i]) && (status_array[i] != UNINIT_VALUE)) {
                // Uses the same truncated index into Encoding as the playback encoding.
                RecEncodingVal.setText(Encoding[(int)status_array[i]]);
            }
            i++;

            // SAMPLE RATE
            if (currStatusArray[i] != status_array[i]) {
                // Uses the same kHz truncation as the playback sample rate.
                RecSampleRateVal.setText(Integer.toString((int)(status_array[i] / 1000.0)) + "kHz");
            }
            i++;

            // CHANNELS
            if (currStatusArray[i] != status_array[i]) {
                switch ((int)status_array[i]) {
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

            // The new array becomes the cache by reference. After a channel switch, only fields
            // that differ from the previous channel's values are rewritten.
            currStatusArray = status_array;

        }


        /**
         * Reacts only to ContinuousCheckBox, starting or stopping polling. Events from the LEDs
         * fall through.
         */
        class CheckBoxListener implements ItemListener {

            public void itemStateChanged(ItemEvent event) {
                JCheckBox item = (JCheckBox)event.getSource();
                if (item == ContinuousCheckBox) {
                    ContinuousUpdateIfNeeded();
                }
            }
        }

        class ButtonChangeListener implements ActionListener {

            public void actionPerformed(ActionEvent event) {
                if (event.getActionCommand().equals("close")) {
                    JButton item = (JButton)event.getSource();
                    // Clearing cmThread stops the polling thread before the window is hidden.
                    JFrame top = (JFrame)item.getTopLevelAncestor();
                    cmThread = null;
                    top.setVisible(false);
                } else if (event.getActionCommand().equals("updatenow")) {
                    updateNow();
                }
            }
        }

        /**
         * Maps a status-list selection to a channel number and refreshes the display immediately.
         */
        class StatusChanListSelListener implements ListSelectionListener {

            StatusChanListSelListener() {
            }

            public void valueChanged(ListSelectionEvent event) {
                if (event.getValueIsAdjusting()) {
                    return;
                }
                String selItem = "EMPTY";
                JList list = (JList)event.getSource();
                if (!list.isSelectionEmpty()) {
                    selItem = (String)list.getSelectedValue();
                    // Master is checked first because it cannot be parsed as a number. Other
                    // entries are parsed like the application lists: from index 3 up to the next
                    // space.
                    if (selItem.equals(MASTER_CHANNEL_STR)) {
                        statusCurrSelChan = MASTER_CHANNEL;
                    } else {
                        int wsindex = selItem.indexOf(" ", 3);
                        String substr = selItem.substring(3, wsindex);
                        statusCurrSelChan = Integer.parseInt(substr);
                    }
                } else {
                    statusCurrSelChan = MASTER_CHANNEL;
                }
                // The display refreshes on every final selection change, including when the
                // selection becomes empty.
                updateNow();
                Debug.println("valueChanged = " + selItem);
            }
        }

        /**
         * Polling thread. It posts a status refresh every 250 ms until the window's cmThread field
         * no longer refers to it.
         */
        static class ContinuousMonitorThread extends Thread {

            private final AudioStatus audioStatus;

            ContinuousMonitorThread(AudioStatus audioStatus) {
                this.audioStatus = audioStatus;
            }

            @Override
            public void run() {
                Thread thisThread = Thread.currentThread();
                // The identity test lets a restart retire an old thread. If polling is switched
                // off and on within 250 ms, the new thread takes over and the old one exits after
                // its sleep.
                while (audioStatus.cmThread == thisThread) {
                    try {
                        // An interrupt only cuts the sleep short. The loop condition alone decides
                        // when the thread ends, and the sleep comes before each update, so one
                        // update can still be posted after the field is cleared.
                        Thread.sleep(250);
                        // the update runs on the event thread, like Update Now
                        SwingUtilities.invokeLater(audioStatus::updateNow);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }

        /**
         * Polling stops when the window closes or is iconified, and restarts on restore if the
         * checkbox is still set.
         */
        static class StatusWindowListener extends WindowAdapter {

            private final AudioStatus audioStatus;

            StatusWindowListener(AudioStatus audioStatus) {
                this.audioStatus = audioStatus;
            }

            @Override
            public void windowClosing(WindowEvent event) {
                audioStatus.cmThread = null;
            }

            @Override
            public void windowDeiconified(WindowEvent event) {
                audioStatus.ContinuousUpdateIfNeeded();
            }

            @Override
            public void windowIconified(WindowEvent event) {
                audioStatus.cmThread = null;
            }
        }
    }

    /**
     * Shared class loader that the constructor uses to probe for the JavaHelp classes.
     */
    static private GeneralClassLoader loader;
    private static String classname;
}
