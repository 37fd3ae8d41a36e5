// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.command;

/** A command: what to do (the key), on what (the target) and with what value; the name is taken for the callers' sake. */
public class DefaultCommand
{
	private final Object key;
	private final Object target;
	private final Object value;

	public DefaultCommand(Object key, Object target, Object value, String name)
	{
		this.key = key;
		this.target = target;
		this.value = value;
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
}
