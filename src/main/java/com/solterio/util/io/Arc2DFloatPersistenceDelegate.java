/*
 * Lets java.beans encoding rebuild an Arc2D.Float with one constructor call instead of probing its
 * properties.
 */
package com.solterio.util.io;

import java.awt.geom.Arc2D;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;

final class Arc2DFloatPersistenceDelegate extends PersistenceDelegate
{
	protected Expression instantiate(Object oldInstance, Encoder out)
	{
		Arc2D.Float o = (Arc2D.Float) oldInstance;
		// The order x, y, width, height, start, extent, arc type follows the seven-argument
		// Arc2D.Float constructor.
		Object[] args = new Object[]{new Float(o.x), new Float(o.y), new Float(o.width), new Float(o.height),
			new Float(o.start), new Float(o.extent), new Integer(o.getArcType())};
		return new Expression(oldInstance, oldInstance.getClass(),
				"new", args);
	}
}
