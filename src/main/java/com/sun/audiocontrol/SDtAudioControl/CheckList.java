package com.sun.audiocontrol.SDtAudioControl;

import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

/**
 * A list of CheckableItems drawn as check boxes: ticked when the item is selected, greyed when it
 * is not enabled. A click only selects the row; the listener decides what the click does.
 */
public class CheckList extends JList
{
    private void _init(AbstractButton cell)
    {
	// Only one row can be selected at a time.
	setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	setCellRenderer(new CheckableItemRenderer(cell));
    }

    /**
     * Rows are drawn as check boxes.
     */
    public CheckList(CheckableItem[] items)
    {
	this(items, new JCheckBox());
    }

    /**
     * Draws every row with the given button, so a subclass can choose another kind of button.
     */
    CheckList(CheckableItem[] items, AbstractButton cell)
    {
	super(items);

	_init(cell);
    }

    /**
     * One button draws every row, so each call must set every property it shows; one left unset
     * would carry over from the previous row.
     */
    static class CheckableItemRenderer implements ListCellRenderer
    {
	AbstractButton cell;

	CheckableItemRenderer(AbstractButton cell)
	{
	    this.cell = cell;
	}

	public Component getListCellRendererComponent(JList list, Object value,
						      int index, boolean isSelected,
						      boolean cellHasFocus)
	{
	    // Every element must be a CheckableItem, or this cast throws ClassCastException.
	    CheckableItem item = (CheckableItem)value;

	    cell.setText(item.toString());
	    cell.setSelected(item.isSelected());
	    cell.setEnabled(item.isEnabled());
	    cell.setFont(list.getFont());
	    cell.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
	    cell.setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
	    return(cell);
	}
    }
}
