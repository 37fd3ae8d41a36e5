// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.gfx.geometry.numbers;

/** A fraction of the free space: 0 at the start, 1 at the end. */
public class AtFraction extends AtNumber
{
	public static final AtFraction CENTER = new AtFraction(0.5f);

	public AtFraction(float value)
	{
		super(value);
	}

	public int align(int start, int length, int size)
	{
		return start + Math.round(value * (length - size));
	}
}
