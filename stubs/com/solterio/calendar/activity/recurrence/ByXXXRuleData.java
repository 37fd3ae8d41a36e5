// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.activity.recurrence;

/** Limits a recurrence to the given values of a java.util.Calendar field. */
public class ByXXXRuleData
{
	final int field;
	final int[] values;

	public ByXXXRuleData(int field, int[] values)
	{
		this.field = field;
		this.values = values;
	}

	boolean accepts(java.util.Calendar c)
	{
		int v = c.get(field);
		for (int i = 0; i < values.length; i++) {
			if (values[i] == v)
				return true;
		}
		return false;
	}
}
