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

	/** Sets the field to the value, or moves it by the value when relative; the listeners hear nothing when that changes nothing. */
	void change(int field, int value, boolean relative)
	{
		ImmutableDateRange old = new ImmutableDateRange(calendar.getTimeInMillis(), calendar.getTimeInMillis(), false, null, null);
		if (relative)
			calendar.add(field, value);
		else
			set(calendar, field, value);
		for (int i = 0; i < spinners.length; i++)
			((DateSpinner) spinners[i]).refresh(getCalendar());
		if (calendar.getTimeInMillis() == old.getStartMillis())
			return;
		DateChangeEvent e = new DateChangeEvent(this, 2, new ImmutableDateRange(calendar.getTimeInMillis(), calendar.getTimeInMillis(), false, null, null));
		for (int i = 0; i < listeners.size(); i++)
			((DateChangeListener) listeners.get(i)).dateRangeChanged(e);
	}

	/** Sets the field, keeping the others and clamping the day to the month's last day. */
	static void set(Calendar c, int field, int value)
	{
		int day = field == Calendar.DAY_OF_MONTH ? value : c.get(Calendar.DAY_OF_MONTH);
		c.set(Calendar.DAY_OF_MONTH, 1);
		if (field != Calendar.DAY_OF_MONTH)
			c.set(field, value);
		c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
	}
}
