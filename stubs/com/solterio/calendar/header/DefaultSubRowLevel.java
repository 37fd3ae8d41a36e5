// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.header;

import com.solterio.ashape.shapes.RootAShape;
import com.solterio.ashape.shapes.TextAShape;
import com.solterio.util.gfx.geometry.AbsRect;
import com.solterio.util.gfx.geometry.numbers.AtFixed;
import com.solterio.util.gfx.geometry.numbers.AtFraction;

import java.awt.Color;
import java.awt.Font;

/** A level that draws a text pattern such as "$gridRowName$" in each row's band. */
public class DefaultSubRowLevel extends SubRowLevel
{
	public DefaultSubRowLevel(String pattern, AtFixed size, AbsRect place, Object background, Color foreground, Object border,
			int layer, Font font, Object key, AtFraction alignX, AtFraction alignY, int antiAlias, int index)
	{
		super(new RootAShape(), key, index);
		getShape().addSubShape(new TextAShape("subRowText", pattern, place, antiAlias, font, foreground, alignX, alignY, 1));
	}

	public void setTextAntiAlias(int antiAlias)
	{
		TextAShape text = (TextAShape) getShape().getSubShapes().get(0);
		text.setAntiAlias(antiAlias);
	}
}
