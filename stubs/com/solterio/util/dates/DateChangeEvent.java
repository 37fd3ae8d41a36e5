// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.dates;

import java.util.EventObject;

/** Type 2: a selection was made; type 1: a selection still being dragged. */
public class DateChangeEvent extends EventObject
{
	private final int type;
	private final ImmutableDateRange newRange;

	public DateChangeEvent(Object source, int type, ImmutableDateRange newRange)
	{
		super(source);
		this.type = type;
		this.newRange = newRange;
	}

	public int getType()
	{
		return type;
	}

	public ImmutableDateRange getNewRange()
	{
		return newRange;
	}
}
