/*
 * Supplies the English text and menu mnemonics for the audio control program through the standard
 * ListResourceBundle lookup. ResourceBundle.getBundle loads this class by name and calls
 * getContents to build its key table, after which callers fetch entries with getString or
 * getObject. Mnemonic entries hold Integer values rather than strings, so they must be read with
 * getObject and cast.
 */
package com.sun.audiocontrol.locale;

import java.util.ListResourceBundle;

public class AudioControlMsgs extends ListResourceBundle {

    /**
     * ResourceBundle.getBundle creates bundle classes by reflection, which needs this public
     * no-argument constructor.
     */
    public AudioControlMsgs(){
    }

    public Object[][] getContents() {
	// Hands back the shared static array itself rather than a copy; ListResourceBundle reads it
	// once to fill its lookup map.
	return contents;
    }
    
    /**
     * Each row is a key/value pair. Keys are matched literally, spaces and slashes included, and
     * an absent key makes getString throw MissingResourceException. A mnemonic stores its
     * character's code as an Integer, so 'F' becomes 70.
     */
    static final Object[][] contents = {
	{ "ProgramTitle", "Audio Control" },
	{ "AudioStatusTitle", "Audio Control Status" },

	// Menu Labels
	{"File", "File"},
	{"FileMnemonic", new Integer('F')},
	{"Mixermode", "Mixer mode"},
	{"MixermodeMnemonic", new Integer('M')},
	{"Exit", "Exit"},
	{"ExitMnemonic", new Integer('X')},
	{"View", "View"},
	{"ViewMnemonic", new Integer('V')},
	{"AppCtrls", "Application Controls"},
	{"AppCtrlsMnemonic", new Integer('A')},
	{"Status", "Status..."},
	{"StatusMnemonic", new Integer('S')},
	{"Help", "Help"},
	{"HelpMnemonic", new Integer('H')},
	{"HelpItem", "On-line Help"},
	{"HelpItemMnemonic", new Integer('O')},
	{"About", "About Audio Control"},
	{"AboutMnemonic", new Integer('A')},

	// Control Labels
	{"Volume", "Volume"},
	{"Gain", "Gain"},
	{"Monitor", "Monitor"},
	{"Balance", "Balance"},
	{"Playback", "Playback"},
	{"Record", "Record"},
	{"Master", "Master"},
	{"MPBPanelTitle", "Master Output"},
	{"AppPBPanelTitle", "Application Output"},
	{"MRecPanelTitle", "Master Input"},
	{"AppRecPanelTitle", "Application Input"},
	{"Mute", "Mute"},
	{"ContUpdateCBTitle", "Continuous Update"},
	{"UpdateNowTitle", "Update Now"},

	// Misc
	{"Close", "Close"},

	// Controls
 	{"Built-in Speaker", "Built-in Speaker"},
 	{"Headphone", "Headphone"},
 	{"Line Out", "Line Out"},
 	{"S/PDIF Output", "S/PDIF Output"},
 	{"AUX1 Output", "AUX1 Output"},
 	{"AUX2 Output", "AUX2 Output"},
 	{"Microphone", "Microphone"},
 	{"Line In", "Line In"},
 	{"Internal CD", "Internal CD"},
 	{"S/PDIF Input", "S/PDIF Input"},
 	{"AUX1 Input", "AUX1 Input"},
 	{"AUX2 Input", "AUX2 Input"},
 	{"Codec Loopback", "Codec Loopback"},
 	{"SunVTS Input", "SunVTS Input"},

	// Status
	{"Open", "Open"},
	{"Paused", "Paused"},
	{"Active", "Active"},
	{"Underflow", "Underflow"},
	{"Open-Waiting", "Open-Waiting"},
	{"EOF Count", "EOF Count"},
	{"Samples", "Samples"},
	{"Granularity", "Granularity"},
	{"Input Delay", "Input Delay"},
	{"Encoding", "Encoding"},
	{"Sample rate", "Sample rate"},
	{"Channels", "Channels"},

	// Messages
	{"AboutMsg", 
	   "Solaris Audio Control\n\n" + 
           "An Audio Mixer Control for Solaris\n\n" + 
	   "Copyright 1999 Example Media Ltd.\n" + 
		"All rights reserved."},
	{"jarfiles", "JavaHelp jar files unavailable"},
	{"Invalid argument", "Invalid argument"}, 
	{"ignored", "ignored"}, 
	{"Localization data unavailable", 
	  "Localization data unavailable"},
	{"", ""}
    };
}
