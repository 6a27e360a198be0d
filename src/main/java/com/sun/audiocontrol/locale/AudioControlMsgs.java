/*
 * Supplies the English labels, messages and menu keyboard mnemonics for the audio control program
 * through Java's standard resource bundle lookup. Each row pairs a lookup key with its value. Keys
 * ending in "Mnemonic" map to Integer key codes from KeyEvent, and every other value is a String.
 * Many keys are the display text itself, such as the device and stream state names, so looking
 * them up returns the same words.
 */
package com.sun.audiocontrol.locale;

import java.awt.event.KeyEvent;
import java.util.ListResourceBundle;

/**
 * Callers read a String value with getString and a mnemonic with getObject cast to Integer; for
 * example, getObject("FileMnemonic") yields the code of KeyEvent.VK_F.
 */
public class AudioControlMsgs extends ListResourceBundle {
    /**
     * Each inner array must hold exactly two elements, the key at index 0 and the value at index
     * 1, because ListResourceBundle reads rows in that shape when it builds its lookup table.
     */
    static final Object[][] contents = {
      {"ProgramTitle", "Audio Control"},
      {"AudioStatusTitle", "Audio Control Status"},
      {"File","File"},
      {"FileMnemonic",new Integer(KeyEvent.VK_F)},
      {"Mixermode","Mixer mode"},
      {"MixermodeMnemonic",new Integer(KeyEvent.VK_M)},
      {"Exit","Exit"},
      {"ExitMnemonic",new Integer(KeyEvent.VK_X)},
      {"View","View"},
      {"ViewMnemonic",new Integer(KeyEvent.VK_V)},
      {"AppCtrls","Application Controls"},
      {"AppCtrlsMnemonic",new Integer(KeyEvent.VK_A)},
      {"Status","Status..."},
      {"StatusMnemonic",new Integer(KeyEvent.VK_S)},
      {"Help","Help"},
      {"HelpMnemonic",new Integer(KeyEvent.VK_H)},
      {"HelpItem","On-line Help"},
      {"HelpItemMnemonic",new Integer(KeyEvent.VK_O)},
      {"About","About Audio Control"},
      {"AboutMnemonic",new Integer(KeyEvent.VK_A)},
      {"Volume","Volume"},
      {"Gain","Gain"},
      {"Monitor","Monitor"},
      {"Balance","Balance"},
      {"Playback","Playback"},
      {"Record","Record"},
      {"Master","Master"},
      {"MPBPanelTitle","Master Output"},
      {"AppPBPanelTitle","Application Output"},
      {"MRecPanelTitle","Master Input"},
      {"AppRecPanelTitle","Application Input"},
      {"Mute","Mute"},
      {"ContUpdateCBTitle","Continuous Update"},
      {"UpdateNowTitle","Update Now"},
      {"Close","Close"},
      {"Built-in Speaker","Built-in Speaker"},
      {"Headphone","Headphone"},
      {"Line Out","Line Out"},
      {"S/PDIF Output","S/PDIF Output"},
      {"AUX1 Output","AUX1 Output"},
      {"AUX2 Output","AUX2 Output"},
      {"Microphone","Microphone"},
      {"Line In","Line In"},
      {"Internal CD","Internal CD"},
      {"S/PDIF Input","S/PDIF Input"},
      {"AUX1 Input","AUX1 Input"},
      {"AUX2 Input","AUX2 Input"},
      {"Codec Loopback","Codec Loopback"},
      {"SunVTS Input","SunVTS Input"},
      {"Open","Open"},
      {"Paused","Paused"},
      {"Active","Active"},
      {"Underflow","Underflow"},
      {"Overflow","Overflow"},
      {"Open-Waiting","Open-Waiting"},
      {"EOF Count","EOF Count"},
      {"Samples","Samples"},
      {"Granularity","Granularity"},
      {"Input Delay","Input Delay"},
      {"Encoding","Encoding"},
      {"Sample rate","Sample rate"},
      {"Channels","Channels"},
      {"Click for continuous status update","Click for continuous status update"},
      {"Click to update status information now","Click to update status information now"},
      {"Click to close status window","Click to close status window"},
      {"Click to get online help","Click to get online help"},
      {"AboutMsg","Solaris Audio Control\n\nAn Audio Mixer Control for Solaris\n\nCopyright 2002 Acme Audio Corp.\nAll rights reserved."},
      {"Error getting device status.", "Error getting device status."},
      {"Error", "Error"},
      {"jarfiles", "JavaHelp jar files unavailable"},
      {"Invalid argument", "Invalid argument"},
      {"ignored", "ignored"},
      {"Localization data unavailable", "Localization data unavailable"},
      {"",""}
    };

    /**
     * Returns the shared static array itself rather than a copy, so every instance of this bundle
     * exposes the same rows.
     */
    public Object[][] getContents() {
      return contents;
    }
    
}
