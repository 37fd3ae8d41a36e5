// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.datearea;

import com.solterio.calendar.activity.Activity;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/** An activity dragged to a new place in a date area; the mouse event is in the date area's coordinates. */
public class ActivityMoveEvent extends EventObject
{
	private final Activity activity;
	private final MouseEvent event;

	public ActivityMoveEvent(DefaultDateArea source, Activity activity, MouseEvent event)
	{
		super(source);
		this.activity = activity;
		this.event = event;
	}

	public Activity getActivity()
	{
		return activity;
	}

	public MouseEvent getEvent()
	{
		return event;
	}
}
