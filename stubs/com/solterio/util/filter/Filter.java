// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.filter;

public interface Filter
{
	boolean accept(Object o);

	String getName();
}
