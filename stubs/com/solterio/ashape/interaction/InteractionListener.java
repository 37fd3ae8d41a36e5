// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.interaction;

import java.util.EventListener;

public interface InteractionListener extends EventListener
{
	void interactionOccured(InteractionEvent e);
}
