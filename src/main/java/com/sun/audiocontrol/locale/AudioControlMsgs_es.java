/*
 * Maps the audio control program's lookup keys to Spanish menu labels, panel titles, port and
 * status names, tooltips and messages. Menu mnemonics are included as AWT key codes.
 * ResourceBundle.getBundle loads this class for Spanish locales because of the "_es" suffix on the
 * base name. The class reaches the bundle's contents only through getContents, which
 * ListResourceBundle reads when it answers the first key request. Keys absent here fall through to
 * a parent bundle if one was chained, or end in MissingResourceException.
 */
package com.sun.audiocontrol.locale;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Only the array needs supplying: ListResourceBundle turns it into a lookup table and answers
 * getObject and getKeys from it. The implicit public no-argument constructor is what getBundle
 * calls to create the instance.
 */
public class AudioControlMsgs_es extends ListResourceBundle
{
	/**
	 * Read once per bundle instance, on the first lookup, and copied pair by pair into a hash map.
	 * A null key or value would throw NullPointerException there, and a repeated key would end up
	 * with its later value.
	 */
	public Object[][] getContents() {
		// Returns the same static array each time rather than a copy, so after loading, the
		// superclass's own table is what lookups consult.
		return contents;
	}

	static final Object[][] contents = {
		
		{ "ProgramTitle", 			"Control de audio" },
		{ "AudioStatusTitle", 			"Estado del control de audio" },

		{ "File",            			"Archivo" },
		{ "FileMnemonic",    			new Integer(KeyEvent.VK_A) },
		{ "Mixermode",      			"Modalidad de mezclador" },
		{ "MixermodeMnemonic",      	new Integer(KeyEvent.VK_M) },
		{ "Exit",            			"Salir" },
		{ "ExitMnemonic",   			new Integer(KeyEvent.VK_S) },
		{ "View",            			"Ver" },
		{ "ViewMnemonic",    			new Integer(KeyEvent.VK_V) },
		{ "AppCtrls",        			"Controles de la aplicaci\u00f3n" },
		{ "AppCtrlsMnemonic", 			new Integer(KeyEvent.VK_C) },
		{ "Status",          			"Estado..." },
		{ "StatusMnemonic",   			new Integer(KeyEvent.VK_E) },
		{ "Help",            			"Ayuda" },
		{ "HelpMnemonic",    			new Integer(KeyEvent.VK_Y) },
		{ "HelpItem",        			"Ayuda en l\u00ednea" },
		{ "HelpItemMnemonic",  			new Integer(KeyEvent.VK_L) },
		{ "About",           			"Acerca de Control de audio" },
		{ "AboutMnemonic",   			new Integer(KeyEvent.VK_C) },

		{ "Volume",          			"Volumen" },
		{ "Gain",      	     			"Ganancia" },
		{ "Monitor",     	    		"Controlador" },
		{ "Balance", 					"Balance" },
		{ "Playback",        			"Reproducci\u00f3n" },
		{ "Record",        	 			"Grabaci\u00f3n" },
		{ "Master",           			"Principal" },
		{ "MPBPanelTitle",    			"Salida principal" },
		{ "AppPBPanelTitle",  			"Salida de la aplicaci\u00f3n" },
		{ "MRecPanelTitle",   			"Entrada principal" },
		{ "AppRecPanelTitle", 			"Entrada de la aplicaci\u00f3n" },
		{ "Mute",              			"Enmudecer" },

		{ "ContUpdateCBTitle",  		"Actualizaci\u00f3n continua" },

		{ "UpdateNowTitle",  			"Actualizar ahora" },

		{ "Close",           			"Cerrar" },
		
		{ "Built-in Speaker", 			"Altavoz incorporado" },
		{ "Headphone",        			"Auricular" },
		{ "Line Out",         			"Salida de l\u00ednea" },
		{ "S/PDIF Output",    			"Salida S/PDIF" },
		{ "AUX1 Output", 				"Salida AUX1" },
		{ "AUX2 Output", 				"Salida AUX2" },
		{ "Microphone",	 				"Micr\u00f3fono" },
		{ "Line In",          			"Entrada de l\u00ednea" },
		{ "Internal CD",      			"CD interno" },
		{ "S/PDIF Input",     			"Entrada S/PDIF" },
		{ "AUX1 Input",  				"Entrada AUX1" },
		{ "AUX2 Input",  				"Entrada AUX2" },
		{ "Codec Loopback", 			"Bucle de retorno Codec" },
		{ "SunVTS Input", 				"Entrada SunVTS" },
		
		{ "Open",             			"Abrir" },
		{ "Paused",           			"En pausa" },
		{ "Active",           			"Activo" },
		{ "Underflow",        			"Segundo plano" },
		{ "Open-Waiting",     			"Abrir-espera" },
		{ "EOF Count",        			"Cuenta EOF" },
		{ "Samples",          			"Muestras" },
		{ "Granularity",      			"Granularidad" },
		{ "Input Delay", 				"Retardo de entrada" },
		{ "Encoding",    				"Codificaci\u00f3n" },
		{ "Sample rate", 				"Frecuencia de muestreo" },
		{ "Channels",    				"Canales" },

		{ "Click for continuous status update",  "Haga clic para una actualizaci\u00f3n continuada del estado" },
		{ "Click to update status information now", "Haga clic para actualizar la informaci\u00f3n sobre el estado ahora" },
		{ "Click to close status window", "Haga clic para cerrar la ventana de estado" },
		{ "Click to get online help", "Haga clic para obtener ayuda en l\u00ednea" },

		{ "AboutMsg", "Control\n\nAn de audio Solaris - Control de mezclador de audio para Solaris\n\nCopyright 1999 Sun Microsystems Inc.\nReservados todos los derechos." },

		{ "Error getting device status.", "Error al obtener el estado del dispositivo" },
		{ "Error", "Error" },
		{ "jarfiles", "Archivos jar de JavaHelp no disponibles" },
		{ "Invalid argument" , "Argumento no v\u00e1lido" },
	{ "ignored", "omitido" },
		{ "Localization data unavailable", "Datos de localizaci\u00f3n no disponibles" },

		{ "", "" }
	};
}
