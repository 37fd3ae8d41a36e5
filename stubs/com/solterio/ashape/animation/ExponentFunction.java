// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.animation;

/** Eases a fraction 0..1 as fraction ^ exponent. */
public class ExponentFunction
{
	private final double exponent;

	public ExponentFunction(double exponent)
	{
		this.exponent = exponent;
	}

	public double map(double fraction)
	{
		return Math.pow(fraction, exponent);
	}
}
