/*
 * Fills the tooltip of a calendar activity view with the activity's summary as HTML, and puts long
 * summaries inside a fixed-width table.
 */
package com.solterio.demo.demoapp;

import com.solterio.calendar.activity.view.ActivityView;
import com.solterio.util.states.ToolTipProvider;

import java.awt.Color;
import java.awt.event.MouseEvent;

import javax.swing.JToolTip;

class ActivityToolTipProvider extends ToolTipProvider {
    final DemoAppPanel panel;

    ActivityToolTipProvider(DemoAppPanel panel) {
        this.panel = panel;
    }

    @Override
    public int configureToolTip(JToolTip tip, MouseEvent e, Object target) {
        if( e.getID() == MouseEvent.MOUSE_MOVED && target instanceof ActivityView ) {
            tip.setForeground(Color.DARK_GRAY);
            String info = ((ActivityView)target).getModel().getSummary();

            if( info != null ) {
                // A 150-character summary becomes "<html><table width=300>" plus the text, so
                // Swing lays it out 300 pixels wide; with 100 characters or fewer no table is
                // added.
                String s = info.length() > 100 ? "<table width=300>" : "";
                tip.setTipText("<html>" + s + info);
            }

            // Mouse moves over an ActivityView return 1 even when the summary is null and the tip
            // text is left as it was; anything else returns 0.
            return 1;
        }

        return 0;
    }
}
