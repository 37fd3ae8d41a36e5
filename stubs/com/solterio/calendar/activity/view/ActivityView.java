// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.activity.view;

import com.solterio.ashape.AShapeUtil;
import com.solterio.ashape.interaction.AnimatorCommand;
import com.solterio.ashape.interaction.InteractionEvent;
import com.solterio.ashape.interaction.MouseKeyInteractor;
import com.solterio.ashape.shapes.AShape;
import com.solterio.ashape.shapes.RootAShape;
import com.solterio.ashape.shapes.ShapeTarget;
import com.solterio.calendar.activity.Activity;
import com.solterio.calendar.category.Categorizable;
import com.solterio.calendar.datearea.DefaultDateArea;
import com.solterio.calendar.grid.GridRow;
import com.solterio.util.PropertyKey;
import com.solterio.util.command.DefaultCommand;
import com.solterio.util.states.GenericStates;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * One occurrence of an activity (outside a timeline, its part in one day) in one row of a date area: a child component painting the shape
 * the area's renderer gives for the activity's paint context, and running the shape's commands on
 * mouse triggers. Pressing selects; dragging moves the activity.
 */
public class ActivityView extends JComponent implements ShapeTarget, Categorizable
{
	private final DefaultDateArea area;
	private final Activity activity;
	private final long start, end;
	private final GridRow row;
	private final Map animated = new HashMap();
	private boolean mouseOver;
	private Point pressPoint, pressLocation;
	private boolean dragged;

	public ActivityView(DefaultDateArea area, Activity activity, long start, long end, GridRow row)
	{
		this.area = area;
		this.activity = activity;
		this.start = start;
		this.end = end;
		this.row = row;
		MouseInputAdapter mouse = new MouseInputAdapter() {
			public void mouseEntered(MouseEvent e)
			{
				mouseOver = true;
				Cursor c = (Cursor) getShape().findAttribute(AShapeUtil.A_CURSOR);
				if (c != null)
					setCursor(c);
				run(MouseKeyInteractor.MOUSE_ENTER, e);
				if (getShape().findAttribute(AShapeUtil.A_MOUSE_OVER_STATE) != null)
					run(MouseKeyInteractor.MOUSE_OVER_CHANGE, e);
				repaint();
			}

			public void mouseExited(MouseEvent e)
			{
				mouseOver = false;
				run(MouseKeyInteractor.MOUSE_EXIT, e);
				if (getShape().findAttribute(AShapeUtil.A_MOUSE_OVER_STATE) != null)
					run(MouseKeyInteractor.MOUSE_OVER_CHANGE, e);
				repaint();
				if (!area.getVisibleRect().contains(SwingUtilities.convertPoint(ActivityView.this, e.getPoint(), area)))
					area.dispatchEvent(SwingUtilities.convertMouseEvent(ActivityView.this, e, area));
			}

			public void mousePressed(MouseEvent e)
			{
				if (e.isPopupTrigger()) {
					run(MouseKeyInteractor.POPUP_TRIGGER, e);
					return;
				}
				area.selectActivity(ActivityView.this.activity, e);
				run(MouseKeyInteractor.MOUSE_PRESS, e);
				pressPoint = SwingUtilities.convertPoint(ActivityView.this, e.getPoint(), area);
				pressLocation = getLocation();
				dragged = false;
			}

			public void mouseDragged(MouseEvent e)
			{
				if (pressPoint == null)
					return;
				Point p = SwingUtilities.convertPoint(ActivityView.this, e.getPoint(), area);
				dragged |= p.distance(pressPoint) > 3;
				if (dragged)
					setLocation(pressLocation.x + p.x - pressPoint.x, pressLocation.y + p.y - pressPoint.y);
			}

			public void mouseReleased(MouseEvent e)
			{
				if (e.isPopupTrigger())
					run(MouseKeyInteractor.POPUP_TRIGGER, e);
				else if (dragged && pressPoint != null)
					area.moveActivity(ActivityView.this.activity, pressPoint, SwingUtilities.convertMouseEvent(ActivityView.this, e, area));
				pressPoint = null;
				dragged = false;
			}

			public void mouseClicked(MouseEvent e)
			{
				if (e.getClickCount() == 2 && SwingUtilities.isLeftMouseButton(e))
					run(MouseKeyInteractor.MOUSE_DOUBLE_CLICK, e);
			}

			public void mouseMoved(MouseEvent e)
			{
				Set blocked = (Set) getShape().findAttribute(AShapeUtil.A_BLOCKED_EVENTS);
				if (blocked == null || !blocked.contains(new Integer(e.getID())))
					area.dispatchEvent(SwingUtilities.convertMouseEvent(ActivityView.this, e, area));
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		if (area.getToolTipProvider() != null)
			setToolTipText("");
	}

	public Activity getModel()
	{
		return activity;
	}

	public GridRow getRow()
	{
		return row;
	}

	public long getStartMillis()
	{
		return start;
	}

	public long getEndMillis()
	{
		return end;
	}

	public Object[] getCategoryIDs()
	{
		return activity.getCategoryIDs();
	}

	public RootAShape getShape()
	{
		return area.getActivityViewRenderer().getShapeProvider().getShape(activity.getPaintContext());
	}

	/** Runs the commands the shape holds for the trigger. */
	void run(PropertyKey trigger, MouseEvent e)
	{
		List cmds = new ArrayList();
		getShape().collectCommands(trigger, cmds);
		for (Iterator it = cmds.iterator(); it.hasNext();) {
			DefaultCommand cmd = (DefaultCommand) it.next();
			if (cmd instanceof AnimatorCommand)
				((AnimatorCommand) cmd).run(this);
			else if (AShapeUtil.FIRE.equals(cmd.getKey()))
				area.fireInteraction(new InteractionEvent(new MouseKeyInteractor(this), cmd, SwingUtilities.convertMouseEvent(this, e, area)));
			else
				ActivityViewInteractionBroker.execute(cmd, this);
		}
	}

	public String getText(String key)
	{
		SimpleDateFormat f = new SimpleDateFormat("HH:mm");
		if (key.equals("summary"))
			return activity.getSummary();
		if (key.equals("description"))
			return activity.getDescription();
		if (key.equals("startTime"))
			return f.format(new Date(start));
		if (key.equals("endTimeExcl"))
			return f.format(new Date(end + 1));
		return row != null ? row.getText(key) : null;
	}

	public Object getOverride(AShape shape, Object attribute)
	{
		Object v = area.isSelected(activity) ? shape.getStateOverride(GenericStates.SELECTED, attribute) : null;
		if (v == null && mouseOver)
			v = shape.getStateOverride(GenericStates.MOUSE_OVER, attribute);
		return v != null ? v : animated.get(shape.getName() + "/" + attribute);
	}

	public void setAnimatedValue(String shapeName, Object attribute, Object value)
	{
		if (value != null)
			animated.put(shapeName + "/" + attribute, value);
		else
			animated.remove(shapeName + "/" + attribute);
		repaint();
	}

	public String getToolTipText(MouseEvent e)
	{
		JToolTip tip = createToolTip();
		return area.getToolTipProvider() != null && area.getToolTipProvider().configureToolTip(tip, e, this) == 1 ? tip.getTipText() : null;
	}

	protected void paintComponent(Graphics g)
	{
		Insets p = getShape().getRepaintPadding();
		getShape().paint((Graphics2D) g, new Rectangle(p.left, p.top, getWidth() - p.left - p.right, getHeight() - p.top - p.bottom), this);
	}
}
