// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.category;

import com.solterio.util.MigUtil;
import com.solterio.util.PropertyKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** A node in the category tree; it names its parent by id (null: below the root). */
public class Category
{
	public static final PropertyKey PROP_IS_HIDDEN = new PropertyKey("isHidden");

	private final Object id;
	private final String name;
	private final Object parentId;
	private final Map properties = new HashMap();

	public Category(Object id, String name, Object parentId)
	{
		this.id = id;
		this.name = name;
		this.parentId = parentId;
	}

	public Object getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public Object getParentId()
	{
		return parentId;
	}

	public Object getProperty(PropertyKey key)
	{
		return properties.get(key);
	}

	/** Sets the property and tells CategoryDepository's listeners when the value changed. */
	public void setProperty(PropertyKey key, Object value, Object source)
	{
		Object old = properties.put(key, value);
		if (!MigUtil.equals(old, value))
			CategoryDepository.firePropertyChange(this, key, old, value);
	}

	/** Sets the property without telling anyone. */
	public void setPropertySilent(PropertyKey key, Object value, Object source)
	{
		properties.put(key, value);
	}

	public void setPropertyDeep(PropertyKey key, Object value, Object source)
	{
		setPropertyDeep(key, value, true, source);
	}

	/** Sets the property on this category and, when deep, on every category below it. */
	public void setPropertyDeep(PropertyKey key, Object value, boolean deep, Object source)
	{
		setProperty(key, value, source);
		if (deep) {
			for (Iterator it = getChildrenDeep().iterator(); it.hasNext();)
				((Category) it.next()).setProperty(key, value, source);
		}
	}

	/** The direct children, in the order they were registered. */
	public List getChildren()
	{
		Object pid = this == CategoryDepository.getRoot() ? null : id;
		List list = new ArrayList();
		for (Iterator it = CategoryDepository.getCategories().iterator(); it.hasNext();) {
			Category c = (Category) it.next();
			if (MigUtil.equals(c.parentId, pid))
				list.add(c);
		}
		return list;
	}

	/** A new list of every category below this one, each followed by its own children. */
	public List getChildrenDeep()
	{
		List list = new ArrayList();
		for (Iterator it = getChildren().iterator(); it.hasNext();) {
			Category c = (Category) it.next();
			list.add(c);
			list.addAll(c.getChildrenDeep());
		}
		return list;
	}

	/** True if this is the category or a category below it. */
	public boolean isOrIsBelow(Category c)
	{
		for (Category p = this; p != null; p = CategoryDepository.getCategory(p.parentId)) {
			if (MigUtil.equals(p.id, c.id))
				return true;
			if (p.parentId == null)
				return c == CategoryDepository.getRoot();
		}
		return false;
	}

	public String toString()
	{
		return name;
	}
}
