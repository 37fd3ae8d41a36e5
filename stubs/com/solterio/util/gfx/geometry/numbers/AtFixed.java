// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.gfx.geometry.numbers;

/** A fixed number of pixels from the start; also a fixed size. */
public class AtFixed extends AtNumber
{

	public AtFixed(float value)
	{
		super(value);
	}

	public int align(int start, int length, int size)
	{
		return start + Math.round(value);
	}
}
