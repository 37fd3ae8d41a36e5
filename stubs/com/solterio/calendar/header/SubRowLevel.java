// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.header;

import com.solterio.ashape.shapes.RootAShape;

/** What a header paints for each row: a shape. */
public class SubRowLevel
{
	private final RootAShape shape;

	public SubRowLevel(RootAShape shape, Object key, int index)
	{
		this.shape = shape;
	}

	public RootAShape getShape()
	{
		return shape;
	}
}
