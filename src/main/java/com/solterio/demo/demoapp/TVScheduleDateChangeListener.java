/*
 * On a type 2 date change event with a non-null new range, sets that range as visible on the
 * panel's date area and repaints the container, and ignores anything else.
 */
package com.solterio.demo.demoapp;

import com.solterio.util.dates.DateChangeEvent;
import com.solterio.util.dates.DateChangeListener;
import com.solterio.util.dates.ImmutableDateRange;

class TVScheduleDateChangeListener implements DateChangeListener
{
	final DemoTVScedulePanel panel;

	TVScheduleDateChangeListener(DemoTVScedulePanel panel)
	{
		this.panel = panel;
	}

	public void dateRangeChanged(DateChangeEvent e)
	{
		if (e.getType() == 2) {
			ImmutableDateRange newDateRange = e.getNewRange();

			if (newDateRange != null) {
				panel.dateAreaContainer.getDateArea().setVisibleDateRange(newDateRange);
				panel.dateAreaContainer.repaint();
			}
		}
	}
}
