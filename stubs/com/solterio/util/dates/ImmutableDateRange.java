// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.dates;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A fixed range. Range types: 42 month, 43 week, 44 day, 45 hour. A null time zone or locale means
 * the default one.
 */
public class ImmutableDateRange implements DateRangeI
{
	public static final int MONTH = 42, WEEK = 43, DAY = 44, HOUR = 45;

	final long start, end;
	final TimeZone tz;
	final Locale loc;

	/** An empty range at the current time. */
	public ImmutableDateRange()
	{
		this(System.currentTimeMillis(), System.currentTimeMillis(), false, null, null);
	}

	/** n units of the type, from the start of the unit that holds millis. */
	public ImmutableDateRange(long millis, int type, int n, TimeZone tz, Locale loc)
	{
		this(startOf(millis, type, tz, loc), add(startOf(millis, type, tz, loc), type, n, tz, loc), true, tz, loc);
	}

	/** With endExclusive the end is one millisecond past the range; else it is the last millisecond. */
	public ImmutableDateRange(long start, long end, boolean endExclusive, TimeZone tz, Locale loc)
	{
		this.start = start;
		this.end = endExclusive ? end - 1 : end;
		this.tz = tz;
		this.loc = loc;
	}

	public long getStartMillis()
	{
		return start;
	}

	public long getEndMillis()
	{
		return end;
	}

	public TimeZone getTimeZone()
	{
		return tz;
	}

	public Locale getLocale()
	{
		return loc;
	}

	public boolean overlaps(long s, long e)
	{
		return s <= end && e >= start;
	}

	public String toString(DateFormat format, boolean startOnly, boolean endExclusive)
	{
		if (format == null)
			format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", loc != null ? loc : Locale.getDefault());
		String s = format.format(new java.util.Date(start));
		return startOnly ? s : s + " - " + format.format(new java.util.Date(endExclusive ? end + 1 : end));
	}

	public String toString()
	{
		return toString(null, false, false);
	}

	public static Calendar calendar(long millis, TimeZone tz, Locale loc)
	{
		Calendar c = Calendar.getInstance(tz != null ? tz : TimeZone.getDefault(), loc != null ? loc : Locale.getDefault());
		c.setTimeInMillis(millis);
		return c;
	}

	/** The Calendar field that a range type counts. */
	public static int field(int type)
	{
		switch (type) {
			case MONTH: return Calendar.MONTH;
			case WEEK: return Calendar.WEEK_OF_YEAR;
			case DAY: return Calendar.DATE;
			case HOUR: return Calendar.HOUR_OF_DAY;
			default: throw new IllegalArgumentException("Range type " + type);
		}
	}

	/** The start of the unit of the type that holds millis. */
	public static long startOf(long millis, int type, TimeZone tz, Locale loc)
	{
		Calendar c = calendar(millis, tz, loc);
		c.set(Calendar.MILLISECOND, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MINUTE, 0);
		if (type != HOUR)
			c.set(Calendar.HOUR_OF_DAY, 0);
		if (type == WEEK)
			c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) - c.getFirstDayOfWeek() + 7) % 7));
		if (type == MONTH)
			c.set(Calendar.DATE, 1);
		return c.getTimeInMillis();
	}

	/** millis moved n units of the type. */
	public static long add(long millis, int type, int n, TimeZone tz, Locale loc)
	{
		Calendar c = calendar(millis, tz, loc);
		c.add(field(type), n);
		return c.getTimeInMillis();
	}
}
