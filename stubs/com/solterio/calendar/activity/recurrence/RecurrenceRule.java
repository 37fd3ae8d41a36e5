// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.activity.recurrence;

import com.solterio.util.dates.ImmutableDateRange;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/** Repeats an activity every interval units of a java.util.Calendar field, limited by its ByXXX rules. */
public class RecurrenceRule
{
	private final int field;
	private final int interval;
	private final List byRules = new ArrayList();

	public RecurrenceRule(int field, int interval)
	{
		this.field = field;
		this.interval = interval;
	}

	public void addByXXXRule(ByXXXRuleData rule)
	{
		byRules.add(rule);
	}

	/** The start and end of each occurrence of first that touches start..end. */
	public List getOccurrences(ImmutableDateRange first, long start, long end)
	{
		List list = new ArrayList();
		long length = first.getEndMillis() - first.getStartMillis();
		Calendar c = ImmutableDateRange.calendar(first.getStartMillis(), first.getTimeZone(), first.getLocale());
		if ((field == Calendar.DAY_OF_YEAR || field == Calendar.DATE) && start - length > c.getTimeInMillis()) {
			int days = (int) ((start - length - c.getTimeInMillis()) / 86400000L) - 1;
			c.add(Calendar.DATE, days - days % interval);
		}
		for (; c.getTimeInMillis() <= end; c.add(field, interval)) {
			long s = c.getTimeInMillis();
			if (s + length >= start && accepts(c))
				list.add(new long[] {s, s + length});
		}
		return list;
	}

	private boolean accepts(Calendar c)
	{
		for (Iterator it = byRules.iterator(); it.hasNext();) {
			if (!((ByXXXRuleData) it.next()).accepts(c))
				return false;
		}
		return true;
	}
}
