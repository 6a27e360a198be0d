/*
 * Holds French translations of the audio control program's interface text: window titles, menu
 * entries with their mnemonic keys, mixer panel captions, port names, device status labels,
 * tooltips and error messages. Because the class name carries the "_fr" suffix,
 * ResourceBundle.getBundle selects it for French locales. ListResourceBundle then pulls the pairs
 * from getContents on the first lookup and serves every later request from its own table. Keys it
 * lacks go to a chained parent bundle, or MissingResourceException is thrown.
 */
package com.sun.audiocontrol.locale;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle leaves only the contents array to provide; searching and key
 * enumeration come from the superclass. The implicit public no-argument constructor lets getBundle
 * instantiate the class reflectively.
 */
public class AudioControlMsgs_fr extends ListResourceBundle
{
	/**
	 * Invoked lazily by the superclass when the first key is requested, and each pair is then
	 * copied into a hash map. A null key or value throws NullPointerException at that point, and a
	 * duplicate key would keep only the later value.
	 */
	public Object[][] getContents() {
		// Returns the static array directly, with no copy made; the loaded bundle keeps its own
		// map, so later edits to the array do not reach it.
		return contents;
	}

	static final Object[][] contents = {
		
		{ "ProgramTitle", 			"R\u00e9glage audio" },
		{ "AudioStatusTitle", 			"R\u00e9glage audio - Etat" },

		{ "File",            			"Fichier" },
		{ "FileMnemonic",    			new Integer(KeyEvent.VK_F) },
		{ "Mixermode",      			"Mode Mixeur" },
		{ "MixermodeMnemonic",      	new Integer(KeyEvent.VK_M) },
		{ "Exit",            			"Quitter" },
		{ "ExitMnemonic",   			new Integer(KeyEvent.VK_X) },
		{ "View",            			"Afficher" },
		{ "ViewMnemonic",    			new Integer(KeyEvent.VK_V) },
		{ "AppCtrls",        			"R\u00e9glages pour les applications" },
		{ "AppCtrlsMnemonic", 			new Integer(KeyEvent.VK_A) },
		{ "Status",          			"Etat..." },
		{ "StatusMnemonic",   			new Integer(KeyEvent.VK_S) },
		{ "Help",            			"Aide" },
		{ "HelpMnemonic",    			new Integer(KeyEvent.VK_H) },
		{ "HelpItem",        			"Aide en ligne" },
		{ "HelpItemMnemonic",  			new Integer(KeyEvent.VK_O) },
		{ "About",           			"A propos de R\u00e9glage audio" },
		{ "AboutMnemonic",   			new Integer(KeyEvent.VK_A) },

		{ "Volume",          			"Volume" },
		{ "Gain",      	     			"Gain" },
		{ "Monitor",     	    		"Moniteur" },
		{ "Balance", 					"Balance" },
		{ "Playback",        			"Lecture" },
		{ "Record",        	 			"Enregistrement" },
		{ "Master",           			"Ma\u00eetre" },
		{ "MPBPanelTitle",    			"Sortie ma\u00eetre" },
		{ "AppPBPanelTitle",  			"Sortie de l'application" },
		{ "MRecPanelTitle",   			"Entr\u00e9e ma\u00eetre" },
		{ "AppRecPanelTitle", 			"Entr\u00e9e de l'application" },
		{ "Mute",              			"Sourdine" },

		{ "ContUpdateCBTitle",  		"Mise \u00e0 jour continue" },

		{ "UpdateNowTitle",  			"Mise \u00e0 jour imm\u00e9diate" },

		{ "Close",           			"Fermer" },

		{ "Built-in Speaker", 			"Haut-parleur int\u00e9gr\u00e9" },
		{ "Headphone",        			"Ecouteur" },
		{ "Line Out",         			"Sortie" },
		{ "S/PDIF Output",    			"Sortie S/PDIF" },
		{ "AUX1 Output", 				"Sortie AUX1" },
		{ "AUX2 Output", 				"Sortie AUX2" },
		{ "Microphone",	 				"Microphone" },
		{ "Line In",          			"Entr\u00e9e" },
		{ "Internal CD",      			"CD interne" },
		{ "S/PDIF Input",     			"Entr\u00e9e S/PDIF" },
		{ "AUX1 Input",  				"Entr\u00e9e AUX1" },
		{ "AUX2 Input",  				"Entr\u00e9e AUX2" },
		{ "Codec Loopback", 			"Bouclage Codec" },
		{ "SunVTS Input", 				"Entr\u00e9e SunVTS" },
		
		{ "Open",             			"Ouvert" },
		{ "Paused",           			"Suspendu" },
		{ "Active",           			"Active" },
		{ "Underflow",        			"Donn\u00e9es insuffisantes" },
		{ "Open-Waiting",     			"Attente d'ouverture" },
		{ "EOF Count",        			"Fins de fichier" },
		{ "Samples",          			"Echantillons" },
		{ "Granularity",      			"Granularit\u00e9" },
		{ "Input Delay", 				"D\u00e9lai d'entr\u00e9e" },
		{ "Encoding",    				"Codage" },
		{ "Sample rate", 				"Fr\u00e9quence d'\u00e9chantillonnage" },
		{ "Channels",    				"Canaux" },

		{ "Click for continuous status update",  "Cliquez ici pour que l'\u00e9tat soit mis \u00e0 jour en permanence" },
		{ "Click to update status information now", "Cliquez ici pour mettre \u00e0 jour les informations d'\u00e9tat maintenant" },
		{ "Click to close status window", "Cliquez ici pour fermer la fen\u00eatre d'\u00e9tat" },
		{ "Click to get online help", "Cliquez ici pour afficher l'aide en ligne" },

		{ "AboutMsg", "R\u00e9glage audio Solaris\n\nMixeur audio pour Solaris\n\nCopyright 1999 Sun Microsystems Inc.\nTous droits r\u00e9serv\u00e9s." },

		{ "Error getting device status.", "Erreur lors de l'identification de l'\u00e9tat du p\u00e9riph\u00e9rique." },
		{ "Error", "Erreur" },
		{ "jarfiles", "Les fichiers jar JavaHelp ne sont pas disponibles" },
		{ "Invalid argument" , "Argument incorrect" },
	{ "ignored", "ignor\u00e9" },
		{ "Localization data unavailable", "Les donn\u00e9es de localisation ne sont pas disponibles" },

		{ "", "" }
	};
}
