// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.theme;

import com.solterio.theme.Theme;

import java.util.Map;

/** A theme for date areas and pickers. */
public class CalendarTheme extends Theme
{
	public CalendarTheme(Map values)
	{
		super(values);
	}
}
