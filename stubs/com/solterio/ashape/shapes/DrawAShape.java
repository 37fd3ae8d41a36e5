// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.shapes;

import com.solterio.util.gfx.geometry.AbsRect;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;

/** Strokes its shape scaled into its place (a 1 px stroke when none is set). */
public class DrawAShape extends AShape
{
	public DrawAShape(String name, Shape shape, AbsRect place, Paint paint, Stroke stroke, int layer)
	{
		super(name, place, layer);
		setAttribute(A_SHAPE, shape);
		setAttribute(A_PAINT, paint);
		setAttribute(A_STROKE, stroke);
	}

	protected void paintShape(Graphics2D g, Rectangle r, Object target)
	{
		Paint p = (Paint) getAttribute(A_PAINT, target);
		if (p == null)
			return;
		Stroke s = (Stroke) getAttribute(A_STROKE, target);
		g.translate(r.x, r.y);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setPaint(p);
		g.setStroke(s != null ? s : new BasicStroke(1));
		g.draw(fit(target, r.width, r.height));
	}
}
