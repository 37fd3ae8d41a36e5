/*
 * Forwards each item state change to the panel's onThemeSelected, passing the original event
 * unchanged.
 */
package com.solterio.demo.demoapp;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class BrowserCheckListener implements ItemListener
{
	final DemoCalendarBrowserPanel panel;

	BrowserCheckListener(DemoCalendarBrowserPanel panel)
	{
		this.panel = panel;
	}

	public void itemStateChanged(ItemEvent e)
	{
		panel.onThemeSelected(e);
	}
}
