/*
 * Starts with "-ac" and channel 3 open, and checks that turning mixer mode off is refused while
 * channels are open. After a refusal the menu item, currMixerMode and the device's mixer register
 * all stay on. Once the device has no channels and reports the mixer off, the switch works both
 * ways.
 */
package com.sun.audiocontrol.SDtAudioControl;

import static com.sun.audiocontrol.SDtAudioControl.Fixture.*;
import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class MixerModeTest
{
    @BeforeClass
    public static void startProgram() throws Exception
    {
        start(new String[] { "channel 3 play game 30 40 1" }, "-ac");
    }

    @Test
    public void switchIsRefusedWhileAChannelIsOpenAndSucceedsAfter()
    {
        // Index 0 is channel 1, chosen first so the test can check afterwards that the refused
        // switch kept it.
        edt(() -> AudioControl.AppPBList.setSelectedIndex(0));
        // The click is queued so the test thread can read and dismiss the error dialog that the
        // refusal raises.
        SwingUtilities.invokeLater(() -> AudioControl.mixermodeItem.doClick());
        String text = closeDialog();
        assertTrue(text, text.startsWith("Error setting audio mixer mode: device busy"));
        waitFor("the refused switch to finish", () -> onEdt(() ->
                AudioControl.mixermodeItem.isSelected() && AudioControl.currMixerMode));
        assertEquals("on", reg("mixer"));
        // the old mode is put back without asking the device again, so the lists keep the choice
        assertEquals(1, (int)onEdt(() -> AudioControl.currSelectedChan));

        // the device turns the mixer off by itself once the channels are gone
        setReg("-channel 1");
        setReg("-channel 2");
        setReg("-channel 3");
        // All three channel lines are removed before the mixer register changes, so the program
        // sees the mixer go off with no channels left.
        setReg("mixer off");
        waitFor("the item unchecked", () -> onEdt(() ->
                !AudioControl.mixermodeItem.isSelected() && !AudioControl.currMixerMode));

        // With no channels, one click turns the mixer on and the next turns it off; each step is
        // written to the device and shows in currMixerMode.
        edt(() -> AudioControl.mixermodeItem.doClick());
        waitForReg("mixer", "on");
        assertTrue(AudioControl.currMixerMode);
        edt(() -> AudioControl.mixermodeItem.doClick());
        waitForReg("mixer", "off");
        assertFalse(AudioControl.currMixerMode);
    }
}
