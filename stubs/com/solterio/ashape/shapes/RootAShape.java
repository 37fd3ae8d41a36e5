// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.shapes;

import java.awt.Insets;

/** The top of a shape tree; it fills the rectangle it is painted in. */
public class RootAShape extends AShape
{
	private Insets repaintPadding = new Insets(0, 0, 0, 0);

	public RootAShape()
	{
		super("root", null, 0);
	}

	/** Room around the painted rectangle that strokes may paint into. */
	public void setRepaintPadding(Insets padding)
	{
		repaintPadding = padding;
	}

	public Insets getRepaintPadding()
	{
		return repaintPadding;
	}
}
