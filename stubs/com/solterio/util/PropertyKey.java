// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util;

/** A named key; keys with the same name are equal. */
public class PropertyKey
{
	private final String name;

	public PropertyKey(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public boolean equals(Object o)
	{
		return o instanceof PropertyKey && ((PropertyKey) o).name.equals(name);
	}

	public int hashCode()
	{
		return name.hashCode();
	}

	public String toString()
	{
		return name;
	}
}
