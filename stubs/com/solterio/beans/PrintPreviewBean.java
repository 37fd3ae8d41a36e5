// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.beans;

import com.solterio.calendar.datearea.DateAreaContainer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;

import javax.swing.JComponent;

/** Shows the pages a container prints for a page format, as its X by Y grid or, with flow pages, in rows that wrap; scaled to fit. */
public class PrintPreviewBean extends JComponent
{
	private static final int GAP = 12;

	private DateAreaContainer container;
	private PageFormat pageFormat = new PageFormat();
	private boolean flowPages;

	public PrintPreviewBean()
	{
		setPreferredSize(new Dimension(900, 600));
	}

	public DateAreaContainer getDateAreaContainer()
	{
		return container;
	}

	public void setDateAreaContainer(DateAreaContainer c)
	{
		container = c;
		repaint();
	}

	public void setFlowPages(boolean b)
	{
		flowPages = b;
		repaint();
	}

	public PageFormat getPageFormat()
	{
		return pageFormat;
	}

	public void setPageFormat(PageFormat pf)
	{
		pageFormat = pf;
		repaint();
	}

	/** Columns, rows, scale and count of the pages shown. */
	public double[] getPageLayout()
	{
		int[] n = container.getPageCounts(pageFormat);
		int count = n[0] * n[1];
		double pw = pageFormat.getWidth(), ph = pageFormat.getHeight(), best = 0;
		int cols = n[0];
		for (int c = flowPages ? count : n[0]; c >= (flowPages ? 1 : n[0]); c--) {
			int rows = (count + c - 1) / c;
			double s = Math.min((getWidth() - GAP * (c + 1)) / (c * pw), (getHeight() - GAP * (rows + 1)) / (rows * ph));
			if (s > best) {
				best = s;
				cols = c;
			}
		}
		return new double[] {cols, (count + cols - 1) / cols, best, count};
	}

	protected void paintComponent(Graphics g)
	{
		g.setColor(Color.GRAY);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (container == null)
			return;
		double[] l = getPageLayout();
		int cols = (int) l[0];
		for (int i = 0; i < l[3]; i++) {
			Graphics2D g2 = (Graphics2D) g.create();
			g2.translate(GAP + (i % cols) * (pageFormat.getWidth() * l[2] + GAP), GAP + (i / cols) * (pageFormat.getHeight() * l[2] + GAP));
			g2.scale(l[2], l[2]);
			g2.setColor(Color.WHITE);
			g2.fillRect(0, 0, (int) pageFormat.getWidth(), (int) pageFormat.getHeight());
			container.print(g2, pageFormat, i);
			g2.dispose();
		}
	}
}
