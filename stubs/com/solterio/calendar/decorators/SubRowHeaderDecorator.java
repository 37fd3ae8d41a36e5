// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.decorators;

import com.solterio.calendar.grid.GridRow;
import com.solterio.calendar.header.SubRowGridHeader;
import com.solterio.calendar.header.SubRowLevel;

import java.awt.Graphics2D;
import java.util.Iterator;

/** Paints the level's shape in each row's band of the header, for that row (its $gridRowName$). */
public class SubRowHeaderDecorator extends HeaderDecorator
{
	private final SubRowLevel level;

	/** The flag is taken for the callers' sake. */
	public SubRowHeaderDecorator(SubRowGridHeader header, SubRowLevel level, int layer, boolean flag)
	{
		super(header, layer);
		this.level = level;
	}

	public void paint(Graphics2D g)
	{
		for (Iterator it = header.getDateArea().getDateGrid().getRows().iterator(); it.hasNext();) {
			GridRow row = (GridRow) it.next();
			level.getShape().paint(g, header.getRowRect(row), row);
		}
	}
}
