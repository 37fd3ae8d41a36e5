// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar;

import com.solterio.calendar.datearea.ThemeDateAreaContainer;

/** A date picker whose popup is configured by the theme of a context. */
public class ThemeDatePicker extends DatePicker
{
	public ThemeDatePicker(String themeContext)
	{
		super(new ThemeDateAreaContainer(themeContext));
	}
}
