/*
 * Lets java.beans encoding write a MatteBorder as a constructor call that takes its insets and
 * either its tile icon or its colour.
 */
package com.solterio.util.io;

import javax.swing.border.MatteBorder;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;

final class MatteBorderPersistenceDelegate extends PersistenceDelegate
{
	protected Expression instantiate(Object oldInstance, Encoder out)
	{
		MatteBorder o = (MatteBorder) oldInstance;
		// A tile icon, when set, is passed in place of the colour, which picks the Insets-and-Icon
		// constructor.
		Object[] args = new Object[]{o.getBorderInsets(), o.getTileIcon() != null ? (Object) o.getTileIcon() : o.getMatteColor()};
		return new Expression(oldInstance, oldInstance.getClass(),
				"new", args);
	}
}
