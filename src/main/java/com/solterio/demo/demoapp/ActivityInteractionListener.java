/*
 * Reacts to interactions on activity views in a date area. Hovering shows the activity's
 * description in the panel. A popup command opens a menu whose Remove and Change AShape items hand
 * the view to RemoveActivityAction and ChangeShapeAction, which later read this listener's
 * dateArea. A double click edits the summary in a dialog.
 */
package com.solterio.demo.demoapp;

import com.solterio.ashape.interaction.InteractionEvent;
import com.solterio.ashape.interaction.InteractionListener;
import com.solterio.calendar.activity.Activity;
import com.solterio.calendar.activity.view.ActivityView;
import com.solterio.calendar.datearea.DefaultDateArea;
import com.solterio.util.MigUtil;

import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

class ActivityInteractionListener implements InteractionListener
{
	final DemoAppPanel panel;
	final DefaultDateArea dateArea;

	ActivityInteractionListener(DemoAppPanel panel, DefaultDateArea dateArea)
	{
		this.panel = panel;
		this.dateArea = dateArea;
	}

	public void interactionOccured(InteractionEvent e)
	{
		// This branch runs before and apart from the type check below, so the interacted object
		// must already be an ActivityView whenever this command arrives.
		if (MigUtil.equals(e.getCommand().getValue(), "mouseEntered")) {
			Activity a = ((ActivityView) e.getInteractor().getInteracted()).getModel();

			panel.descriptionArea.setText(panel.describeActivity(a));
		}

		final Object interacted = e.getInteractor().getInteracted();
		if (interacted instanceof ActivityView && e.getSourceEvent() instanceof MouseEvent) {

			JPopupMenu popupMenu = new JPopupMenu();
			Point point = ((MouseEvent) e.getSourceEvent()).getPoint();

			Object value = e.getCommand().getValue();

			if ("popupTriggger".equals(value)) {
				JMenuItem menuItem = popupMenu.add("Remove");
				menuItem.addActionListener(new RemoveActivityAction(this, interacted));

				menuItem = popupMenu.add("Change AShape");
				menuItem.addActionListener(new ChangeShapeAction(this, interacted));

				// The point comes from the mouse event and is used as given, relative to dateArea
				// as the menu's invoker.
				popupMenu.show(dateArea, point.x, point.y);
			} else if ("doubleClicked".equals(value)) {
				Activity a = ((ActivityView) interacted).getModel();

				String input = JOptionPane.showInputDialog(panel, "Please enter a summary", a.getSummary());
				// Cancelling the dialog returns null and leaves the summary unchanged, while an
				// empty entry is still stored.
				if (input != null) {
					a.setSummary(input);
				}
			}
		}
	}
}
