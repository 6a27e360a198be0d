/*
 * Builds a titled column for a vertical slider: a bold title over a row that holds a fixed 35x125
 * AudioSlider and a fixed-size value label. The slider keeps a reference to that label, and
 * getValueLabel reaches it through the slider. A horizontal strut on the left of the row shifts
 * the slider by half the title width or half the row width, whichever is smaller. Debug.setBorder
 * draws outlines only when GUI debugging is on.
 */
package com.sun.audiocontrol.SDtAudioControl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JSlider;
import javax.swing.SwingConstants;

public class AudioSliderPanel extends JPanel
{
    AudioSlider slider;
    JLabel      valueLabel;
    JProgressBar meter;

    private void _init(String title,
		       int	min,
		       int	max,
		       int	tick,
		       int	val)
    {
        Font        boldedSmall12 = new Font("dialog.bold", Font.PLAIN, 12);
        Font        small12 = new Font("Dialog", Font.PLAIN, 12);

        JLabel      panelTitle;
	int panelTitleWidth;

	/*
	 * Set up some fixed dimensions and precalculate
	 * some widths and heights for possible use later.
	 */
	panelTitle = new JLabel(title);
	panelTitle.setFont(boldedSmall12);
	FontMetrics panelTitleFM = getFontMetrics(panelTitle.getFont());
	int panelTitleSW = panelTitleFM.stringWidth(panelTitle.getText());
	Insets panelTitleInsets = panelTitle.getInsets();
	// Title width is the text width plus the left and right insets, and the strut calculation
	// below compares against it.
	panelTitleWidth = panelTitleInsets.right + panelTitleSW + panelTitleInsets.left;
	

	JPanel 	innerPanel;

	innerPanel = new JPanel();

	slider = new AudioSlider(JSlider.VERTICAL, min, max, val);

	valueLabel = new JLabel();

	setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.X_AXIS));

	Debug.setBorder(this, Color.red);
	Debug.setBorder(panelTitle, Color.blue);
	Debug.setBorder(innerPanel, Color.red);
	Debug.setBorder(slider, Color.blue);
	Debug.setBorder(valueLabel, Color.blue);

	panelTitle.setLabelFor(slider);
	panelTitle.setHorizontalAlignment(SwingConstants.CENTER);
	// Centering both children on the X axis lets the Y_AXIS BoxLayout line the title up over the
	// slider row.
	panelTitle.setAlignmentX(0.5f);
	panelTitle.setForeground(Color.black);
	innerPanel.setAlignmentX(0.5f);

	valueLabel.setFont(small12);
	FontMetrics valueLabelFM = getFontMetrics(valueLabel.getFont());
	// The label is sized to fit the text "100", so values that render wider than three digits may
	// be clipped.
	int valueLabelSW = valueLabelFM.stringWidth("100");
	int valueLabelFH = valueLabelFM.getHeight();
	Insets valueLabelInsets = valueLabel.getInsets();
	Dimension valueLabelSize = 
		new Dimension(valueLabelInsets.left +
			      valueLabelSW +
			      valueLabelInsets.right,
			      valueLabelInsets.top +
			      valueLabelFH +
			      valueLabelInsets.bottom);
	// Minimum, preferred and maximum are all the same size, so BoxLayout can neither stretch nor
	// shrink the label and the slider does not move when the text changes.
	valueLabel.setMinimumSize(valueLabelSize);
	valueLabel.setPreferredSize(valueLabel.getMinimumSize());
	valueLabel.setMaximumSize(valueLabel.getMinimumSize());
	valueLabel.setForeground(Color.black);

	slider.setMajorTickSpacing(tick);
	slider.setPaintTicks(true);
	// The same size is used for minimum, preferred and maximum, which fixes the slider at 35 by
	// 125 pixels.
	Dimension sliderSize = new Dimension(35,125);
	slider.setMinimumSize(sliderSize);
	slider.setPreferredSize(sliderSize);
	slider.setMaximumSize(sliderSize);
	slider.setValueLabel(valueLabel);

	add(panelTitle);

	// For example, a label width of 25 gives isize 60: with a title width of 80 the strut is 60/2
	// = 30, and with a title width of 50 it is 50/2 = 25.
	int isize = sliderSize.width + valueLabelSize.width;
	innerPanel.add(Box.createHorizontalStrut(isize > panelTitleWidth ?
						 panelTitleWidth/2 : isize/2));
	innerPanel.add(slider);
	innerPanel.add(valueLabel);

	add(innerPanel);
    }

    public AudioSliderPanel(String title, 
			    int min, int max, int tick, int val)
    {
	_init(title, min, max, tick, val);
    }
    public AudioSlider getSlider()
    {
        return(slider);
    }

    public JLabel getValueLabel()
    {
        // Reads the label back through the slider; it is the same label stored in the valueLabel
        // field by _init.
        return(slider.getValueLabel());
    }
}
