package com.solterio.demo.demoapp;

import com.solterio.util.dates.DateChangeEvent;
import com.solterio.util.dates.DateChangeListener;

class CalendarDateChangeListener implements DateChangeListener
{
	final DemoAppPanel panel;

	CalendarDateChangeListener(DemoAppPanel panel)
	{
		this.panel = panel;
	}

	public void dateRangeChanged(DateChangeEvent e)
	{
		// Apply changes of type 2 to the visible date range of the main date area
		if (e.getType() == 2) {
			panel.mainDateArea.getDateArea().setVisibleDateRange(e.getNewRange());
			panel.mainDateArea.revalidate();
			panel.mainDateArea.repaint();
		}
	}
}
