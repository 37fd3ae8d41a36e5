// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.shapes;

import com.solterio.util.gfx.geometry.AbsRect;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;

/** Fills its shape scaled into its place; a paint such as a gradient is relative to the place. */
public class FillAShape extends AShape
{
	public FillAShape(String name, Shape shape, AbsRect place, Paint paint, int layer)
	{
		super(name, place, layer);
		setAttribute(A_SHAPE, shape);
		setAttribute(A_PAINT, paint);
	}

	protected void paintShape(Graphics2D g, Rectangle r, Object target)
	{
		Paint p = (Paint) getAttribute(A_PAINT, target);
		if (p == null)
			return;
		g.translate(r.x, r.y);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setPaint(p);
		g.fill(fit(target, r.width, r.height));
	}
}
