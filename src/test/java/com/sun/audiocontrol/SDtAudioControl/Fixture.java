package com.sun.audiocontrol.SDtAudioControl;

import static org.junit.Assert.fail;

import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Runs the audio control program as main does, on a device file the test writes, and reads
 * the window and the device file back.
 */
class Fixture
{
    /**
     * Replaced by each start call, so only one program per test class is supported.
     */
    static Path device;

    /**
     * Writes a copy of the sample device, with each "name value" line of changes replacing the
     * sample's line of that name (or added), then starts main on it in a daemon thread.
     */
    static void start(String[] changes, String... options) throws Exception
    {
        // Deleted when the JVM exits.
        device = Files.createTempFile("audiodev", ".dev");
        device.toFile().deleteOnExit();
        // Relative path, so tests must run with the project root as working directory.
        Files.copy(new File("stubs/sample.dev").toPath(), device,
                   StandardCopyOption.REPLACE_EXISTING);
        for (String change : changes)
            setReg(change);
        List<String> args = new ArrayList<String>();
        args.add("-d");
        args.add(device.toString());
        for (String option : options)
            args.add(option);
        // main does not return once it reaches the native loop, so it runs on its own thread, and
        // as a daemon so the JVM can still exit.
        Thread main = new Thread(() -> AudioControl.main(args.toArray(new String[0])));
        main.setDaemon(true);
        main.start();
        // Ready once jniLoop is on main's stack; the test fails after 10 seconds.
        waitFor("main to enter the native loop", () -> {
            for (StackTraceElement e : main.getStackTrace()) {
                if (e.getMethodName().equals("jniLoop"))
                    return(true);
            }
            return(false);
        });
    }

    /** Gives the native loop (a turn every 250 ms) time to report the program's own changes. */
    static void settle()
    {
        try {
            // 750 ms is three turns of the 250 ms loop.
            Thread.sleep(750);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** The value of a register (or of a "channel <id>" line) in the device file, or null. */
    static String reg(String name)
    {
        for (String line : lines()) {
            // The trailing space keeps "channel 1" from matching "channel 10".
            if (line.startsWith(name + " "))
                return(line.substring(name.length() + 1).replaceAll("\\s*#.*", "").trim());
        }
        return(null);
    }

    /**
     * Changes the device as another program would: "name value" replaces the line of that name
     * or adds it, and "-name" removes it. The file is replaced whole, so no half-written file
     * is read.
     */
    static void setReg(String change)
    {
        boolean remove = change.startsWith("-");
        String[] words = change.substring(remove ? 1 : 0).split(" ");
        // Channel lines are keyed by "channel <id>", the rest by the first word: "channel 3 play
        // game 30 40 1" has key "channel 3".
        String name = words[0].equals("channel") ? "channel " + words[1] : words[0];
        StringBuilder text = new StringBuilder();
        boolean found = false;
        for (String line : lines()) {
            if (line.startsWith(name + " ")) {
                found = true;
                if (remove)
                    continue;
                // Every line with the name is replaced by the whole change, so duplicates all
                // change.
                line = change;
            }
            text.append(line).append('\n');
        }
        // Removing a name the file lacks rewrites the file unchanged.
        if (!found && !remove)
            text.append(change).append('\n');
        try {
            // The temporary file sits beside the device so ATOMIC_MOVE stays within one file
            // system; across file systems the move throws.
            Path tmp = Files.createTempFile(device.getParent(), "audiodev", ".tmp");
            // Written as UTF-8, the charset Files.readAllLines uses by default.
            Files.write(tmp, text.toString().getBytes("UTF-8"));
            Files.move(tmp, device, StandardCopyOption.REPLACE_EXISTING,
                       StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static List<String> lines()
    {
        try {
            return(Files.readAllLines(device));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A CheckableItem list as "name+;" (ticked) or "name-;", with "(fixed)" when greyed. */
    static String items(JList list)
    {
        return(onEdt(() -> {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < list.getModel().getSize(); i++) {
                CheckableItem item = (CheckableItem)list.getModel().getElementAt(i);
                s.append(item + (item.isSelected() ? "+" : "-") +
                         (item.isEnabled() ? "" : "(fixed)") + ";");
            }
            return(s.toString());
        }));
    }

    static List<Object> entries(JList list)
    {
        return(onEdt(() -> {
            List<Object> l = new ArrayList<Object>();
            for (int i = 0; i < list.getModel().getSize(); i++)
                l.add(list.getModel().getElementAt(i));
            return(l);
        }));
    }

    static void waitFor(String what, BooleanSupplier condition)
    {
        // Polls every 50 ms for up to 10 seconds on the caller's thread, so conditions that read
        // Swing state must go through onEdt.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void waitForReg(String name, String value)
    {
        waitFor(name + " = " + value + " in the device", () -> value.equals(reg(name)));
    }

    static void edt(Runnable r)
    {
        onEdt(() -> { r.run(); return(null); });
    }

    /**
     * Must not be called from the event thread, where invokeAndWait throws; exceptions from c come
     * back as RuntimeException.
     */
    static <T> T onEdt(Callable<T> c)
    {
        AtomicReference<T> result = new AtomicReference<T>();
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    result.set(c.call());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Null for calls made through edt.
        return(result.get());
    }

    /**
     * Waits for a message dialog, closes it and returns its text.
     */
    static String closeDialog()
    {
        AtomicReference<JDialog> dialog = new AtomicReference<JDialog>();
        // Keeps the last showing JDialog; a modal dialog must be opened with invokeLater, or the
        // event thread stays blocked.
        waitFor("a dialog", () -> {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing())
                    dialog.set((JDialog)w);
            }
            return(dialog.get() != null);
        });
        return(onEdt(() -> {
            // The content pane's first component must be a JOptionPane, or this cast throws
            // ClassCastException.
            JOptionPane pane = (JOptionPane)dialog.get().getContentPane().getComponent(0);
            dialog.get().dispose();
            return(String.valueOf(pane.getMessage()));
        }));
    }
}
