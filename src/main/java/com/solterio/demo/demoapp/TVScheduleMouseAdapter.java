/*
 * Keeps the panel's info area text in step with mouse presses and exits on the schedule.
 */
package com.solterio.demo.demoapp;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

class TVScheduleMouseAdapter extends MouseAdapter
{
	final DemoTVScedulePanel panel;

	TVScheduleMouseAdapter(DemoTVScedulePanel panel)
	{
		this.panel = panel;
	}

	public void mousePressed(MouseEvent e)
	{
		panel.selectedText = "Double click to schedule for recording.";
		panel.infoArea.setText(panel.selectedText);
	}

	public void mouseExited(MouseEvent e)
	{
		// Restores selectedText only when the exit point lies outside the component's visible
		// rectangle, so exits reported inside it leave the text as it is.
		if (!((JComponent) e.getSource()).getVisibleRect().contains(e.getPoint())) {
			panel.infoArea.setText(panel.selectedText);
		}
	}
}
