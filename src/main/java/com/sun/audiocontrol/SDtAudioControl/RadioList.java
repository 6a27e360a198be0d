package com.sun.audiocontrol.SDtAudioControl;

import javax.swing.JRadioButton;

/**
 * A CheckList drawn with radio buttons, for ports of which only one is used at a time.
 */
public class RadioList extends CheckList
{
    public RadioList(CheckableItem[] items)
    {
	// Only the drawing differs; the selection rules are those of CheckList.
	super(items, new JRadioButton());
    }
}
