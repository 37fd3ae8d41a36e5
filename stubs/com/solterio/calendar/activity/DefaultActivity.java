// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.activity;

import com.solterio.util.dates.ImmutableDateRange;

public class DefaultActivity extends Activity
{
	public DefaultActivity(ImmutableDateRange range, Object id)
	{
		super(range, id);
	}
}
