/*
 * Two process-wide debug switches that start off. One lets println write to standard error with a
 * "(Java) " prefix, and the other makes setBorder outline components in a given color. No method
 * shown here turns either switch back off.
 */
package com.sun.audiocontrol.SDtAudioControl;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

class Debug
{
    private static boolean debug = false;
    private static boolean debugGUI = false;

    private static void initialize()
    {
    }

    public static void setDebug()
    {
        initialize();
        debug = true;
    }

    public static boolean getDebug()
    {
        return(debug);
    }

    public static void println(String s)
    {
        if (debug)
            System.err.println("(Java) " + s);
    }

    /**
     * setBorder checks this flag at the moment it is called, so components built before this call
     * get no outline.
     */
    public static void setDebugGUI()
    {
        debugGUI = true;
    }

    public static boolean getDebugGUI()
    {
        return(debugGUI);
    }

    public static void setBorder(JComponent c, Color color)
    {
        if (debugGUI)
        {
            // Wrap any existing border with a colored outline.
            c.setBorder(BorderFactory.createCompoundBorder(
		    BorderFactory.createLineBorder(color), c.getBorder())); 
        }
    }
}
