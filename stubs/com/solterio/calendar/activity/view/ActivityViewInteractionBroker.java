// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.activity.view;

import com.solterio.util.MigUtil;
import com.solterio.util.command.DefaultCommand;

/** Carries out the commands that shapes hand to activity views. */
public final class ActivityViewInteractionBroker
{
	/** Adds the command's value as a category id of the activity, or removes it when the activity has it. */
	public static final String CMD_TOGGLE_CATEGORY_ID = "toggleCategoryId";

	public static void execute(DefaultCommand cmd, ActivityView view)
	{
		if (MigUtil.equals(cmd.getKey(), CMD_TOGGLE_CATEGORY_ID))
			view.getModel().toggleCategoryID(cmd.getValue());
	}
}
