/*
 * Lets java.beans encoding rebuild a CubicCurve2D.Float with one call to its eight-float
 * constructor.
 */
package com.solterio.util.io;

import java.awt.geom.CubicCurve2D;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;

final class CubicCurve2DFloatPersistenceDelegate extends PersistenceDelegate
{
	protected Expression instantiate(Object oldInstance, Encoder out)
	{
		CubicCurve2D.Float o = (CubicCurve2D.Float) oldInstance;
		// The constructor's order is the start point, the first control point, the second control
		// point and then the end point.
		Object[] args = new Object[]{new Float(o.x1), new Float(o.y1),
			new Float(o.ctrlx1), new Float(o.ctrly1), new Float(o.ctrlx2), new Float(o.ctrly2),
			new Float(o.x2), new Float(o.y2)};
		return new Expression(oldInstance, oldInstance.getClass(),
				"new", args);
	}
}
