// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.theme;

import java.util.HashMap;
import java.util.Map;

/** Named values ("Group/Sub/key") that configure a component; read each time they are used. */
public class Theme
{
	private final Map values;

	public Theme(Map values)
	{
		this.values = new HashMap(values);
	}

	public Object getValue(String key)
	{
		return values.get(key);
	}

	/** The value, or the default when the theme has none. */
	public Object getValue(String key, Object def)
	{
		Object v = values.get(key);
		return v != null ? v : def;
	}

	public String getString(String key)
	{
		Object v = values.get(key);
		return v != null ? v.toString() : null;
	}

	public void putValue(String key, Object value)
	{
		values.put(key, value);
	}
}
