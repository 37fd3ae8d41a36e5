// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape;

import com.solterio.ashape.shapes.RootAShape;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import javax.swing.JComponent;

/** Paints a shape over its bounds. */
public class AShapeComponent extends JComponent
{
	private RootAShape shape;

	public void setShape(RootAShape shape, boolean repaint)
	{
		this.shape = shape;
		if (repaint)
			repaint();
	}

	protected void paintComponent(Graphics g)
	{
		if (shape != null)
			shape.paint((Graphics2D) g, new Rectangle(0, 0, getWidth(), getHeight()), null);
	}
}
