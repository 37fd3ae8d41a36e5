// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util;

public final class MigUtil
{
	public static boolean isTrue(Object o)
	{
		return Boolean.TRUE.equals(o);
	}

	public static boolean equals(Object a, Object b)
	{
		return a == b || (a != null && a.equals(b));
	}

	/** Throws when the component library is older than the version the caller needs. */
	public static void checkComponentVersion(int version)
	{
		if (LicenseValidator.getComponentVersionInt() < version)
			throw new IllegalStateException("Component version " + version + " needed, this is " + LicenseValidator.getComponentVersionInt());
	}

	public static boolean isAtLeastJRE6()
	{
		return true;
	}
}
