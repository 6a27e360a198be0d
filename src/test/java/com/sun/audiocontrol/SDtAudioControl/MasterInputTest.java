/*
 * Drives the master record controls. It checks that the input list keeps one chosen port at a
 * time, that the gain, monitor and balance sliders write their registers, and that all of them
 * follow changes written to the device by another program.
 */
package com.sun.audiocontrol.SDtAudioControl;

import static com.sun.audiocontrol.SDtAudioControl.Fixture.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class MasterInputTest
{
    @BeforeClass
    public static void startProgram() throws Exception
    {
        start(new String[0]);
    }

    @Test
    public void choosingAnInputMakesItTheOnlyOneAndLevelsFollowTheDevice()
    {
        // Line In is ticked at record.port 2, and choosing Internal CD at index 2 writes 4, so the
        // inputs are bits 1, 2 and 4 in list order and the choice replaces the old value instead
        // of adding to it.
        edt(() -> AudioControl.InputList.setSelectedIndex(2));      // Internal CD
        waitForReg("record.port", "4");
        waitFor("only Internal CD chosen", () -> items(AudioControl.InputList).equals("Microphone-;Line In-;Internal CD+;"));

        edt(() -> AudioControl.MRecGainSlider.setValue(65));
        waitForReg("record.gain", "65");
        edt(() -> AudioControl.MRecMonitorSlider.setValue(5));
        waitForReg("monitor.gain", "5");
        edt(() -> AudioControl.MRecBalSlider.setValue(50));
        waitForReg("record.balance", "50");

        setReg("record.gain 90");
        setReg("monitor.gain 30");
        setReg("record.balance 0");
        setReg("record.port 2");
        // The label beside the gain slider is checked as well, since it has to follow a device
        // change along with the slider.
        waitFor("the record controls to follow the device", () -> onEdt(() ->
                AudioControl.MRecGainSlider.getValue() == 90 &&
                AudioControl.MRecGainCurrentValue.getText().equals("90") &&
                AudioControl.MRecMonitorSlider.getValue() == 30 &&
                AudioControl.MRecBalSlider.getValue() == 0) &&
                items(AudioControl.InputList).equals("Microphone-;Line In+;Internal CD-;"));
    }
}
