/*
 * Starts the program with uncommon port masks and status values and with both sample channels
 * removed. It then checks which names and item IDs the list entries get, what a click writes for
 * output and for input, and the exact text each status value turns into.
 */
package com.sun.audiocontrol.SDtAudioControl;

import static com.sun.audiocontrol.SDtAudioControl.Fixture.*;
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on: port bits to names, and status slots to text. */
public class RulesTest
{
    /**
     * Set once after the status window opens, and shared by both tests.
     */
    static AudioControl.AudioStatus status;

    @BeforeClass
    public static void startProgram() throws Exception
    {
        // play.avail 40 offers bits 8 and 32, and record.avail 192 offers bits 64 and 128; each
        // port register sets only the higher bit.
        start(new String[] { "play.avail 40", "play.mod 40", "play.port 32",
                             "record.avail 192", "record.mod 192", "record.port 128",
                             "play.precision 8", "play.encoding 2", "play.channels 6",
                             "record.encoding 9", "record.channels 0",
                             "-channel 1", "-channel 2" });
        edt(() -> AudioControl.statusItem.doClick());
        status = AudioControl.theAudioStatus;
    }

    @Test
    public void portBitsPairWithNamesInBitOrder()
    {
        // Names follow the offered bits in rising order, 8 then 32 for output and 64 then 128 for
        // input, and only the bit set in each port register is ticked.
        assertEquals("S/PDIF Output-;AUX2 Output+;", items(AudioControl.OutputList));
        assertEquals("Codec Loopback-;SunVTS Input+;", items(AudioControl.InputList));
        // An item's ID is its bit number, not its row: AUX2 Output is 32 = 1 << 5.
        assertEquals(5, ((CheckableItem)AudioControl.OutputList.getModel().getElementAt(1)).getItemID());
        // Output ports add their bit: turning S/PDIF on gives 32 + 8 = 40.
        edt(() -> AudioControl.OutputList.setSelectedIndex(0));
        waitForReg("play.port", "40");
        // The input is a single choice, so Codec Loopback replaces 128 with 64 instead of adding
        // to it.
        edt(() -> AudioControl.InputList.setSelectedIndex(0));
        waitForReg("record.port", "64");
    }

    @Test
    public void statusSlotsDecodeToText()
    {
        // A null channel list gives only the master entry.
        assertEquals("[Master]", Arrays.toString(AudioControl.makeStatusChanList(null)));
        // Precision 8 with encoding 2 is expected to read "8-bit A-law".
        waitFor("the master's status", () -> onEdt(() ->
                "8-bit A-law".equals(status.PBEncodingVal.getText())));
        // Expected texts: 6 play channels read "unknown", record encoding 9 reads "Unknown", and 0
        // record channels read "zero".
        edt(() -> {
            assertEquals("unknown", status.PBChannelsVal.getText());
            assertEquals("Unknown", status.RecEncodingVal.getText());
            assertEquals("zero", status.RecChannelsVal.getText());
            assertTrue(status.PBActiveCheck.isSelected());
        });
        // a new precision alone rebuilds the encoding text; a missing flag leaves its LED
        setReg("play.precision 24");
        setReg("-play.active");
        waitFor("the new precision", () -> onEdt(() ->
                "24-bit A-law".equals(status.PBEncodingVal.getText())));
        assertTrue(onEdt(() -> status.PBActiveCheck.isSelected()));
        // Only an explicit 0 clears the LED.
        setReg("play.active 0");
        waitFor("the LED cleared", () -> onEdt(() -> !status.PBActiveCheck.isSelected()));
    }
}
