// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.interaction;

import com.solterio.util.PropertyKey;

/** Turns mouse events over an interacted object (a view) into the triggers that shapes register commands on. */
public class MouseKeyInteractor
{
	public static final PropertyKey MOUSE_ENTER = new PropertyKey("mouseEnter");
	public static final PropertyKey MOUSE_EXIT = new PropertyKey("mouseExit");
	/** The mouse-over state turned on. */
	public static final PropertyKey MOUSE_OVER_CHANGE = new PropertyKey("mouseOverChange");
	public static final PropertyKey MOUSE_PRESS = new PropertyKey("mousePress");
	public static final PropertyKey MOUSE_DOUBLE_CLICK = new PropertyKey("mouseDoubleClick");
	public static final PropertyKey POPUP_TRIGGER = new PropertyKey("popupTrigger");

	private final Object interacted;

	public MouseKeyInteractor(Object interacted)
	{
		this.interacted = interacted;
	}

	public Object getInteracted()
	{
		return interacted;
	}
}
