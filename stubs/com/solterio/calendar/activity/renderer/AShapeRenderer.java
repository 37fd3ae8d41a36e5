// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.activity.renderer;

import com.solterio.ashape.DefaultAShapeProvider;

/** Paints activity views with the shapes of its provider. */
public class AShapeRenderer
{
	private final DefaultAShapeProvider provider;

	public AShapeRenderer(DefaultAShapeProvider provider)
	{
		this.provider = provider;
	}

	public DefaultAShapeProvider getShapeProvider()
	{
		return provider;
	}
}
