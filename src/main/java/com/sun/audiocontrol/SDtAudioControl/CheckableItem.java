/*
 * A plain holder for one entry: a display name, selected and enabled flags, and an integer id.
 * toString returns the name, so anything that shows items by their string form displays that name.
 */
package com.sun.audiocontrol.SDtAudioControl;

public class CheckableItem
{
	private String name;
	private boolean isSelected;
	private boolean isEnabled;
	private int     itemID;

	private void _init(String inName, 
			   boolean inIsSelected,
			   boolean inIsEnabled,
			   int	   inItemID)
	{
		name = inName;
		isSelected = inIsSelected;
		isEnabled = inIsEnabled;
		itemID = inItemID;
	}

	public CheckableItem(String inName, 
			     boolean inIsSelected,
			     boolean inIsEnabled,
			     int     inItemID)
	{
		_init(inName, inIsSelected, inIsEnabled, inItemID);
	}

	public CheckableItem(String inName, 
			     boolean inIsSelected,
			     boolean inIsEnabled)
	{
		_init(inName, inIsSelected, inIsEnabled, 0);
	}

	/**
	 * Defaults to not selected, enabled and id 0.
	 */
	public CheckableItem(String name)
	{
		_init(name, false, true, 0);
	}

	public CheckableItem()
	{
		// Same defaults as the one-argument constructor, with an empty name.
		this("");
	}

	public int getItemID()
	{
		return(itemID);
	}

	public void setItemID(int id)
	{
		itemID = id;
	}

	public void setSelected(boolean b)
	{
		isSelected = b;
	}

	public void setEnabled(boolean enabled)
	{
		isEnabled = enabled;
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	public boolean isEnabled()
	{
		return isEnabled;
	}

	public String toString()
	{
		return(name);
	}
}
