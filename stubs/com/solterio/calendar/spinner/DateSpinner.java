// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.spinner;

import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.JPanel;

/** One field (a java.util.Calendar field) of the date of a DateSpinnerGroup, shown in its format. */
public abstract class DateSpinner extends JPanel
{
	protected final int field;
	protected final DateFormat format;
	protected DateSpinnerGroup group;
	protected boolean editable = true;

	protected DateSpinner(int field, DateFormat format)
	{
		this.field = field;
		this.format = format;
	}

	void setGroup(DateSpinnerGroup group)
	{
		this.group = group;
		refresh(group.getCalendar());
	}

	public void setEditable(boolean b)
	{
		editable = b;
	}

	/** Sets the field to the value, or moves it by the value when relative. */
	protected void change(int value, boolean relative)
	{
		if (group != null && editable)
			group.change(field, value, relative);
	}

	/** Shows the group's date. */
	abstract void refresh(Calendar c);
}
