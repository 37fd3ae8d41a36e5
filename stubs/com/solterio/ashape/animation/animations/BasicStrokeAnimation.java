// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.animation.animations;

import java.awt.BasicStroke;

/** Strokes between two widths, in the given number of steps. */
public class BasicStrokeAnimation
{
	private final BasicStroke from, to;
	private final int steps;

	public BasicStrokeAnimation(BasicStroke from, BasicStroke to, int steps)
	{
		this.from = from;
		this.to = to;
		this.steps = steps;
	}

	public Object getValue(double fraction)
	{
		double f = Math.round(fraction * steps) / (double) steps;
		return new BasicStroke((float) (from.getLineWidth() + (to.getLineWidth() - from.getLineWidth()) * f));
	}
}
