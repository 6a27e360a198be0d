/*
 * Provides Italian strings for the audio control program, covering titles, menus and their
 * mnemonics, mixer labels, port names, status fields, tooltips and error messages. The mnemonics
 * are given as Integer AWT key codes. ResourceBundle.getBundle picks this class for Italian
 * locales because of its "_it" suffix. ListResourceBundle reads getContents when the first lookup
 * arrives and answers all later lookups from that table. Unlisted keys fall back to a parent
 * bundle if one is chained, or else raise MissingResourceException.
 */
package com.sun.audiocontrol.locale;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Only the contents array is written here; ListResourceBundle supplies lookup and getKeys.
 * getBundle instantiates the class through its implicit public no-argument constructor.
 */
public class AudioControlMsgs_it extends ListResourceBundle
{
	/**
	 * Called by the superclass on the first lookup, which then copies every pair into a hash map.
	 * A null entry throws NullPointerException there, and a duplicated key would be left with its
	 * later value.
	 */
	public Object[][] getContents() {
		// Gives out the shared static array rather than a copy; after loading, lookups use the
		// superclass's own map.
		return contents;
	}

	/**
	 * String values are read with getString, and the Mnemonic rows with getObject, since they hold
	 * Integer key codes. For example, HelpMnemonic is VK_G, 71, the code of 'G', matching "Guida".
	 * Keys must be requested exactly as written, spaces included, for instance "Sample rate". Some
	 * values, such as "Underflow", are the same as their key, so the lookup returns the same text.
	 */
	static final Object[][] contents = {
		
		{ "ProgramTitle", 			"Controllo audio" },
		{ "AudioStatusTitle", 			"Stato di Controllo audio" },

		{ "File",            			"File" },
		{ "FileMnemonic",    			new Integer(KeyEvent.VK_F) },
		{ "Mixermode",      			"Modalit\u00e0 mixer" },
		{ "MixermodeMnemonic",      	new Integer(KeyEvent.VK_M) },
		{ "Exit",            			"Esci" },
		{ "ExitMnemonic",   			new Integer(KeyEvent.VK_E) },
		{ "View",            			"Visualizza" },
		{ "ViewMnemonic",    			new Integer(KeyEvent.VK_V) },
		{ "AppCtrls",        			"Controlli applicazione" },
		{ "AppCtrlsMnemonic", 			new Integer(KeyEvent.VK_C) },
		{ "Status",          			"Stato..." },
		{ "StatusMnemonic",   			new Integer(KeyEvent.VK_S) },
		{ "Help",            			"Guida" },
		{ "HelpMnemonic",    			new Integer(KeyEvent.VK_G) },
		{ "HelpItem",        			"Guida in linea" },
		{ "HelpItemMnemonic",  			new Integer(KeyEvent.VK_L) },
		{ "About",           			"Informazioni su Controllo audio" },
		{ "AboutMnemonic",   			new Integer(KeyEvent.VK_I) },

		{ "Volume",          			"Volume" },
		{ "Gain",      	     			"Guadagno" },
		{ "Monitor",     	    		"Monitor" },
		{ "Balance", 					"Bilanciamento" },
		{ "Playback",        			"Riproduzione" },
		{ "Record",        	 			"Registrazione" },
		{ "Master",           			"Principale" },
		{ "MPBPanelTitle",    			"Uscita principale" },
		{ "AppPBPanelTitle",  			"Uscita applicazione" },
		{ "MRecPanelTitle",   			"Ingresso principale" },
		{ "AppRecPanelTitle", 			"Ingresso applicazione" },
		{ "Mute",              			"Esclusione sonoro" },

		{ "ContUpdateCBTitle",  		"Aggiornamento continuo" },

		{ "UpdateNowTitle",  			"Aggiorna ora" },

		{ "Close",           			"Chiudi" },

		{ "Built-in Speaker", 			"Altoparlante interno" },
		{ "Headphone",        			"Cuffia" },
		{ "Line Out",         			"Linea uscita" },
		{ "S/PDIF Output",    			"Uscita S/PDIF" },
		{ "AUX1 Output", 				"Uscita AUX1" },
		{ "AUX2 Output", 				"Uscita AUX2" },
		{ "Microphone",	 				"Microfono" },
		{ "Line In",          			"Linea ingresso" },
		{ "Internal CD",      			"CD interno" },
		{ "S/PDIF Input",     			"Ingresso S/PDIF" },
		{ "AUX1 Input",  				"Ingresso AUX1" },
		{ "AUX2 Input",  				"Ingresso AUX2" },
		{ "Codec Loopback", 			"Codec ciclico" },
		{ "SunVTS Input", 				"Ingresso SunVTS" },
		
		{ "Open",             			"Apri" },
		{ "Paused",           			"In pausa" },
		{ "Active",           			"Attivo" },
		{ "Underflow",        			"Underflow" },
		{ "Open-Waiting",     			"In attesa" },
		{ "EOF Count",        			"Numero EOF" },
		{ "Samples",          			"Campioni" },
		{ "Granularity",      			"Granularit\u00e0" },
		{ "Input Delay", 				"Ritardo ingresso" },
		{ "Encoding",    				"Codifica" },
		{ "Sample rate", 				"Frequenza campionamento" },
		{ "Channels",    				"Canali" },

		{ "Click for continuous status update",  "Fare clic per aggiornare lo stato in modo continuo" },
		{ "Click to update status information now", "Fare clic per aggiornare lo stato ora" },
		{ "Click to close status window", "Fare clic per chiudere la finestra di stato" },
		{ "Click to get online help", "Fare clic per richiamare la guida in linea" },

		{ "AboutMsg", "Controllo audio di Solaris\n\nMixer di controllo audio per Solaris\n\nCopyright 1999 Sun Microsystems Inc.\nTutti i diritti riservati." },

		{ "Error getting device status.", "Errore nell'identificazione dello stato dei dispositivi." },
		{ "Error", "Errore" },
		{ "jarfiles", "File jar JavaHelp non disponibili" },
		{ "Invalid argument" , "Argomento non valido" },
	{ "ignored", "ignorato" },
		{ "Localization data unavailable", "Dati di localizzazione non disponibili" },

		{ "", "" }
	};
}
