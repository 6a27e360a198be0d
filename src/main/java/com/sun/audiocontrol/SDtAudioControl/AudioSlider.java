/*
 * A JSlider that also holds a reference to the JLabel that shows its value, plus an ignoreChange
 * flag that starts out false.
 */
package com.sun.audiocontrol.SDtAudioControl;

import javax.swing.JLabel;
import javax.swing.JSlider;

public class AudioSlider extends JSlider
{
    boolean ignoreChange;
    JLabel  valueLabel;

    private void _init()
    {
        ignoreChange = false;
    }

    public AudioSlider()
    {
        super();

        _init();
    }

    public AudioSlider(int orientation, int min, int max, int value)
    {
        super(orientation, min, max, value);

        _init();
    }

    /**
     * The label is only stored here and the slider never writes its text, so whoever handles value
     * changes must update it.
     */
    public void setValueLabel(JLabel label)
    {
        valueLabel = label;
    }

    public JLabel getValueLabel()
    {
        return(valueLabel);
    }
}
