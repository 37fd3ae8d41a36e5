// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.states;

import com.solterio.util.PropertyKey;

/** States a painted view can be in; shapes may override attributes per state. */
public final class GenericStates
{
	public static final PropertyKey SELECTED = new PropertyKey("selected");
	public static final PropertyKey MOUSE_OVER = new PropertyKey("mouseOver");
}
