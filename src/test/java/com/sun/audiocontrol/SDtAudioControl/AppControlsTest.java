/*
 * Starts the program with "-ac" and three channel lines written into the device, then drives the
 * per-channel playback and record panels. It checks that a change reaches only the chosen
 * channel's line in the device file, and that changes made to the device flow back into the
 * controls. Channel 2 is not among the changes, so "ch 2 recorder" comes from the sample device as
 * it stands.
 */
package com.sun.audiocontrol.SDtAudioControl;

import static com.sun.audiocontrol.SDtAudioControl.Fixture.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class AppControlsTest
{
    @BeforeClass
    public static void startProgram() throws Exception
    {
        // Each channel line gives direction, name, volume, balance and muted in that order, which
        // is why channel 1 shows volume 75, balance 40 and mute off below.
        start(new String[] { "channel 1 play player 75 40 0", "channel 3 play game 30 40 1",
                             "channel 4 record mic 10 32 0" }, "-ac");
    }

    @Test
    public void applicationPanelsControlTheChosenChannel()
    {
        waitFor("the application panels", () -> onEdt(() ->
                AudioControl.AppPBPanel.getParent() == AudioControl.PlaybackPanel &&
                AudioControl.AppRecPanel.getParent() == AudioControl.RecordPanel));
        assertEquals("[ch 1 player, ch 3 game]", entries(AudioControl.AppPBList).toString());
        assertEquals("[ch 2 recorder, ch 4 mic]", entries(AudioControl.AppRecList).toString());

        // channel 1 has the balance that channel 3 left on the slider
        edt(() -> AudioControl.AppPBList.setSelectedIndex(0));
        edt(() -> {
            assertEquals(1, AudioControl.currSelectedChan);
            assertTrue(AudioControl.AppPBVolSlider.isEnabled());
            assertEquals(75, AudioControl.AppPBVolSlider.getValue());
            assertEquals(40, AudioControl.AppPBBalSlider.getValue());
            assertFalse(AudioControl.AppPBMuteCheckbox.isSelected());
            // Moving the balance from 40 to 10 should rewrite only channel 1's line, giving "play
            // player 75 10 0".
            AudioControl.AppPBBalSlider.setValue(10);
        });
        waitForReg("channel 1", "play player 75 10 0");
        edt(() -> {
            // Choosing channel 3 loads its own 30, 40 and muted into the same sliders, so the
            // balance of 10 set for channel 1 must not carry over.
            AudioControl.AppPBList.setSelectedIndex(1);
            assertEquals(30, AudioControl.AppPBVolSlider.getValue());
            assertEquals(40, AudioControl.AppPBBalSlider.getValue());
            assertTrue(AudioControl.AppPBMuteCheckbox.isSelected());
            AudioControl.AppPBVolSlider.setValue(55);
            AudioControl.AppPBBalSlider.setValue(20);
            AudioControl.AppPBMuteCheckbox.doClick();
        });
        waitForReg("channel 3", "play game 55 20 0");
        // Channel 1 is read again after channel 3's write to show that the shared sliders stopped
        // writing to the channel chosen before.
        assertEquals("play player 75 10 0", reg("channel 1"));
        // Lets the native loop report the program's own writes before the device is changed from
        // outside.
        settle();

        setReg("channel 3 play game 10 64 1");
        waitFor("the channel's controls to follow the device", () -> onEdt(() ->
                AudioControl.AppPBVolSlider.getValue() == 10 &&
                AudioControl.AppPBBalSlider.getValue() == 64 &&
                AudioControl.AppPBMuteCheckbox.isSelected()));

        edt(() -> {
            AudioControl.AppRecList.setSelectedIndex(0);
            // Gain 50 and balance 20 come from channel 2's line in the sample device; setting the
            // gain to 45 keeps the other values, giving "record recorder 45 20 0".
            assertEquals(50, AudioControl.AppRecGainSlider.getValue());
            assertEquals(20, AudioControl.AppRecBalSlider.getValue());
            AudioControl.AppRecGainSlider.setValue(45);
        });
        waitForReg("channel 2", "record recorder 45 20 0");
        // the output panel still controls its own channel
        edt(() -> AudioControl.AppPBVolSlider.setValue(65));
        waitForReg("channel 3", "play game 65 64 1");
        assertEquals("record recorder 45 20 0", reg("channel 2"));

        // A channel line added to the device shows up in the record list while the program runs.
        setReg("channel 5 record tape 10 32 0");
        waitFor("a new channel listed", () -> entries(AudioControl.AppRecList).toString()
                .equals("[ch 2 recorder, ch 4 mic, ch 5 tape]"));
        setReg("-channel 1");
        waitFor("a closed channel gone", () ->
                entries(AudioControl.AppPBList).toString().equals("[ch 3 game]"));

        // The menu item toggles the panels: the first click takes the playback panel out of its
        // parent, and the second puts the record panel back in RecordPanel.
        edt(() -> AudioControl.appcontrolsItem.doClick());
        assertNull(onEdt(() -> AudioControl.AppPBPanel.getParent()));
        edt(() -> AudioControl.appcontrolsItem.doClick());
        assertSame(AudioControl.RecordPanel, onEdt(() -> AudioControl.AppRecPanel.getParent()));
    }
}
