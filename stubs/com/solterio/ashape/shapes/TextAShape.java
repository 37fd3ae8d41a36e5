// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.shapes;

import com.solterio.util.MigUtil;
import com.solterio.util.gfx.geometry.AbsRect;
import com.solterio.util.gfx.geometry.numbers.AtNumber;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;

/**
 * Draws its text pattern, each "$key$" replaced from the target, one line for each "\n", aligned
 * in its place by the x and y numbers; antialiased when antiAlias is not 0.
 */
public class TextAShape extends AShape
{
	private final String pattern;
	private final AtNumber alignX, alignY;
	private int antiAlias;

	public TextAShape(String name, String pattern, AbsRect place, int antiAlias, Font font, Paint paint,
			AtNumber alignX, AtNumber alignY, int layer)
	{
		super(name, place, layer);
		this.pattern = pattern;
		this.antiAlias = antiAlias;
		this.alignX = alignX;
		this.alignY = alignY;
		setAttribute(A_FONT, font);
		setAttribute(A_PAINT, paint);
	}

	public void setAntiAlias(int antiAlias)
	{
		this.antiAlias = antiAlias;
	}

	/** The pattern with each $key$ replaced by the target's text for the key. */
	public String getText(Object target)
	{
		StringBuffer sb = new StringBuffer();
		String[] parts = pattern.split("\\$", -1);
		for (int i = 0; i < parts.length; i++) {
			if (i % 2 == 0 || i == parts.length - 1) {
				sb.append(i % 2 == 0 ? parts[i] : "$" + parts[i]);
			} else {
				String v = target instanceof ShapeTarget ? ((ShapeTarget) target).getText(parts[i]) : null;
				sb.append(v != null ? v : "");
			}
		}
		return sb.toString();
	}

	protected void paintShape(Graphics2D g, Rectangle r, Object target)
	{
		Paint p = (Paint) getAttribute(A_PAINT, target);
		if (p == null)
			return;
		if (MigUtil.isTrue(getAttribute(A_CROP_TO_VISIBILITY_BOUNDS, target)))
			g.clipRect(r.x, r.y, r.width, r.height);
		g.setFont((Font) getAttribute(A_FONT, target));
		g.setPaint(p);
		if (antiAlias != 0)
			g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		FontMetrics fm = g.getFontMetrics();
		String[] lines = getText(target).split("\n");
		int y = alignY.align(r.y, r.height, lines.length * fm.getHeight()) + fm.getAscent();
		for (int i = 0; i < lines.length; i++, y += fm.getHeight())
			g.drawString(lines[i], alignX.align(r.x, r.width, fm.stringWidth(lines[i])), y);
	}
}
