/*
 * Copies the new range of a type 2 date change event into the visible range of the activity
 * picker's date area and ignores all other event types.
 */
package com.solterio.demo.demoapp;

import com.solterio.util.dates.DateChangeEvent;
import com.solterio.util.dates.DateChangeListener;

class ComponentsDateChangeListener implements DateChangeListener
{
	final DemoComponentsPanel panel;

	ComponentsDateChangeListener(DemoComponentsPanel panel)
	{
		this.panel = panel;
	}

	public void dateRangeChanged(DateChangeEvent e)
	{
		if (e.getType() == 2) {
			panel.activityPicker.getDateAreaContainer().getDateArea().setVisibleDateRange(e.getNewRange());
		}
	}
}
