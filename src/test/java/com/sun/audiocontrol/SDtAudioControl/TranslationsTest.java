/*
 * Checks that each listed locale gets its own message bundle, whose title differs from the root
 * one and whose keys all exist in the root bundle. It also checks that localize and localizeChar
 * fall back when a key is missing.
 */
package com.sun.audiocontrol.SDtAudioControl;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class TranslationsTest
{
    static final String BUNDLE = "com.sun.audiocontrol.locale.AudioControlMsgs";

    @Test
    public void eachLocaleBundleOverridesTheDefault()
    {
        ResourceBundle base = ResourceBundle.getBundle(BUNDLE, Locale.ROOT);
        for (String tag : new String[] { "de", "es", "fr", "it", "sv", "ko", "zh", "zh-TW" }) {
            Locale locale = Locale.forLanguageTag(tag);
            ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, locale);
            // A matching locale shows that the bundle was not a fallback to a parent or the root.
            assertEquals(tag, locale, bundle.getLocale());
            assertNotEquals(tag, base.getString("ProgramTitle"), bundle.getString("ProgramTitle"));
            for (String key : Collections.list(bundle.getKeys()))
                assertTrue(tag + " " + key, base.containsKey(key));
        }
    }

    @Test
    public void localizeFallsBackToTheKeyAndGivesMnemonics()
    {
        // A missing key gives back the key itself, and a missing mnemonic gives 0.
        assertEquals("No such key", AudioControl.localize("No such key"));
        assertEquals(KeyEvent.VK_M, AudioControl.localizeChar("MixermodeMnemonic"));
        assertEquals(0, AudioControl.localizeChar("No such key"));
    }
}
