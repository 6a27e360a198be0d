/*
 * Supplies Swedish wording for the audio control program's titles, menus, mixer panels, port and
 * status names, tooltips and messages. It also gives each menu a mnemonic as an Integer key code.
 * The "_sv" suffix is what makes ResourceBundle.getBundle choose this class for Swedish locales.
 * ListResourceBundle pulls the pairs from getContents on the first lookup and answers later
 * lookups from its own map. Keys absent here are looked up in any chained parent bundle before
 * MissingResourceException is thrown.
 */
package com.sun.audiocontrol.locale;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass it only has to provide the pairs; search and enumeration are
 * inherited. The implicit public no-argument constructor lets getBundle create it.
 */
public class AudioControlMsgs_sv extends ListResourceBundle
{
	/**
	 * The superclass calls this lazily, on the first key request, and copies each pair into a hash
	 * map. A null key or value throws NullPointerException then, and a repeated key would keep the
	 * later value.
	 */
	public Object[][] getContents() {
		// Returns the static array itself, not a copy; the loaded bundle does not reread it.
		return contents;
	}

	static final Object[][] contents = {
		
		{ "ProgramTitle", 			"Ljudkontroll" },
		{ "AudioStatusTitle", 			"Ljudkontrollstatus" },

		{ "File",            			"Fil" },
		{ "FileMnemonic",    			new Integer(KeyEvent.VK_F) },
		{ "Mixermode",      			"Mixer-l\u00e4ge" },
		{ "MixermodeMnemonic",      	new Integer(KeyEvent.VK_M) },
		{ "Exit",            			"Avsluta" },
		{ "ExitMnemonic",   			new Integer(KeyEvent.VK_A) },
		{ "View",            			"Vy" },
		{ "ViewMnemonic",    			new Integer(KeyEvent.VK_V) },
		{ "AppCtrls",        			"Programkontroller" },
		{ "AppCtrlsMnemonic", 			new Integer(KeyEvent.VK_P) },
		{ "Status",          			"Status..." },
		{ "StatusMnemonic",   			new Integer(KeyEvent.VK_S) },
		{ "Help",            			"Hj\u00e4lp" },
		{ "HelpMnemonic",    			new Integer(KeyEvent.VK_H) },
		{ "HelpItem",        			"Direkthj\u00e4lp" },
		{ "HelpItemMnemonic",  			new Integer(KeyEvent.VK_D) },
		{ "About",           			"Om ljudkontroll" },
		{ "AboutMnemonic",   			new Integer(KeyEvent.VK_O) },

		{ "Volume",          			"Volym" },
		{ "Gain",      	     			"F\u00f6rst\u00e4rkning" },
		{ "Monitor",     	    		"Sk\u00e4rm" },
		{ "Balance", 					"Balans" },
		{ "Playback",        			"Uppspelning" },
		{ "Record",        	 			"Inspelning" },
		{ "Master",           			"Master" },
		{ "MPBPanelTitle",    			"Uteffekt, master" },
		{ "AppPBPanelTitle",  			"Uteffekt, program" },
		{ "MRecPanelTitle",   			"Ineffekt, master" },
		{ "AppRecPanelTitle", 			"Ineffekt, program" },
		{ "Mute",              			"Tyst" },

		{ "ContUpdateCBTitle",  		"Kontinuerlig uppdatering" },

		{ "UpdateNowTitle",  			"Uppdatera nu" },

		{ "Close",           			"St\u00e4ng" },

		{ "Built-in Speaker", 			"Inbyggd h\u00f6gtalare" },
		{ "Headphone",        			"H\u00f6rlurar" },
		{ "Line Out",         			"Linje ut" },
		{ "S/PDIF Output",    			"S/PDIF Output" },
		{ "AUX1 Output", 				"AUX1 Output" },
		{ "AUX2 Output", 				"AUX2 Output" },
		{ "Microphone",	 				"Mikrofon" },
		{ "Line In",          			"Linje in" },
		{ "Internal CD",      			"Intern cd-spelare" },
		{ "S/PDIF Input",     			"S/PDIF Input" },
		{ "AUX1 Input",  				"AUX1 Input" },
		{ "AUX2 Input",  				"AUX2 Input" },
		{ "Codec Loopback", 			"Codec-v\u00e4ndslinga" },
		{ "SunVTS Input", 				"SunVTS Input" },
		
		{ "Open",             			"\u00d6ppna" },
		{ "Paused",           			"Pausad" },
		{ "Active",           			"Aktiv" },
		{ "Underflow",        			"Bottning" },
		{ "Open-Waiting",     			"\u00d6ppen-v\u00e4ntar" },
		{ "EOF Count",        			"Antal filslut" },
		{ "Samples",          			"Antal m\u00e4tningar" },
		{ "Granularity",      			"Kornighet" },
		{ "Input Delay", 				"F\u00f6rdr\u00f6jning av indata" },
		{ "Encoding",    				"Kodning" },
		{ "Sample rate", 				"M\u00e4tfrekvens" },
		{ "Channels",    				"Kanaler" },

		{ "Click for continuous status update",  "Klicka om du vill ha kontinuerliga statusuppdateringar" },
		{ "Click to update status information now", "Klicka om du vill uppdatera statusinformationen nu" },
		{ "Click to close status window", "Klicka om du vill st\u00e4nga statusf\u00f6nstret" },
		{ "Click to get online help", "Klicka om du vill \u00f6ppna direkthj\u00e4lpen" },

		{ "AboutMsg", "Solaris Audio Control\n\nEn ljudmixerkontroll f\u00f6r Solaris\n\nCopyright 1999 Sun Microsystems Inc.\nMed ensamr\u00e4tt." },

		{ "Error getting device status.", "Ett fel uppstod vid h\u00e4mtning av enhetsstatus." },
		{ "Error", "Fel" },
		{ "jarfiles", "Jar-filer f\u00f6r JavaHelp \u00e4r inte tillg\u00e4ngliga" },
		{ "Invalid argument" , "Ogiltigt argument" },
	{ "ignored", "ignoreras" },
		{ "Localization data unavailable", "Lokalanpassningsdata \u00e4r inte tillg\u00e4ngliga" },

		{ "", "" }
	};
}
