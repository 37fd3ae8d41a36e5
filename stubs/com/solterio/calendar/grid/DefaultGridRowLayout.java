// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.grid;

/** Rows share the date area's space equally; the flag is taken for the callers' sake. */
public class DefaultGridRowLayout
{
	public DefaultGridRowLayout(boolean fill)
	{
	}
}
