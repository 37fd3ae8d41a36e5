// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.datearea;

import com.solterio.util.dates.DateRangeI;
import com.solterio.util.print.PrintSpecification;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** A date area with headers on its sides; it prints itself over pages as its PrintSpecification says. */
public class DateAreaContainer extends JPanel implements Printable
{
	protected DefaultDateArea dateArea;
	private PrintSpecification printSpecification = new PrintSpecification();

	public DateAreaContainer(DefaultDateArea dateArea)
	{
		super(new BorderLayout());
		this.dateArea = dateArea;
		add(dateArea, BorderLayout.CENTER);
	}

	public DefaultDateArea getDateArea()
	{
		return dateArea;
	}

	/** Puts the header on a side ("North", "West", ...; a "Fill" suffix names the same side); null clears it. */
	public void setHeader(JComponent header, String side, int layer)
	{
		side = side.endsWith("Fill") ? side.substring(0, side.length() - 4) : side;
		Component old = ((BorderLayout) getLayout()).getLayoutComponent(side);
		if (old != null)
			remove(old);
		if (header != null)
			add(header, side);
		revalidate();
		repaint();
	}

	public void setHeader(JComponent header, String side)
	{
		setHeader(header, side, 0);
	}

	public void scrollToShowRange(DateRangeI range, float fracX, float fracY)
	{
		dateArea.scrollToShowRange(range, fracX, fracY);
	}

	public void setPrintSpecification(PrintSpecification ps)
	{
		printSpecification = ps;
	}

	/** The size the container is printed at: as shown (800 x 600 when not shown), the height set by the aspect ratio. */
	Dimension getPrintSize()
	{
		int w = getWidth() > 0 ? getWidth() : 800;
		Double ratio = printSpecification.getPrintableAspectRatio();
		return new Dimension(w, ratio != null ? (int) Math.round(w / ratio.doubleValue()) : getHeight() > 0 ? getHeight() : 600);
	}

	/** The pages across and down; a count not given follows from the other at the same scale (1 x 1 when neither is). */
	public int[] getPageCounts(PageFormat pf)
	{
		Dimension d = getPrintSize();
		Integer px = printSpecification.getPageCountX(), py = printSpecification.getPageCountY();
		double iw = pf.getImageableWidth(), ih = pf.getImageableHeight();
		int x = px != null ? px.intValue() : py != null ? (int) Math.ceil(d.width * (py.intValue() * ih / d.height) / iw - 1e-9) : 1;
		int y = py != null ? py.intValue() : px != null ? (int) Math.ceil(d.height * (x * iw / d.width) / ih - 1e-9) : 1;
		return new int[] {Math.max(1, x), Math.max(1, y)};
	}

	public int print(Graphics g, PageFormat pf, int page)
	{
		int[] n = getPageCounts(pf);
		if (page >= n[0] * n[1])
			return NO_SUCH_PAGE;
		Dimension d = getPrintSize(), old = getSize();
		double iw = pf.getImageableWidth(), ih = pf.getImageableHeight();
		double sx = n[0] * iw / d.width, sy = n[1] * ih / d.height;
		if (!printSpecification.isStretchToFit())
			sx = sy = Math.min(sx, sy);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.clip(new Rectangle2D.Double(0, 0, iw, ih));
		g2.translate(-(page % n[0]) * iw, -(page / n[0]) * ih);
		g2.scale(sx, sy);
		if (!d.equals(old)) {
			setSize(d);
			validate();
		}
		printAll(g2);
		if (!d.equals(old)) {
			setSize(old);
			validate();
		}
		g2.dispose();
		return PAGE_EXISTS;
	}
}
