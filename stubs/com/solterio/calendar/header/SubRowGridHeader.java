// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.header;

import com.solterio.calendar.datearea.DefaultDateArea;
import com.solterio.calendar.decorators.HeaderDecorator;
import com.solterio.calendar.grid.GridRow;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A header beside a date area with a band for each of its rows: dimension 0 for rows stacked
 * along y (a west header), 1 for rows side by side along x (a north header). Its decorators paint
 * the bands.
 */
public class SubRowGridHeader extends JComponent
{
	private final DefaultDateArea dateArea;
	private final int dimension;
	private final Color lineColor;
	private final int size;
	private Integer secondarySize;
	private Paint backgroundPaint;
	private final List decorators = new ArrayList();

	public SubRowGridHeader(DefaultDateArea dateArea, int dimension, Color lineColor, int rowHeight, int a, int b)
	{
		this(dateArea, dimension, lineColor, new int[] {rowHeight}, a, b);
	}

	/** The levels' sizes add up to the header's depth. */
	public SubRowGridHeader(DefaultDateArea dateArea, int dimension, Color lineColor, int[] levels, int a, int b)
	{
		this.dateArea = dateArea;
		this.dimension = dimension;
		this.lineColor = lineColor != null ? lineColor : Color.GRAY;
		int s = 0;
		for (int i = 0; i < levels.length; i++)
			s += levels[i];
		size = s;
	}

	public DefaultDateArea getDateArea()
	{
		return dateArea;
	}

	public int getDimension()
	{
		return dimension;
	}

	public Color getLineColor()
	{
		return lineColor;
	}

	public void setBackgroundPaint(Paint p)
	{
		backgroundPaint = p;
	}

	/** The depth across the rows (the width of a west header). */
	public void setPreferredSecondarySize(Integer s)
	{
		secondarySize = s;
	}

	public void addDecorator(HeaderDecorator d)
	{
		decorators.add(d);
		Collections.sort(decorators, new Comparator() {
			public int compare(Object a, Object b)
			{
				return ((HeaderDecorator) a).getLayer() - ((HeaderDecorator) b).getLayer();
			}
		});
	}

	public Dimension getPreferredSize()
	{
		int depth = secondarySize != null ? secondarySize.intValue() : size;
		return dimension == 0 ? new Dimension(depth, 1) : new Dimension(1, depth);
	}

	/** The row's band in this header's coordinates. */
	public Rectangle getRowRect(GridRow row)
	{
		Rectangle r = SwingUtilities.convertRectangle(dateArea, row.getBounds(), this);
		return dimension == 0 ? new Rectangle(0, r.y, getWidth(), r.height) : new Rectangle(r.x, 0, r.width, getHeight());
	}

	protected void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;
		if (backgroundPaint != null) {
			g2.setPaint(backgroundPaint);
			g2.fillRect(0, 0, getWidth(), getHeight());
		}
		for (Iterator it = decorators.iterator(); it.hasNext();)
			((HeaderDecorator) it.next()).paint(g2);
	}
}
