// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util;

/** Tells the version of the component library; it validates no licence. */
public final class LicenseValidator
{
	public static int getComponentVersionInt()
	{
		return 600;
	}
}
