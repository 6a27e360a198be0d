/*
 * Checks that master playback volume, balance and mute write play.gain, play.balance and
 * play.muted, and that the same controls follow values written to the device by another program.
 */
package com.sun.audiocontrol.SDtAudioControl;

import static com.sun.audiocontrol.SDtAudioControl.Fixture.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class MasterOutputTest
{
    @BeforeClass
    public static void startProgram() throws Exception
    {
        start(new String[0]);
    }

    @Test
    public void volumeBalanceAndMuteFollowTheDeviceBothWays()
    {
        edt(() -> AudioControl.MPBVolSlider.setValue(35));
        waitForReg("play.gain", "35");
        edt(() -> AudioControl.MPBBalSlider.setValue(10));
        waitForReg("play.balance", "10");
        edt(() -> AudioControl.MPBMuteCheckbox.doClick());
        waitForReg("play.muted", "1");

        // Each outside change is waited for before the next one, and the volume label has to show
        // 80 as well as the slider.
        setReg("play.gain 80");
        waitFor("the volume slider at 80", () -> onEdt(() ->
                AudioControl.MPBVolSlider.getValue() == 80 &&
                AudioControl.MPBVolCurrentValue.getText().equals("80")));
        setReg("play.balance 60");
        waitFor("the balance slider at 60", () -> onEdt(() -> AudioControl.MPBBalSlider.getValue() == 60));
        setReg("play.muted 0");
        waitFor("mute cleared", () -> onEdt(() -> !AudioControl.MPBMuteCheckbox.isSelected()));
        // the device-side changes are not written back as user changes
        edt(() -> AudioControl.MPBVolSlider.setValue(81));
        // Only play.gain should become 81; muted and balance keep 0 and 60, the values the device
        // set.
        waitForReg("play.gain", "81");
        waitForReg("play.muted", "0");
        waitForReg("play.balance", "60");
    }
}
