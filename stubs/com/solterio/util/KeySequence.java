// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

/** A modifier key that must be held down. */
public class KeySequence
{
	private final int keyCode;

	public KeySequence(int keyCode)
	{
		this.keyCode = keyCode;
	}

	public boolean isPressed(InputEvent e)
	{
		switch (keyCode) {
			case KeyEvent.VK_CONTROL: return e.isControlDown();
			case KeyEvent.VK_SHIFT: return e.isShiftDown();
			case KeyEvent.VK_ALT: return e.isAltDown();
			case KeyEvent.VK_META: return e.isMetaDown();
			default: return false;
		}
	}
}
