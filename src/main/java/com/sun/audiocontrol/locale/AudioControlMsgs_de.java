/*
 * Supplies German display text and menu keyboard mnemonics for the audio control program through
 * the standard ResourceBundle mechanism. ResourceBundle.getBundle chooses this class for a German
 * locale because its name is the bundle base name plus the "_de" suffix. The superclass then calls
 * getContents on the first lookup and answers every later lookup from the table it builds. A key
 * missing here is searched for in any parent bundle getBundle attached, and
 * MissingResourceException is raised if none has it.
 */
package com.sun.audiocontrol.locale;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only the key/value array has to be supplied; the inherited
 * handleGetObject and getKeys do the searching. getBundle creates the instance reflectively, which
 * works through the implicit public no-argument constructor of this public class.
 */
public class AudioControlMsgs_de extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this once, when the first lookup happens, and copies every pair
	 * into a hash map. A null key or value makes that copy throw NullPointerException, and a key
	 * listed twice would keep only its later value.
	 */
	public Object[][] getContents() {
		// Hands back the shared static array itself, not a copy, so an edit to it after the bundle
		// has loaded would not be seen by that bundle.
		return contents;
	}

	/**
	 * Each row is {key, value}, and keys must match exactly, including case and spaces, as in
	 * "Built-in Speaker". The Mnemonic rows hold Integer AWT key codes and must be read with
	 * getObject, because getString casts to String and would throw ClassCastException. For
	 * example, MixermodeMnemonic yields 77, the code of upper-case 'M', matching "Mixer-Modus".
	 */
	static final Object[][] contents = {
		
		{ "ProgramTitle", 			"Audio-Steuerung" },
		{ "AudioStatusTitle", 			"Audio-Steuerung - Status" },

		{ "File",            			"Datei" },
		{ "FileMnemonic",    			new Integer(KeyEvent.VK_F) },
		{ "Mixermode",      			"Mixer-Modus" },
		{ "MixermodeMnemonic",      	new Integer(KeyEvent.VK_M) },
		{ "Exit",            			"Beenden" },
		{ "ExitMnemonic",   			new Integer(KeyEvent.VK_X) },
		{ "View",            			"Ansicht" },
		{ "ViewMnemonic",    			new Integer(KeyEvent.VK_V) },
		{ "AppCtrls",        			"Anwendungssteuerungen" },
		{ "AppCtrlsMnemonic", 			new Integer(KeyEvent.VK_A) },
		{ "Status",          			"Status..." },
		{ "StatusMnemonic",   			new Integer(KeyEvent.VK_S) },
		{ "Help",            			"Hilfe" },
		{ "HelpMnemonic",    			new Integer(KeyEvent.VK_H) },
		{ "HelpItem",        			"Online-Hilfe" },
		{ "HelpItemMnemonic",  			new Integer(KeyEvent.VK_O) },
		{ "About",           			"\u00dcber die Audio-Steuerung" },
		{ "AboutMnemonic",   			new Integer(KeyEvent.VK_A) },

		{ "Volume",          			"Lautst\u00e4rke" },
		{ "Gain",      	     			"Verst\u00e4rkung" },
		{ "Monitor",     	    		"\u00dcberwachung" },
		{ "Balance", 					"Balance" },
		{ "Playback",        			"Wiedergabe" },
		{ "Record",        	 			"Aufnahme" },
		{ "Master",           			"Master" },
		{ "MPBPanelTitle",    			"Master-Ausgabe" },
		{ "AppPBPanelTitle",  			"Anwendungsausgabe" },
		{ "MRecPanelTitle",   			"Master-Eingabe" },
		{ "AppRecPanelTitle", 			"Anwendungseingabe" },
		{ "Mute",              			"Stummschaltung" },

		{ "ContUpdateCBTitle",  		"Kontinuierliche Aktualisierung" },

		{ "UpdateNowTitle",  			"Sofortige Aktualisierung" },

		{ "Close",           			"Schlie\u00dfen" },

		{ "Built-in Speaker", 			"Integrierter Lautsprecher" },
		{ "Headphone",        			"Kopfh\u00f6rer" },
		{ "Line Out",         			"Ausgang" },
		{ "S/PDIF Output",    			"S/PDIF-Ausgabe" },
		{ "AUX1 Output", 				"AUX1-Ausgabe" },
		{ "AUX2 Output", 				"AUX2-Ausgabe" },
		{ "Microphone",	 				"Mikrofon" },
		{ "Line In",          			"Eingang" },
		{ "Internal CD",      			"Interne CD" },
		{ "S/PDIF Input",     			"S/PDIF-Eingabe" },
		{ "AUX1 Input",  				"AUX1-Eingabe" },
		{ "AUX2 Input",  				"AUX2-Eingabe" },
		{ "Codec Loopback", 			"Codec-Loopback" },
		{ "SunVTS Input", 				"SunVTS-Eingabe" },
		
		{ "Open",             			"\u00d6ffnen" },
		{ "Paused",           			"Angehalten" },
		{ "Active",           			"Aktiv" },
		{ "Underflow",        			"Unterlauf" },
		{ "Open-Waiting",     			"Offen-Wartezustand" },
		{ "EOF Count",        			"Dateiende-Z\u00e4hlerstand" },
		{ "Samples",          			"Zyklen" },
		{ "Granularity",      			"Granularit\u00e4t" },
		{ "Input Delay", 				"Eingabeverz\u00f6gerung" },
		{ "Encoding",    				"Verschl\u00fcsselung" },
		{ "Sample rate", 				"Abtastzyklus" },
		{ "Channels",    				"Kan\u00e4le" },

		{ "Click for continuous status update",  "F\u00fcr kontinuierliche Status-Aktualisierung hier klicken" },
		{ "Click to update status information now", "Hier klicken, um die Status-Informationen jetzt zu aktualisieren" },
		{ "Click to close status window", "Zum Schlie\u00dfen des Status-Fensters hier klicken" },
		{ "Click to get online help", "F\u00fcr Online-Hilfe hier klicken" },

		{ "AboutMsg", "Solaris Audio-Steuerung\n\nAudio-Mixer-Steuerung f\u00fcr Solaris\n\nCopyright 1999 Sun Microsystems Inc.\nAlle Rechte vorbehalten." },

		{ "Error getting device status.", "Fehler beim Abrufen des Ger\u00e4testatus." },
		{ "Error", "Fehler" },
		{ "jarfiles", "JavaHelp jar-Dateien nicht verf\u00fcgbar" },
		{ "Invalid argument" , "Ung\u00fcltiges Argument" },
	{ "ignored", "ignoriert" },
		{ "Localization data unavailable", "Lokalisierungsdaten nicht verf\u00fcgbar" },

		{ "", "" }
	};
}
