package com.sun.audiocontrol.SDtAudioControl;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JCheckBox;

public class AudioLED extends JCheckBox {
    public AudioLED(String s) {
	super(s);
    }

    /**
     * The green square is painted over the normal check box after the superclass draws, so it
     * shows only while selected.
     */
    public void paintComponent(Graphics g) {
	super.paintComponent(g);

	if(isSelected()) {
	    g.setColor(Color.green);
	    g.fillRect(2, 8, 9, 9);
	}
    }

    // Ignore all events, so the user cannot toggle the LED
    protected void processEvent(AWTEvent event) {
    }
}
