package com.solterio.util.io;

import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;
import java.beans.Statement;

/**
 * Writes a GeneralPath as a new path with its winding rule, followed by one statement for each
 * segment (moveTo, lineTo, quadTo, curveTo or closePath).
 */
final class GeneralPathPersistenceDelegate extends PersistenceDelegate
{
	protected Expression instantiate(Object oldInstance, Encoder out)
	{
		GeneralPath path = (GeneralPath) oldInstance;
		return new Expression(oldInstance, oldInstance.getClass(),
				"new", new Object[]{new Integer(path.getWindingRule())});
	}

	protected void initialize(Class type, Object oldInstance, Object newInstance, Encoder out)
	{
		float[] coords = new float[6];
		for (PathIterator it = ((GeneralPath) oldInstance).getPathIterator(null); !it.isDone(); it.next()) {
			int op = it.currentSegment(coords);
			Object[] args = new Object[IOUtil.PATH_OPERATION_COORD_COUNTS[op]];
			for (int i = 0; i < args.length; i++)
				args[i] = new Float(coords[i]);
			out.writeStatement(new Statement(oldInstance, IOUtil.PATH_OPERATION_NAMES[op], args));
		}
	}
}
