// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.dates;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

/** A span of time; the end is inclusive (the last millisecond). */
public interface DateRangeI
{
	long getStartMillis();

	long getEndMillis();

	TimeZone getTimeZone();

	Locale getLocale();

	/** The range as text in the format given (null: date and time), optionally the start only or the end exclusive. */
	String toString(DateFormat format, boolean startOnly, boolean endExclusive);
}
