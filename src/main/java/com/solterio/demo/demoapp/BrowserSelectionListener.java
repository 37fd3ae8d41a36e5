/*
 * Forwards every item state change, selections and deselections alike, to the panel's
 * onShapeSelected, with the event unchanged.
 */
package com.solterio.demo.demoapp;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class BrowserSelectionListener implements ItemListener
{
	final DemoCalendarBrowserPanel panel;

	BrowserSelectionListener(DemoCalendarBrowserPanel panel)
	{
		this.panel = panel;
	}

	public void itemStateChanged(ItemEvent e)
	{
		panel.onShapeSelected(e);
	}
}
