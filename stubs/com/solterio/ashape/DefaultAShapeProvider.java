// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape;

import com.solterio.ashape.shapes.RootAShape;

import java.util.HashMap;
import java.util.Map;

/** Gives the shape for a paint context: this provider's own, else the global one, else its default (context null). */
public class DefaultAShapeProvider
{
	private static final Map globalShapes = new HashMap();
	private final Map shapes = new HashMap();

	public DefaultAShapeProvider(RootAShape defaultShape)
	{
		shapes.put(null, defaultShape);
	}

	public static void setShapeGlobally(RootAShape shape, String context)
	{
		globalShapes.put(context, shape);
	}

	public void setShape(RootAShape shape, Object context)
	{
		shapes.put(context, shape);
	}

	public RootAShape getShape(Object context)
	{
		RootAShape s = (RootAShape) shapes.get(context);
		if (s == null)
			s = (RootAShape) globalShapes.get(context);
		return s != null ? s : (RootAShape) shapes.get(null);
	}
}
