// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.interaction;

import com.solterio.util.command.DefaultCommand;

import java.util.EventObject;

/** A fire event of a shape: its command, the interactor (whose interacted object is the view) and the mouse event. */
public class InteractionEvent extends EventObject
{
	private final DefaultCommand command;
	private final Object sourceEvent;

	public InteractionEvent(MouseKeyInteractor interactor, DefaultCommand command, Object sourceEvent)
	{
		super(interactor);
		this.command = command;
		this.sourceEvent = sourceEvent;
	}

	public DefaultCommand getCommand()
	{
		return command;
	}

	public MouseKeyInteractor getInteractor()
	{
		return (MouseKeyInteractor) getSource();
	}

	public Object getSourceEvent()
	{
		return sourceEvent;
	}
}
