// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.gfx.geometry.numbers;

/** value pixels from the end (negative: inside). */
public class AtEnd extends AtNumber
{
	public static final AtEnd END0 = new AtEnd(0);

	public AtEnd(float value)
	{
		super(value);
	}

	public int align(int start, int length, int size)
	{
		return start + length + Math.round(value) - size;
	}
}
