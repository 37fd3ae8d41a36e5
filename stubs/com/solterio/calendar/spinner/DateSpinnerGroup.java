// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.spinner;

import com.solterio.util.dates.DateChangeEvent;
import com.solterio.util.dates.DateChangeListener;
import com.solterio.util.dates.ImmutableDateRange;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.swing.JComponent;

/** Links spinners to one date/time: a change in one field changes it, every spinner shows it, and the listeners hear once. */
public class DateSpinnerGroup
{
	private final Calendar calendar = Calendar.getInstance();
	private final JComponent[] spinners;
	private final List listeners = new ArrayList();

	public DateSpinnerGroup(JComponent[] spinners)
	{
		this.spinners = spinners;
		calendar.set(Calendar.MILLISECOND, 0);
		for (int i = 0; i < spinners.length; i++)
			((DateSpinner) spinners[i]).setGroup(this);
	}

	public Calendar getCalendar()
	{
		return (Calendar) calendar.clone();
	}

	public void addDateChangeListener(DateChangeListener l)
	{
		listeners.add(l);
	}

	/** Sets the field to the value, or moves it by the value when relative; nothing happens when that changes nothing. */
	void change(int field, int value, boolean relative)
	{
		if (relative ? value == 0 : calendar.get(field) == value)
			return;
		ImmutableDateRange old = new ImmutableDateRange(calendar.getTimeInMillis(), calendar.getTimeInMillis(), false, null, null);
		if (relative)
			calendar.add(field, value);
		else
			calendar.set(field, value);
		for (int i = 0; i < spinners.length; i++)
			((DateSpinner) spinners[i]).refresh(getCalendar());
		DateChangeEvent e = new DateChangeEvent(this, 2, new ImmutableDateRange(calendar.getTimeInMillis(), calendar.getTimeInMillis(), false, null, null), old);
		for (int i = 0; i < listeners.size(); i++)
			((DateChangeListener) listeners.get(i)).dateRangeChanged(e);
	}
}
