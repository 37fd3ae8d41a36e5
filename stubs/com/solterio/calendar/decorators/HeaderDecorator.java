// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.decorators;

import com.solterio.calendar.header.SubRowGridHeader;

import java.awt.Graphics2D;

/** Paints part of a header, in layer order. */
public abstract class HeaderDecorator
{
	protected final SubRowGridHeader header;
	private final int layer;

	protected HeaderDecorator(SubRowGridHeader header, int layer)
	{
		this.header = header;
		this.layer = layer;
	}

	public int getLayer()
	{
		return layer;
	}

	public abstract void paint(Graphics2D g);
}
