// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape;

import com.solterio.ashape.interaction.AnimatorCommand;
import com.solterio.ashape.interaction.MouseKeyInteractor;
import com.solterio.ashape.shapes.AShape;
import com.solterio.ashape.shapes.DrawAShape;
import com.solterio.ashape.shapes.FillAShape;
import com.solterio.ashape.shapes.RootAShape;
import com.solterio.ashape.shapes.TextAShape;
import com.solterio.util.PropertyKey;
import com.solterio.util.command.DefaultCommand;
import com.solterio.util.gfx.RoundRectangle;
import com.solterio.util.gfx.geometry.AbsRect;
import com.solterio.util.gfx.geometry.numbers.AtEnd;
import com.solterio.util.gfx.geometry.numbers.AtFraction;
import com.solterio.util.gfx.geometry.numbers.AtStart;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;
import java.beans.XMLDecoder;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

public final class AShapeUtil
{
	/** The command key of a fire event: the view reports it to the date area's InteractionListeners. */
	public static final String FIRE = "fire";
	public static final PropertyKey A_CURSOR = new PropertyKey("mouseOverCursor");
	public static final PropertyKey A_MOUSE_OVER_STATE = new PropertyKey("mouseOverState");
	public static final PropertyKey A_BLOCKED_EVENTS = new PropertyKey("blockedMouseEvents");

	/** 0: month style (one line, time and summary); 1: day style (title band with the time, body with the summary). */
	public static RootAShape createDefault(int style)
	{
		Color bg = new Color(200, 215, 240, 170), fg = new Color(40, 50, 90);
		RootAShape root = new RootAShape();
		root.addSubShape(new FillAShape("defaultBackground", new RoundRectangle(0, 0, 1, 1, 6, 6), AbsRect.FILL, bg, 1));
		if (style == 0) {
			root.addSubShape(new TextAShape("defaultMainText", "$startTime$ $summary$", new AbsRect(2), 1,
					new Font("SansSerif", Font.PLAIN, 10), fg, new AtStart(1), AtFraction.CENTER, 2));
		} else {
			AbsRect title = new AbsRect(AtStart.START0, AtStart.START0, AtEnd.END0, new AtStart(14));
			root.addSubShape(new FillAShape("defaultBackground", new Rectangle(0, 0, 1, 1), title, bg, 1));
			root.addSubShape(new TextAShape("defaultTitleText", "$startTime$ - $endTimeExcl$", title, 1,
					new Font("SansSerif", Font.BOLD, 10), fg, new AtStart(3), AtFraction.CENTER, 2));
			root.addSubShape(new TextAShape("defaultMainText", "$summary$", new AbsRect(AtStart.START0, new AtStart(15), AtEnd.END0, AtEnd.END0), 1,
					new Font("SansSerif", Font.PLAIN, 11), fg, new AtStart(3), AtStart.START0, 2));
			root.addSubShape(new FillAShape("bulletBackground", new Ellipse2D.Float(0, 0, 1, 1),
					new AbsRect(new AtEnd(-10), new AtStart(3), new AtEnd(-2), new AtStart(11)), null, 3));
		}
		root.addSubShape(new DrawAShape("defaultOutline", new RoundRectangle(0, 0, 1, 1, 6, 6), AbsRect.FILL_INSIDE, fg, null, 3));
		addDefaultFireEvents(root);
		return root;
	}

	/** The "mouseEntered", "popupTriggger" and "doubleClicked" fire events of the activity shapes. */
	public static void addDefaultFireEvents(AShape shape)
	{
		addMouseFireEvent(shape, MouseKeyInteractor.MOUSE_ENTER, "mouseEntered", false, false, null);
		addMouseFireEvent(shape, MouseKeyInteractor.POPUP_TRIGGER, "popupTriggger", true, false, null);
		addMouseFireEvent(shape, MouseKeyInteractor.MOUSE_DOUBLE_CLICK, "doubleClicked", true, false, null);
	}

	/** Reads a RootAShape from an XMLDecoder document; null for a null stream. */
	public static RootAShape loadShape(InputStream is, boolean close) throws IOException
	{
		if (is == null)
			return null;
		XMLDecoder dec = new XMLDecoder(is);
		try {
			return (RootAShape) dec.readObject();
		} catch (RuntimeException ex) {
			throw new IOException("Not a shape file: " + ex);
		} finally {
			if (close)
				dec.close();
		}
	}

	public static void enableMouseOverCursor(RootAShape shape)
	{
		shape.setAttribute(A_CURSOR, Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/** A view painted with the shape takes GenericStates.MOUSE_OVER while the mouse is over it. */
	public static void enableMouseOverState(AShape shape)
	{
		shape.setAttribute(A_MOUSE_OVER_STATE, Boolean.TRUE);
	}

	/** On the trigger the command string reaches the date area's InteractionListeners. */
	public static void addMouseFireEvent(AShape shape, PropertyKey trigger, String command, boolean consume, boolean onlyOnHit, Integer notify)
	{
		shape.addCommand(trigger, new DefaultCommand(FIRE, null, command, null));
	}

	public static void addEnterExitCommands(AShape shape, AnimatorCommand enter, AnimatorCommand exit, boolean onlyOnHit)
	{
		shape.addCommand(MouseKeyInteractor.MOUSE_ENTER, enter);
		shape.addCommand(MouseKeyInteractor.MOUSE_EXIT, exit);
	}

	/** On the trigger the command goes to the view's interaction broker. */
	public static void addMouseCommand(AShape shape, PropertyKey trigger, boolean consume, DefaultCommand command, Object data, boolean onlyOnHit, boolean repeat)
	{
		shape.addCommand(trigger, command);
	}

	public static void setStateOverride(AShape shape, Object state, Object attribute, Object value)
	{
		shape.setStateOverride(state, attribute, value);
	}

	/** Mouse events of the id over a view painted with the shape are not passed on to the date area. */
	public static void addMouseEventBlock(AShape shape, boolean onlyOnHit, int eventId)
	{
		Set ids = (Set) shape.findAttribute(A_BLOCKED_EVENTS);
		if (ids == null)
			shape.setAttribute(A_BLOCKED_EVENTS, ids = new HashSet());
		ids.add(new Integer(eventId));
	}
}
