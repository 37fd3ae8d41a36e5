// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util;

public class NameValuePair
{
	private final String name;
	private final Object value;

	public NameValuePair(String name, Object value)
	{
		this.name = name;
		this.value = value;
	}

	public Object getValue()
	{
		return value;
	}

	public String getValueAsString()
	{
		return value != null ? value.toString() : null;
	}

	public String toString()
	{
		return name;
	}
}
