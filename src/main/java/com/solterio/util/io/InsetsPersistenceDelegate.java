/*
 * Lets java.beans encoding write an Insets as one constructor call.
 */
package com.solterio.util.io;

import java.awt.Insets;
import java.beans.Encoder;
import java.beans.Expression;
import java.beans.PersistenceDelegate;

final class InsetsPersistenceDelegate extends PersistenceDelegate
{
	protected Expression instantiate(Object oldInstance, Encoder out)
	{
		Insets o = (Insets) oldInstance;
		// The arguments go in the constructor's order top, left, bottom, right, which is not the
		// clockwise order of the sides.
		Object[] args = new Object[]{new Integer(o.top), new Integer(o.left), new Integer(o.bottom), new Integer(o.right)};
		return new Expression(oldInstance, oldInstance.getClass(),
				"new", args);
	}
}
