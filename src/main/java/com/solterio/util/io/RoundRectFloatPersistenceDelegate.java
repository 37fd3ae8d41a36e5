/*
 * Lets XMLEncoder rebuild a RoundRectangle2D.Float through its six-argument constructor with x, y,
 * width, height, arc width and arc height, each narrowed from the double getter to Float.
 */
package com.solterio.util.io;

import java.awt.geom.RoundRectangle2D;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;

final class RoundRectFloatPersistenceDelegate extends PersistenceDelegate
{
	protected Expression instantiate(Object oldInstance, Encoder out)
	{
		RoundRectangle2D.Float r2d = (RoundRectangle2D.Float) oldInstance;
		Object[] args = new Object[]{
			new Float(r2d.getX()), new Float(r2d.getY()),
			new Float(r2d.getWidth()), new Float(r2d.getHeight()),
			new Float(r2d.getArcWidth()), new Float(r2d.getArcHeight())};
		return new Expression(oldInstance, oldInstance.getClass(),
				"new", args);
	}
}
