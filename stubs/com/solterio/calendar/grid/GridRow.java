// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.grid;

import com.solterio.ashape.shapes.AShape;
import com.solterio.ashape.shapes.ShapeTarget;
import com.solterio.calendar.category.CategoryFilter;
import com.solterio.util.filter.Filter;

import java.awt.Rectangle;

/** One band of a date area, showing what its filter accepts; named after the filter's category. */
public class GridRow implements ShapeTarget
{
	public static final String NAME = "gridRowName";

	private final Filter filter;
	final Rectangle bounds = new Rectangle();

	public GridRow(Filter filter)
	{
		this.filter = filter;
	}

	public Filter getFilter()
	{
		return filter;
	}

	/** In the date area's coordinates. */
	public Rectangle getBounds()
	{
		return bounds;
	}

	public void setBounds(int x, int y, int w, int h)
	{
		bounds.setBounds(x, y, w, h);
	}

	public String getName()
	{
		return filter instanceof CategoryFilter ? ((CategoryFilter) filter).getCategories()[0].getName() : "";
	}

	public String getText(String key)
	{
		return NAME.equals(key) ? getName() : null;
	}

	public Object getOverride(AShape shape, Object attribute)
	{
		return null;
	}

	public void setAnimatedValue(String shapeName, Object attribute, Object value)
	{
	}
}
