// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.gfx.geometry.numbers;

/** value pixels from the start. */
public class AtStart extends AtNumber
{
	public static final AtStart START0 = new AtStart(0);

	public AtStart(float value)
	{
		super(value);
	}

	public int align(int start, int length, int size)
	{
		return start + Math.round(value);
	}
}
