// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.dates;

import java.util.Locale;
import java.util.TimeZone;

public class DateRange extends MutableDateRange
{
	/** The day that holds millis. */
	public DateRange(long millis, TimeZone tz, Locale loc)
	{
		this(millis, ImmutableDateRange.DAY, 1, tz, loc);
	}

	/** n units of the type from the start of the unit that holds millis. */
	public DateRange(long millis, int type, int n, TimeZone tz, Locale loc)
	{
		super(new ImmutableDateRange(millis, type, n, tz, loc));
	}

	public DateRange(DateRangeI r)
	{
		super(r);
	}
}
