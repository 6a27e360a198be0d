/*
 * Checks that the help menu item and the status window's Help button both open the help viewer at
 * the "audiocontrol" topic, and that the About item shows the localized about text.
 */
package com.sun.audiocontrol.SDtAudioControl;

import static com.sun.audiocontrol.SDtAudioControl.Fixture.*;
import static org.junit.Assert.*;

import javax.help.HelpBroker;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class HelpTest
{
    @BeforeClass
    public static void startProgram() throws Exception
    {
        start(new String[0]);
    }

    @Test
    public void helpItemAndStatusHelpButtonOpenTheHelpSet()
    {
        HelpBroker broker = AudioControl.theAudioControl.helpBroker;
        assertNotNull(broker);
        edt(() -> AudioControl.helpItem.doClick());
        waitFor("the help viewer", () -> onEdt(() -> broker.isDisplayed()));
        assertEquals("audiocontrol", broker.getCurrentID().id);
        // The viewer is hidden first, so the wait below can pass only if the status window's
        // button opens it again.
        edt(() -> broker.setDisplayed(false));

        edt(() -> AudioControl.statusItem.doClick());
        edt(() -> AudioControl.theAudioStatus.HelpButton.doClick());
        waitFor("the help viewer from the status window", () -> onEdt(() -> broker.isDisplayed()));
    }

    @Test
    public void aboutShowsTheAboutText()
    {
        // The click is queued with invokeLater rather than waited for, so the test thread stays
        // free to find and dispose of the dialog that the click opens.
        SwingUtilities.invokeLater(() -> AudioControl.aboutItem.doClick());
        assertEquals(AudioControl.localize("AboutMsg"), closeDialog());
    }
}
