// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.gfx.geometry.numbers;

/** A position along one axis, relative to a span start..start + length. */
public abstract class AtNumber
{
	final float value;

	AtNumber(float value)
	{
		this.value = value;
	}

	public float getValue()
	{
		return value;
	}

	/** Where something of the size starts. */
	public abstract int align(int start, int length, int size);
}
