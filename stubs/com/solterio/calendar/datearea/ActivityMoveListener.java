// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.datearea;

import java.util.EventListener;

public interface ActivityMoveListener extends EventListener
{
	void activityMoved(ActivityMoveEvent e);
}
