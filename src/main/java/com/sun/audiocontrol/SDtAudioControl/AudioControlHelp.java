/*
 * Loads a JavaHelp help set from the class-path resource "help/AudioControl.hs" once, while the
 * class initializes, and hands out its HelpBroker through a static getter. When loading fails, a
 * message goes to standard error and the broker stays null, so the class still loads. Every caller
 * of getHelpBroker must therefore handle a null result.
 */
package com.sun.audiocontrol.SDtAudioControl;

import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.help.HelpSetException;

/**
* Object for help.
 */

public final class AudioControlHelp {

    private static Locale theLocale;
    private static ResourceBundle audioControlRes;
    private static ResourceBundle audioControlTips;
    private static ResourceBundle commonRes;

    static {
        try {
            theLocale = Locale.getDefault();
        } catch (MissingResourceException e) {
            System.err.println("AudioControlHelp: can't find properties");
            System.err.println("AudioControlHelp:" + e.getMessage());
        }
    }

    /**
     * The help set resource path, resolved by HelpSet.findHelpSet in the static block below.
     */
    private static final String HELPSET = "help/AudioControl.hs";

    private static URL helpURL = null;
    private static HelpSet helpSet = null;
    private static HelpBroker helpBroker = null;

    static {
        try {
            // A HelpSetException while loading is reported, and a failed load also leaves
            // helpBroker null rather than stopping class initialization.
            if ((helpURL = HelpSet.findHelpSet(null, HELPSET)) == null) {
                System.err.println("Could not determine helpURL");
            } else if ((helpSet = new HelpSet(null, helpURL)) == null) {
                System.err.println("Could not determine helpSet");
            } else {
                helpBroker = helpSet.createHelpBroker();
            }
        } catch (HelpSetException ex) {
            System.err.println("Could not determine helpSet: " + ex.getMessage());
        }
    }

    public void AudioControlHelp() {

    }

    /**
     * Gets the helpBroker.
     */

    public static HelpBroker getHelpBroker() {
        // Returns null when the help set was not found or could not be loaded.
        return(helpBroker);
    }
}
