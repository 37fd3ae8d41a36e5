/*
 * Scrolls the panel's mini date area to its pending visibleRange with both alignment factors at
 * 0.5, then clears that range.
 */
package com.solterio.demo.demoapp;

class ScrollToRangeTask implements Runnable
{
	final DemoAppPanel panel;

	ScrollToRangeTask(DemoAppPanel panel)
	{
		this.panel = panel;
	}

	public void run()
	{
		panel.miniDateArea.scrollToShowRange(panel.visibleRange, 0.5f, 0.5f);
		panel.visibleRange = null;
	}
}
