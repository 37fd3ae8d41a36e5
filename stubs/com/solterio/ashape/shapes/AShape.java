// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.shapes;

import com.solterio.calendar.category.Categorizable;
import com.solterio.calendar.category.CategoryDepository;
import com.solterio.util.PropertyKey;
import com.solterio.util.command.DefaultCommand;
import com.solterio.util.gfx.geometry.AbsRect;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.RectangularShape;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A named part of a painted shape, placed in its parent's rectangle, with attributes, sub-shapes
 * painted in layer order, per-state attribute overrides and the commands run on mouse triggers.
 */
public class AShape
{
	public static final PropertyKey A_PAINT = new PropertyKey("paint");
	public static final PropertyKey A_SHAPE = new PropertyKey("shape");
	public static final PropertyKey A_STROKE = new PropertyKey("stroke");
	public static final PropertyKey A_FONT = new PropertyKey("font");
	public static final PropertyKey A_CROP_TO_VISIBILITY_BOUNDS = new PropertyKey("cropToVisibilityBounds");
	public static final PropertyKey A_REPORT_HIT_AREA = new PropertyKey("reportHitArea");

	private final String name;
	private final AbsRect place;
	private final int layer;
	private final Map attributes = new HashMap();
	private final List subShapes = new ArrayList();
	private final Map stateOverrides = new HashMap();
	private final List triggers = new ArrayList(), commands = new ArrayList();

	protected AShape(String name, AbsRect place, int layer)
	{
		this.name = name;
		this.place = place;
		this.layer = layer;
	}

	public String getName()
	{
		return name;
	}

	public void setAttribute(Object key, Object value)
	{
		attributes.put(key, value);
	}

	public List getSubShapes()
	{
		return subShapes;
	}

	public void addSubShape(AShape shape)
	{
		subShapes.add(shape);
	}

	public void setStateOverride(Object state, Object key, Object value)
	{
		stateOverrides.put(state + "/" + key, value);
	}

	public Object getStateOverride(Object state, Object key)
	{
		return stateOverrides.get(state + "/" + key);
	}

	/** Runs the command when the trigger (see MouseKeyInteractor) happens over a view painted with this shape. */
	public void addCommand(PropertyKey trigger, DefaultCommand command)
	{
		triggers.add(trigger);
		commands.add(command);
	}

	/** The commands of the trigger on this shape and those below it. */
	public void collectCommands(PropertyKey trigger, List out)
	{
		for (int i = 0; i < triggers.size(); i++) {
			if (triggers.get(i).equals(trigger))
				out.add(commands.get(i));
		}
		for (Iterator it = subShapes.iterator(); it.hasNext();)
			((AShape) it.next()).collectCommands(trigger, out);
	}

	/** The first value of the attribute on this shape or a shape below it; null if none has it. */
	public Object findAttribute(Object key)
	{
		Object v = attributes.get(key);
		for (Iterator it = subShapes.iterator(); v == null && it.hasNext();)
			v = ((AShape) it.next()).findAttribute(key);
		return v;
	}

	/** The value for the target: its override, else its categories' override, else the shape's own. */
	public Object getAttribute(Object key, Object target)
	{
		Object v = target instanceof ShapeTarget ? ((ShapeTarget) target).getOverride(this, key) : null;
		if (v == null && target instanceof Categorizable)
			v = CategoryDepository.getOverride(((Categorizable) target).getCategoryIDs(), name, key);
		return v != null ? v : attributes.get(key);
	}

	/** Paints this shape and its sub-shapes placed in the parent's rectangle. */
	public void paint(Graphics2D g, Rectangle parent, Object target)
	{
		Rectangle r = place != null ? place.getRect(parent) : parent;
		if (r.width <= 0 || r.height <= 0)
			return;
		Graphics2D g2 = (Graphics2D) g.create();
		paintShape(g2, r, target);
		g2.dispose();
		List subs = new ArrayList(subShapes);
		Collections.sort(subs, new Comparator() {
			public int compare(Object a, Object b)
			{
				return ((AShape) a).layer - ((AShape) b).layer;
			}
		});
		for (Iterator it = subs.iterator(); it.hasNext();)
			((AShape) it.next()).paint(g, r, target);
	}

	protected void paintShape(Graphics2D g, Rectangle r, Object target)
	{
	}

	/** The shape attribute fitted to a w x h box at 0, 0; a rectangular shape keeps its corner arcs. */
	protected Shape fit(Object target, int w, int h)
	{
		Shape s = (Shape) getAttribute(A_SHAPE, target);
		if (s instanceof RectangularShape) {
			RectangularShape rs = (RectangularShape) ((RectangularShape) s).clone();
			rs.setFrame(0, 0, w, h);
			return rs;
		}
		Rectangle b = s.getBounds();
		AffineTransform at = AffineTransform.getScaleInstance(w / (double) Math.max(1, b.width), h / (double) Math.max(1, b.height));
		at.translate(-b.x, -b.y);
		return at.createTransformedShape(s);
	}
}
