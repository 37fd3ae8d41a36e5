/*
 * Lets XMLEncoder write an Ellipse2D.Float as a constructor call with its x, y, width and height,
 * each narrowed from the double getters back to Float.
 */
package com.solterio.util.io;

import java.awt.geom.Ellipse2D;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;

final class EllipseFloatPersistenceDelegate extends PersistenceDelegate {
	protected Expression instantiate(Object oldInstance, Encoder out)
	{
		Ellipse2D.Float r2d = (Ellipse2D.Float) oldInstance;
		Object[] args = new Object[]{new Float(r2d.getX()), new Float(r2d.getY()),
			new Float(r2d.getWidth()), new Float(r2d.getHeight())};
		return new Expression(oldInstance, oldInstance.getClass(),
				"new", args);
	}
}
