/*
 * Lets java.beans encoding write a Line2D.Float as one constructor call from its two end points.
 */
package com.solterio.util.io;

import java.awt.geom.Line2D;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;

final class Line2DFloatPersistenceDelegate extends PersistenceDelegate
{
	protected Expression instantiate(Object oldInstance, Encoder out)
	{
		Line2D.Float o = (Line2D.Float) oldInstance;
		// The order x1, y1, x2, y2 matches the four-float Line2D.Float constructor.
		Object[] args = new Object[]{new Float(o.x1), new Float(o.y1), new Float(o.x2), new Float(o.y2)};
		return new Expression(oldInstance, oldInstance.getClass(),
				"new", args);
	}
}
