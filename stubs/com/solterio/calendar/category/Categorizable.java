// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.category;

public interface Categorizable
{
	Object[] getCategoryIDs();
}
