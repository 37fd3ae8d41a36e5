// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.theme;

import com.solterio.calendar.theme.CalendarTheme;

import java.beans.XMLDecoder;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/** The themes by context name. */
public final class Themes
{
	private static final Map themes = new HashMap();

	/** Reads a theme (an XMLDecoder document holding a map) and registers it under the context, replacing the one before. */
	public static Theme loadTheme(InputStream is, String context, boolean replace, boolean close) throws IOException
	{
		if (is == null)
			throw new IOException("No theme stream for " + context);
		XMLDecoder dec = new XMLDecoder(is);
		try {
			Theme t = new CalendarTheme((Map) dec.readObject());
			themes.put(context, t);
			return t;
		} catch (RuntimeException ex) {
			throw new IOException("Not a theme file: " + ex);
		} finally {
			if (close)
				dec.close();
		}
	}

	public static Theme getTheme(String context)
	{
		return (Theme) themes.get(context);
	}
}
