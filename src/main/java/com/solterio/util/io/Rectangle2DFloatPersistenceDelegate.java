/*
 * Lets java.beans encoding write a Rectangle2D.Float as a single call to its four-float
 * constructor, passing x, y, width and height read from its public fields.
 */
package com.solterio.util.io;

import java.awt.geom.Rectangle2D;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;

final class Rectangle2DFloatPersistenceDelegate extends PersistenceDelegate
{
	protected Expression instantiate(Object oldInstance, Encoder out)
	{
		Rectangle2D.Float o = (Rectangle2D.Float) oldInstance;
		Object[] args = new Object[]{new Float(o.x), new Float(o.y), new Float(o.width), new Float(o.height)};
		return new Expression(oldInstance, oldInstance.getClass(),
				"new", args);
	}
}
