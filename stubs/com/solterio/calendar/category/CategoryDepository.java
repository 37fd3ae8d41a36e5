// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.category;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the categories by id, their paint overrides and the listeners to their properties. */
public final class CategoryDepository
{
	private static final Map categories = new LinkedHashMap();
	private static final Map overrides = new HashMap();
	private static final Category root = new Category("root", "Root", null);
	private static final PropertyChangeSupport listeners = new PropertyChangeSupport(root);

	public static void addBrokedCategory(Category cat, Object depositor, int layer)
	{
		categories.put(cat.getId(), cat);
	}

	public static Category getCategory(Object id)
	{
		return id != null ? (Category) categories.get(id) : null;
	}

	static Collection getCategories()
	{
		return categories.values();
	}

	/** The root above every category registered with a null parent. */
	public static Category getRoot()
	{
		return root;
	}

	/** The value of the attribute of the named sub-shape when an object of the category is painted. */
	public static void setOverride(Object categoryId, String shapeName, Object attribute, Object value)
	{
		overrides.put(categoryId + "/" + shapeName + "/" + attribute, value);
	}

	/**
	 * The override for the shape name and attribute held by one of the category ids or a
	 * category above it, the first id first; null if none.
	 */
	public static Object getOverride(Object[] categoryIds, String shapeName, Object attribute)
	{
		if (categoryIds == null)
			return null;
		for (int i = 0; i < categoryIds.length; i++) {
			for (Object id = categoryIds[i]; id != null;) {
				Object v = overrides.get(id + "/" + shapeName + "/" + attribute);
				if (v != null)
					return v;
				Category c = getCategory(id);
				id = c != null ? c.getParentId() : null;
			}
		}
		return null;
	}

	public static void addPropertyChangeListener(PropertyChangeListener l)
	{
		listeners.addPropertyChangeListener(l);
	}

	static void firePropertyChange(Category cat, Object key, Object oldValue, Object newValue)
	{
		listeners.firePropertyChange(new PropertyChangeEvent(cat, key.toString(), oldValue, newValue));
	}
}
