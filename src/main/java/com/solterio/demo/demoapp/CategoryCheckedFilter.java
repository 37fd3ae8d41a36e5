/*
 * Filter that accepts an object unless it is categorizable and one of its known categories lacks a
 * true value for the configured property key.
 */
package com.solterio.demo.demoapp;

import com.solterio.calendar.category.Categorizable;
import com.solterio.calendar.category.Category;
import com.solterio.calendar.category.CategoryDepository;
import com.solterio.util.MigUtil;
import com.solterio.util.PropertyKey;
import com.solterio.util.filter.Filter;

class CategoryCheckedFilter implements Filter
{
	private final PropertyKey propertyKey;

	public CategoryCheckedFilter(PropertyKey propertyKey)
	{
		this.propertyKey = propertyKey;
	}

	public boolean accept(Object o)
	{
		if (o instanceof Categorizable) {

			Object[] cats = ((Categorizable) o).getCategoryIDs();

			if (cats != null) {
				for (int i = 0; i < cats.length; i++) {
					Category category = CategoryDepository.getCategory(cats[i]);

					// IDs that resolve to no category are skipped, so a null array, no IDs or only
					// unknown IDs all pass, while one unchecked category rejects the object.
					if (category != null && !MigUtil.isTrue(category.getProperty(propertyKey))) {
						return false;
					}
				}
			}
		}

		return true;
	}

	public String getName()
	{
		return "CatCheckedFilter";
	}
}
