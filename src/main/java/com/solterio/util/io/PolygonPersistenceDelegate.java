/*
 * Lets java.beans encoding write a Polygon as one call to its constructor that takes x points, y
 * points and a count.
 */
package com.solterio.util.io;

import java.awt.Polygon;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;

final class PolygonPersistenceDelegate extends PersistenceDelegate
{
	protected Expression instantiate(Object oldInstance, Encoder out)
	{
		Polygon o = (Polygon) oldInstance;
		// The arrays are cut to npoints, because a Polygon's arrays may hold spare slots beyond
		// its point count.
		Object[] args = new Object[]{java.util.Arrays.copyOf(o.xpoints, o.npoints),
			java.util.Arrays.copyOf(o.ypoints, o.npoints), new Integer(o.npoints)};
		return new Expression(oldInstance, oldInstance.getClass(),
				"new", args);
	}
}
