/*
 * Checks that clicking a switchable output port toggles its bit in play.port, that the fixed
 * speaker stays on whatever is clicked, and that a port change written by another program updates
 * the ticks in the list.
 */
package com.sun.audiocontrol.SDtAudioControl;

import static com.sun.audiocontrol.SDtAudioControl.Fixture.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class OutputPortsTest
{
    @BeforeClass
    public static void startProgram() throws Exception
    {
        start(new String[0]);
    }

    @Test
    public void aClickTogglesASwitchablePortOnTheDevice()
    {
        // The sample device has the speaker and headphone on; adding Line Out gives 7, so the
        // ports are bits 1, 2 and 4 in list order.
        edt(() -> AudioControl.OutputList.setSelectedIndex(2));     // Line Out on
        waitForReg("play.port", "7");
        waitFor("Line Out ticked", () -> items(AudioControl.OutputList)
                .equals("Built-in Speaker+(fixed);Headphone+;Line Out+;"));
        // After a toggle the selection is cleared, so the same row can be clicked again later.
        assertTrue(onEdt(() -> AudioControl.OutputList.isSelectionEmpty()));

        edt(() -> AudioControl.OutputList.setSelectedIndex(1));     // Headphone off
        // Turning the headphone off removes bit 2: 7 - 2 = 5.
        waitForReg("play.port", "5");
        waitFor("Headphone unticked", () -> items(AudioControl.OutputList)
                .equals("Built-in Speaker+(fixed);Headphone-;Line Out+;"));

        // the speaker is not switchable: the click leaves it on
        edt(() -> AudioControl.OutputList.setSelectedIndex(0));
        // Clicking the speaker changed nothing, so turning the headphone on again gives 5 + 2 = 7,
        // with the speaker bit still set.
        edt(() -> AudioControl.OutputList.setSelectedIndex(1));     // Headphone on again
        waitForReg("play.port", "7");
        waitFor("Headphone ticked, the speaker still on", () -> items(AudioControl.OutputList)
                .equals("Built-in Speaker+(fixed);Headphone+;Line Out+;"));

        // a port switched by another program shows in the list
        setReg("play.port 1");
        // play.port 1 keeps only the speaker bit, so both switchable ports are unticked while the
        // speaker stays ticked and greyed.
        waitFor("Line Out unticked", () -> items(AudioControl.OutputList)
                .equals("Built-in Speaker+(fixed);Headphone-;Line Out-;"));
    }
}
