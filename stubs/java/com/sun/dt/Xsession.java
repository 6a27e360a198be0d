/*
 * Stand-in for the desktop session library of the audio control program's host desktop, which
 * this machine does not have. The real call tells the session manager the command that restarts
 * a window; with no session manager here there is no one to tell, so it does nothing.
 */
package com.sun.dt;

import java.awt.Frame;

public class Xsession
{
    public static void WMcommand(Frame frame, String command)
    {
    }
}
