// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.gfx;

import java.awt.geom.RoundRectangle2D;

public class RoundRectangle extends RoundRectangle2D.Float
{
	public RoundRectangle(double x, double y, double w, double h, double arcW, double arcH)
	{
		super((float) x, (float) y, (float) w, (float) h, (float) arcW, (float) arcH);
	}
}
