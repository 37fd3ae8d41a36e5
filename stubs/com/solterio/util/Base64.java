// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util;

public final class Base64
{
	/** True if the string, white space left out, is made of whole base64 quads. */
	public static boolean isBase64Compliant(String s)
	{
		int n = 0, pad = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (Character.isWhitespace(c))
				continue;
			if (c == '=') {
				pad++;
			} else if (pad > 0 || !(Character.isLetterOrDigit(c) && c < 128 || c == '+' || c == '/')) {
				return false;
			}
			n++;
		}
		return n > 0 && n % 4 == 0 && pad <= 2;
	}
}
