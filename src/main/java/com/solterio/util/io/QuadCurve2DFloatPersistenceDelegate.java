/*
 * Lets java.beans encoding rebuild a QuadCurve2D.Float with one call to its six-float constructor.
 */
package com.solterio.util.io;

import java.awt.geom.QuadCurve2D;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;

final class QuadCurve2DFloatPersistenceDelegate extends PersistenceDelegate
{
	protected Expression instantiate(Object oldInstance, Encoder out)
	{
		QuadCurve2D.Float o = (QuadCurve2D.Float) oldInstance;
		// The constructor's order is the start point, then the control point, then the end point.
		Object[] args = new Object[]{new Float(o.x1), new Float(o.y1),
			new Float(o.ctrlx), new Float(o.ctrly), new Float(o.x2), new Float(o.y2)};
		return new Expression(oldInstance, oldInstance.getClass(),
				"new", args);
	}
}
