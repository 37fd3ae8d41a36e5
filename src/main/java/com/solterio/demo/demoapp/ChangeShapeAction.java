/*
 * Menu action that switches the chosen activity's paint context to "tabbedShape". It then has the
 * owning listener's date area rebuild its activity views so the change is drawn.
 */
package com.solterio.demo.demoapp;

import com.solterio.calendar.activity.Activity;
import com.solterio.calendar.activity.view.ActivityView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeShapeAction implements ActionListener
{
	final Object activityView;
	final ActivityInteractionListener owner;

	ChangeShapeAction(ActivityInteractionListener owner, Object activityView)
	{
		this.owner = owner;
		this.activityView = activityView;
	}

	public void actionPerformed(ActionEvent e)
	{
		Activity a = ((ActivityView) activityView).getModel();
		a.setPaintContext("tabbedShape");

		owner.dateArea.recreateActivityViews();
	}
}
