/*
 * Starts the program with "-debug", "-dGUI" and an unknown option, then checks the window built
 * from the device. A second test runs the program in its own JVM on a device path that does not
 * exist and expects exit status 1 and the exception message.
 */
package com.sun.audiocontrol.SDtAudioControl;

import static com.sun.audiocontrol.SDtAudioControl.Fixture.*;
import static org.junit.Assert.*;

import java.io.File;

import javax.swing.border.CompoundBorder;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest
{
    @BeforeClass
    public static void startProgram() throws Exception
    {
        // "-bogus" is not a known option, and the test expects startup to go on past it; play.gain
        // 70 and record.port 2 override the sample so their effect shows in the window.
        start(new String[] { "play.gain 70", "record.port 2" }, "-debug", "-dGUI", "-bogus");
    }

    @Test
    public void windowIsBuiltFromTheDeviceWithTheOptions()
    {
        assertTrue(Debug.getDebug());
        assertTrue(Debug.getDebugGUI());
        // A compound border on MPBPanel is expected with these options.
        assertTrue(AudioControl.MPBPanel.getBorder() instanceof CompoundBorder);
        edt(() -> {
            assertEquals("Audio Control", AudioControl.theAudioControl.getTitle());
            assertEquals(2, AudioControl.JTabbedPane1.getTabCount());
            assertEquals("Playback", AudioControl.JTabbedPane1.getTitleAt(0));
            assertEquals("Record", AudioControl.JTabbedPane1.getTitleAt(1));
            assertEquals(70, AudioControl.MPBVolSlider.getValue());
            assertEquals("70", AudioControl.MPBVolCurrentValue.getText());
            // The values that are not overridden come from the sample device: balance 32, record
            // gain 40, monitor 10 and mixer on.
            assertEquals(32, AudioControl.MPBBalSlider.getValue());
            assertEquals(40, AudioControl.MRecGainSlider.getValue());
            assertEquals(10, AudioControl.MRecMonitorSlider.getValue());
            assertFalse(AudioControl.MPBMuteCheckbox.isSelected());
            assertTrue(AudioControl.mixermodeItem.isSelected());
            // Without "-ac" the application panel has no parent.
            assertNull(AudioControl.AppPBPanel.getParent());
        });
        assertEquals("Built-in Speaker+(fixed);Headphone+;Line Out-;", items(AudioControl.OutputList));
        assertEquals("Microphone-;Line In+;Internal CD-;", items(AudioControl.InputList));
    }

    @Test
    public void unreadableDeviceEndsTheProgramWithStatusOne() throws Exception
    {
        // A separate JVM is needed because the failing start ends its process; it reuses this
        // JVM's java binary, class path and native library path.
        Process p = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-Djava.library.path=" + System.getProperty("java.library.path"),
                "-cp", System.getProperty("java.class.path"),
                AudioControl.class.getName(), "-d", "/nonexistent/audiodev")
            .redirectErrorStream(true).start();
        // Reading all the output before waitFor keeps the child process from blocking on a full
        // pipe.
        String output = new String(p.getInputStream().readAllBytes());
        assertEquals(1, p.waitFor());
        assertTrue(output, output.contains("sdtaudiocontrol: Exception encountered"));
    }
}
