// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.gfx.geometry;

import com.solterio.util.gfx.geometry.numbers.AtFraction;
import com.solterio.util.gfx.geometry.numbers.AtNumber;

import java.awt.Rectangle;

/** The largest rectangle of the aspect ratio inside a base rectangle, its side kept within min..max. */
public class AspectRatioRect extends AbsRect
{
	private final AbsRect base;
	private final float w, h;
	private final int min, max;
	private final AtNumber alignX, alignY;

	public AspectRatioRect(AbsRect base, float w, float h, int min, int max, AtNumber alignX, AtNumber alignY)
	{
		super(0);
		this.base = base;
		this.w = w;
		this.h = h;
		this.min = min;
		this.max = max;
		this.alignX = alignX != null ? alignX : AtFraction.CENTER;
		this.alignY = alignY != null ? alignY : AtFraction.CENTER;
	}

	public Rectangle getRect(Rectangle r)
	{
		Rectangle b = base.getRect(r);
		float s = Math.min(b.width / w, b.height / h);
		int width = Math.max(min, Math.min(max, Math.round(w * s)));
		int height = Math.max(min, Math.min(max, Math.round(h * s)));
		return new Rectangle(alignX.align(b.x, b.width, width), alignY.align(b.y, b.height, height), width, height);
	}
}
