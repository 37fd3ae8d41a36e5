// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.grid;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The rows of a date area. */
public class DateGrid
{
	private List rows = new ArrayList();

	public List getRows()
	{
		return rows;
	}

	/** Replaces the rows; a list handed out before stays as it was. */
	public void setRows(List rows)
	{
		this.rows = rows;
	}

	/** The row that spans the point along the dimension (0: y, 1: x), or within tolerance pixels of it; null if none. */
	public GridRow getRowAt(int dimension, Point p, int tolerance)
	{
		GridRow best = null;
		int bestDist = tolerance + 1;
		for (Iterator it = rows.iterator(); it.hasNext();) {
			GridRow r = (GridRow) it.next();
			int v = dimension == 0 ? p.y : p.x, start = dimension == 0 ? r.bounds.y : r.bounds.x;
			int dist = Math.max(0, Math.max(start - v, v - (start + (dimension == 0 ? r.bounds.height : r.bounds.width) - 1)));
			if (dist < bestDist) {
				best = r;
				bestDist = dist;
			}
		}
		return best;
	}
}
