// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.command;

/** A command: what to do (the key), on what (the target) and with what value. */
public class DefaultCommand
{
	private final Object key;
	private final Object target;
	private final Object value;
	private final String name;

	public DefaultCommand(Object key, Object target, Object value, String name)
	{
		this.key = key;
		this.target = target;
		this.value = value;
		this.name = name;
	}

	public Object getKey()
	{
		return key;
	}

	public Object getTarget()
	{
		return target;
	}

	public Object getValue()
	{
		return value;
	}

	public String getName()
	{
		return name;
	}
}
