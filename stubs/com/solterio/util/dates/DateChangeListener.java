// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.dates;

import java.util.EventListener;

public interface DateChangeListener extends EventListener
{
	void dateRangeChanged(DateChangeEvent e);
}
