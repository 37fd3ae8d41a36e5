// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.gfx;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import javax.swing.JLabel;

/** A label that can paint its text antialiased. */
public class XtdJLabel extends JLabel
{
	private Boolean antiAlias;

	public XtdJLabel(String text)
	{
		super(text);
	}

	public void setAntiAlias(Boolean antiAlias)
	{
		this.antiAlias = antiAlias;
		repaint();
	}

	protected void paintComponent(Graphics g)
	{
		if (antiAlias != null)
			((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, antiAlias.booleanValue()
					? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		super.paintComponent(g);
	}
}
