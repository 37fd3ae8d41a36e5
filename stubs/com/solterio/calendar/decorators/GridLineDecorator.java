// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.decorators;

import com.solterio.calendar.grid.GridRow;
import com.solterio.calendar.header.SubRowGridHeader;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Iterator;

/** Draws a line between the rows' bands in the header's line colour. */
public class GridLineDecorator extends HeaderDecorator
{
	public GridLineDecorator(SubRowGridHeader header, int layer)
	{
		super(header, layer);
	}

	public void paint(Graphics2D g)
	{
		g.setColor(header.getLineColor());
		for (Iterator it = header.getDateArea().getDateGrid().getRows().iterator(); it.hasNext();) {
			Rectangle r = header.getRowRect((GridRow) it.next());
			if (header.getDimension() == 0)
				g.drawLine(r.x, r.y + r.height - 1, r.x + r.width, r.y + r.height - 1);
			else
				g.drawLine(r.x + r.width - 1, r.y, r.x + r.width - 1, r.y + r.height);
		}
	}
}
