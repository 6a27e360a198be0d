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
        start(new String[0]);
    }

    @Test
    public void switchIsRefusedWhileAChannelIsOpenAndSucceedsAfter()
    {
        SwingUtilities.invokeLater(() -> AudioControl.mixermodeItem.doClick());
        String text = closeDialog();
        assertTrue(text, text.startsWith("Error setting audio mixer mode: device busy"));
        waitFor("the refused switch to finish", () -> onEdt(() ->
                AudioControl.mixermodeItem.isSelected() && AudioControl.currMixerMode));
        assertEquals("on", reg("mixer"));

        // the device turns the mixer off by itself once the channels are gone
        setReg("-channel 1");
        setReg("-channel 2");
        setReg("mixer off");
        waitFor("the item unchecked", () -> onEdt(() ->
                !AudioControl.mixermodeItem.isSelected() && !AudioControl.currMixerMode));

        edt(() -> AudioControl.mixermodeItem.doClick());
        waitForReg("mixer", "on");
        assertTrue(AudioControl.currMixerMode);
        edt(() -> AudioControl.mixermodeItem.doClick());
        waitForReg("mixer", "off");
        assertFalse(AudioControl.currMixerMode);
    }
}
