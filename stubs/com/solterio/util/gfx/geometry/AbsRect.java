// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.gfx.geometry;

import com.solterio.util.gfx.geometry.numbers.AtEnd;
import com.solterio.util.gfx.geometry.numbers.AtNumber;
import com.solterio.util.gfx.geometry.numbers.AtStart;

import java.awt.Insets;
import java.awt.Rectangle;
import javax.swing.SwingConstants;

/** A rectangle placed inside a reference rectangle by its four edges. */
public class AbsRect
{
	public static final AbsRect FILL = new AbsRect(0);
	/** One pixel in from the right and bottom, so an outline drawn on it shows whole. */
	public static final AbsRect FILL_INSIDE = new AbsRect(AtStart.START0, AtStart.START0, new AtEnd(-1), new AtEnd(-1));

	private final AtNumber x1, y1, x2, y2;

	public AbsRect(AtNumber x1, AtNumber y1, AtNumber x2, AtNumber y2)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public AbsRect(Insets i)
	{
		this(new AtStart(i.left), new AtStart(i.top), new AtEnd(-i.right), new AtEnd(-i.bottom));
	}

	public AbsRect(int inset)
	{
		this(new Insets(inset, inset, inset, inset));
	}

	/** A band of the size along one side (SwingConstants TOP, LEFT, BOTTOM or RIGHT). */
	public AbsRect(int side, Integer size)
	{
		this(side == SwingConstants.RIGHT ? (AtNumber) new AtEnd(-size.intValue()) : AtStart.START0,
			side == SwingConstants.BOTTOM ? (AtNumber) new AtEnd(-size.intValue()) : AtStart.START0,
			side == SwingConstants.LEFT ? (AtNumber) new AtStart(size.intValue()) : AtEnd.END0,
			side == SwingConstants.TOP ? (AtNumber) new AtStart(size.intValue()) : AtEnd.END0);
	}

	/** The rectangle placed in r. */
	public Rectangle getRect(Rectangle r)
	{
		int x = x1.align(r.x, r.width, 0), y = y1.align(r.y, r.height, 0);
		return new Rectangle(x, y, x2.align(r.x, r.width, 0) - x, y2.align(r.y, r.height, 0) - y);
	}
}
