/*
 * Popup menu action that asks for a summary. Unless the dialog is cancelled, it creates an
 * activity at the clicked point with the first demo category and hands it to the
 * ActivityDepository.
 */
package com.solterio.demo.demoapp;

import com.solterio.calendar.activity.Activity;
import com.solterio.calendar.activity.ActivityDepository;
import com.solterio.calendar.activity.DefaultActivity;
import com.solterio.util.dates.ImmutableDateRange;
import com.solterio.util.dates.MutableDateRange;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class NewActivityAction implements ActionListener
{
	final Point point;
	final PopupMenuMouseAdapter owner;

	NewActivityAction(PopupMenuMouseAdapter owner, Point point)
	{
		this.owner = owner;
		this.point = point;
	}

	public void actionPerformed(ActionEvent e)
	{
		String input = JOptionPane.showInputDialog(owner.panel, "Please enter a summary");

		if (input != null) {
			// Only the start millis of the range under the clicked point are kept, and the rest of
			// the new range comes from the constant arguments below.
			MutableDateRange mRange = owner.dateArea.getDateRangeForPoint(point, false, true, true);
			ImmutableDateRange range = new ImmutableDateRange(mRange.getStartMillis(), 45, 2, null, null);
			// The ID is a random long from zero up to, but not including, Long.MAX_VALUE.
			Activity ac = new DefaultActivity(range, new Long((long) (Math.random() * Long.MAX_VALUE)));

			ac.setSummary(input);
			ac.setCategoryIDs(new Object[] { Demo.CATEGORIES[0] });

			// Commit the new activity to the ActivityDepository with this action as depositor
			ActivityDepository.getInstance().addBrokedActivity(ac, this, 3);
		}
	}
}
