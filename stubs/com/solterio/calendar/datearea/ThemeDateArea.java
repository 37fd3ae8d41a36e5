// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.datearea;

import com.solterio.calendar.grid.DefaultGridRowLayout;

/** A date area configured by the theme of its context. */
public class ThemeDateArea extends DefaultDateArea
{
	public ThemeDateArea(String themeContext)
	{
		super(themeContext);
	}

	/** Switches to the theme of another context; the views are rebuilt for its layout. */
	public void setThemeContext(String context)
	{
		themeContext = context;
		recreateActivityViews();
	}

	/** Rows always share the space equally here. */
	public void setSubGridRowLayout(DefaultGridRowLayout layout)
	{
	}
}
