// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.dates;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** A range whose start and size can change. */
public class MutableDateRange implements DateRangeI
{
	private ImmutableDateRange range;

	public MutableDateRange(DateRangeI r)
	{
		range = new ImmutableDateRange(r.getStartMillis(), r.getEndMillis(), false, r.getTimeZone(), r.getLocale());
	}

	/** n units of the type from the start of the unit that holds the current start. */
	public void setSize(int type, int n, int alignment)
	{
		range = new ImmutableDateRange(range.start, type, n, range.tz, range.loc);
	}

	public ImmutableDateRange getImmutable()
	{
		return range;
	}

	public long getStartMillis()
	{
		return range.start;
	}

	public long getEndMillis()
	{
		return range.end;
	}

	public TimeZone getTimeZone()
	{
		return range.tz;
	}

	public Locale getLocale()
	{
		return range.loc;
	}

	public String toString(DateFormat format, boolean startOnly, boolean endExclusive)
	{
		return range.toString(format, startOnly, endExclusive);
	}
}
