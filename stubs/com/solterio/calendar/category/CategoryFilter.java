// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.category;

import com.solterio.util.filter.Filter;

/** Accepts categorizable objects that hold the category's id or, when deep, the id of a category below it. */
public class CategoryFilter implements Filter
{
	private final Category category;
	private final boolean deep;

	/** The third flag is taken for the callers' sake; this replacement needs it not. */
	public CategoryFilter(Category category, boolean deep, boolean unused)
	{
		this.category = category;
		this.deep = deep;
	}

	public boolean accept(Object o)
	{
		if (!(o instanceof Categorizable) || category == null)
			return false;
		Object[] ids = ((Categorizable) o).getCategoryIDs();
		for (int i = 0; ids != null && i < ids.length; i++) {
			Category c = CategoryDepository.getCategory(ids[i]);
			if (ids[i].equals(category.getId()) || deep && c != null && c.isOrIsBelow(category))
				return true;
		}
		return false;
	}

	public Category[] getCategories()
	{
		return new Category[] {category};
	}

	public String getName()
	{
		return category != null ? category.getName() : "";
	}
}
