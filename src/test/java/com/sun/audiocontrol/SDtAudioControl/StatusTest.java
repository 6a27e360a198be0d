/*
 * Opens the status window on the sample device. It checks the channel list, the decoded play and
 * record values for each choice, the Update Now button, the polling that the Continuous check box
 * starts and stops, the error dialog for a failed query, and closing the window.
 */
package com.sun.audiocontrol.SDtAudioControl;

import static com.sun.audiocontrol.SDtAudioControl.Fixture.*;
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class StatusTest
{
    /**
     * Set once after the status window opens.
     */
    static AudioControl.AudioStatus status;

    @BeforeClass
    public static void startProgram() throws Exception
    {
        start(new String[0]);
        edt(() -> AudioControl.statusItem.doClick());
        status = AudioControl.theAudioStatus;
    }

    /**
     * Polling counts as on while a ContinuousMonitorThread is alive; every live thread is scanned
     * because the test holds no reference to the monitor.
     */
    static boolean polling()
    {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof AudioControl.AudioStatus.ContinuousMonitorThread && t.isAlive())
                return(true);
        }
        return(false);
    }

    @Test
    public void statusWindowShowsTheChosenChannelAndUpdates()
    {
        assertTrue(onEdt(() -> status.isShowing()));
        // The list holds the master plus one entry for each channel line in the device.
        assertEquals("[Master, ch 1 player, ch 2 recorder]",
                     entries(status.ChannelList).toString());
        // The first status shown is the record channel's, so its encoding fills in and only the
        // record Open LED is lit.
        waitFor("the record channel's status", () -> onEdt(() ->
                "8-bit u-law".equals(status.RecEncodingVal.getText()) &&
                status.RecOpenCheck.isSelected() && !status.PBOpenCheck.isSelected()));
        edt(() -> {
            assertEquals("16-bit linear PCM", status.PBEncodingVal.getText());
            assertEquals("44.1kHz", status.PBSampleRateVal.getText());
            assertEquals("stereo", status.PBChannelsVal.getText());
            assertEquals("0.046 secs", status.PBGranularityVal.getText());
            assertEquals("2", status.PBEofCountVal.getText());
            assertEquals("441000", status.PBSamplesVal.getText());
            assertEquals("8.0kHz", status.RecSampleRateVal.getText());
            assertEquals("mono", status.RecChannelsVal.getText());
            assertEquals("0.128 secs", status.RecInputDelayVal.getText());
            assertEquals("80000", status.RecSamplesVal.getText());
            // Index 1 is "ch 1 player", a play channel, so only the play Open LED should be lit.
            status.ChannelList.setSelectedIndex(1);
        });
        waitFor("the play channel's status", () -> onEdt(() ->
                status.PBOpenCheck.isSelected() && !status.RecOpenCheck.isSelected()));
        // The master entry lights both Open LEDs.
        edt(() -> status.ChannelList.setSelectedIndex(0));
        waitFor("the master's status", () -> onEdt(() ->
                status.PBOpenCheck.isSelected() && status.RecOpenCheck.isSelected()));
        assertFalse(onEdt(() -> status.PBOpenCheck.isEnabled()));   // mixer mode greys them

        // Array slot 7 and the samples label are overwritten, so only a fresh query from Update
        // Now can bring back "441000".
        edt(() -> {
            status.currStatusArray[7] = -1;
            status.PBSamplesVal.setText("");
            status.UpdateNowButton.doClick();
        });
        waitFor("Update Now", () -> onEdt(() -> status.PBSamplesVal.getText().equals("441000")));

        // The check box starts the monitor thread, so the next outside change has to show without
        // pressing Update Now.
        edt(() -> status.ContinuousCheckBox.doClick());
        assertTrue(polling());
        setReg("play.samples 500");
        waitFor("a polled update", () -> onEdt(() -> status.PBSamplesVal.getText().equals("500")));
        // A register removed from the device reads as "Unknown" instead of keeping the old text.
        setReg("-play.encoding");
        waitFor("no encoding", () -> onEdt(() -> status.PBEncodingVal.getText().equals("Unknown")));
        // Unticking ends the thread; the wait allows for it not ending at once.
        edt(() -> status.ContinuousCheckBox.doClick());
        waitFor("polling to stop", () -> !polling());

        // a failed query shows the device's error text
        edt(() -> {
            // No channel 99 is in the device; the expected text joins the program's message, a
            // newline, "Error" and the device's text with no space between.
            status.statusCurrSelChan = 99;
            status.UpdateNowButton.doClick();
        });
        assertEquals("Error getting device status.\nErrorunknown channel 99", closeDialog());

        edt(() -> status.CloseButton.doClick());
        assertFalse(onEdt(() -> status.isShowing()));
    }
}
