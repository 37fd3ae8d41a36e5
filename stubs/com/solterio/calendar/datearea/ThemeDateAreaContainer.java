// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.datearea;

/** A container whose date area is configured by the theme of a context. */
public class ThemeDateAreaContainer extends DateAreaContainer
{
	public ThemeDateAreaContainer(String themeContext)
	{
		super(new ThemeDateArea(themeContext));
	}

	public void setThemeContext(String context)
	{
		((ThemeDateArea) dateArea).setThemeContext(context);
		revalidate();
		repaint();
	}
}
