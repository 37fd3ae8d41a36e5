// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.interaction;

import com.solterio.ashape.animation.OverrideAnimator;
import com.solterio.ashape.shapes.ShapeTarget;
import com.solterio.util.command.DefaultCommand;

/** Runs an animator forward (1000) or back (1001) on the view it is triggered for. */
public class AnimatorCommand extends DefaultCommand
{
	public static final int FORWARD = 1000, BACKWARD = 1001;

	public AnimatorCommand(OverrideAnimator animator, int direction)
	{
		super("animate", animator, new Integer(direction), null);
	}

	public void run(ShapeTarget target)
	{
		((OverrideAnimator) getTarget()).animate(target, ((Integer) getValue()).intValue() == FORWARD);
	}
}
