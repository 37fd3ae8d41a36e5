// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.shapes;

/** What a shape is painted for: it fills text patterns and may override attributes (states, animations). */
public interface ShapeTarget
{
	/** The value of the key in a "$key$" text pattern; null leaves it out. */
	String getText(String key);

	/** An attribute value that wins over the shape's own and its category overrides; null if none. */
	Object getOverride(AShape shape, Object attribute);

	/** Sets (null: clears) the animated value of an attribute of the named sub-shape, and repaints. */
	void setAnimatedValue(String shapeName, Object attribute, Object value);
}
