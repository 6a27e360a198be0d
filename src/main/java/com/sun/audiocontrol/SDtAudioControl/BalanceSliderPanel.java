/*
 * Stacks a bold title on top of a horizontal AudioSlider that paints major ticks at the given
 * spacing, using a vertical BoxLayout. The title is registered as the slider's label.
 */
package com.sun.audiocontrol.SDtAudioControl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class BalanceSliderPanel extends JPanel
{
    JLabel      panelTitle;
    AudioSlider slider;

    private void _init(String title,
		       int	min,
		       int	max,
		       int	tick,
		       int	val)
    {
        Font        boldedSmall12 = new Font("dialog.bold", Font.PLAIN, 12);

        /*
         * Set up some fixed dimensions and precalculate
         * some widths and heights for possible use later.
         */

	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

	panelTitle = new JLabel(title);
	panelTitle.setFont(boldedSmall12);

	slider = new AudioSlider(JSlider.HORIZONTAL, min, max, val);

	Debug.setBorder(this, Color.red);
	Debug.setBorder(panelTitle, Color.blue);
	Debug.setBorder(slider, Color.blue);

	panelTitle.setAlignmentX(0.5f);
	panelTitle.setLabelFor(slider);
	panelTitle.setForeground(Color.black);

	slider.setMajorTickSpacing(tick);
	slider.setPaintTicks(true);
	// Takes the slider's own preferred-size object and overwrites it with 100x35. Only the
	// preferred and maximum sizes are set, so the minimum size keeps its default and the layout
	// may still shrink the slider.
	Dimension balDim = slider.getPreferredSize();
	balDim.width = 100;
	balDim.height = 35;
	slider.setPreferredSize(balDim);
	slider.setMaximumSize(balDim);

	add(panelTitle);
	add(slider);
    }

    public BalanceSliderPanel(String title, 
			      int min, int max, int tick, int val)
    {
	_init(title, min, max, tick, val);
    }

    public AudioSlider getSlider()
    {
        return(slider);
    }
}
