// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.dates;

import java.util.EventObject;

/** Type 2: a selection was made; type 1: a selection still being dragged. */
public class DateChangeEvent extends EventObject
{
	private final int type;
	private final ImmutableDateRange newRange, oldRange;

	public DateChangeEvent(Object source, int type, ImmutableDateRange newRange, ImmutableDateRange oldRange)
	{
		super(source);
		this.type = type;
		this.newRange = newRange;
		this.oldRange = oldRange;
	}

	public int getType()
	{
		return type;
	}

	public ImmutableDateRange getNewRange()
	{
		return newRange;
	}

	public ImmutableDateRange getOldRange()
	{
		return oldRange;
	}
}
