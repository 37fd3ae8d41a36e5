// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.gfx;

import java.awt.Color;

public final class GfxUtil
{
	/** A negative amount darkens towards black, a positive one lightens towards white (-1..1). */
	public static Color tintColor(Color c, float amount)
	{
		int[] v = {c.getRed(), c.getGreen(), c.getBlue()};
		for (int i = 0; i < 3; i++)
			v[i] = Math.round(amount < 0 ? v[i] * (1 + amount) : v[i] + (255 - v[i]) * amount);
		return new Color(v[0], v[1], v[2], c.getAlpha());
	}

	public static Color alphaColor(Color c, int alpha)
	{
		return new Color(c.getRed(), c.getGreen(), c.getBlue(), alpha);
	}
}
