/*
 * Menu action that removes the activity behind the chosen view from the shared ActivityDepository
 * instance.
 */
package com.solterio.demo.demoapp;

import com.solterio.calendar.activity.Activity;
import com.solterio.calendar.activity.ActivityDepository;
import com.solterio.calendar.activity.view.ActivityView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveActivityAction implements ActionListener
{
	/**
	 * Held as Object and cast when used, so it must be an ActivityView when the menu item fires;
	 * ActivityInteractionListener builds this action only after that check.
	 */
	final Object activityView;
	final ActivityInteractionListener owner;

	RemoveActivityAction(ActivityInteractionListener owner, Object activityView)
	{
		this.owner = owner;
		this.activityView = activityView;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Get the activity from the activityView and tell the ActivityDepository to remove it.
		Activity a = ((ActivityView) activityView).getModel();
		ActivityDepository.getInstance().removeBrokedActivity(a);
	}
}
