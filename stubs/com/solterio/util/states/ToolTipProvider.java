// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util.states;

import java.awt.event.MouseEvent;
import javax.swing.JToolTip;

/** Sets up the tool tip for a target under the mouse; returns 1 when it did, else 0. */
public class ToolTipProvider
{
	public int configureToolTip(JToolTip tip, MouseEvent e, Object target)
	{
		return 0;
	}
}
