/*
 * After an activity is dragged, finds the grid row under the mouse. When that row filters by a
 * different category than the activity's first one, it moves the activity to the row's first
 * category and lays the date area out again.
 */
package com.solterio.demo.demoapp;

import com.solterio.calendar.category.Category;
import com.solterio.calendar.category.CategoryDepository;
import com.solterio.calendar.category.CategoryFilter;
import com.solterio.calendar.datearea.ActivityMoveEvent;
import com.solterio.calendar.datearea.ActivityMoveListener;
import com.solterio.calendar.datearea.DefaultDateArea;
import com.solterio.calendar.grid.GridRow;

import java.awt.Point;
import java.awt.event.MouseEvent;

class CategoryMoveListener implements ActivityMoveListener
{
	final DemoAppPanel panel;

	CategoryMoveListener(DemoAppPanel panel)
	{
		this.panel = panel;
	}

	public void activityMoved(ActivityMoveEvent e)
	{
		DefaultDateArea dateArea = (DefaultDateArea) e.getSource();
		MouseEvent mEv = (MouseEvent) e.getEvent();
		Point point = mEv.getPoint();

		// The row under the mouse in dimension 1
		GridRow droppedOnRow = dateArea.getDateGrid().getRowAt(1, point, 1000);

		if (droppedOnRow == null) {
			return;
		}

		// Every row filter here must be a CategoryFilter for the cast to hold, and a row without a
		// filter leaves the activity untouched.
		CategoryFilter filter = (CategoryFilter) droppedOnRow.getFilter();

		if (filter == null) {
			return;
		}

		Object[] originalCats = e.getActivity().getCategoryIDs();
		Category originalCat = (originalCats != null && originalCats.length > 0) ? CategoryDepository.getCategory(originalCats[0]) : null;

		Category[] categories = filter.getCategories();
		Category rowCat = (categories != null && categories.length > 0) ? categories[0] : null;

		// Categories are compared by identity, and nothing changes when either side is missing.
		// The new one-element array replaces all previous category IDs, not just the first.
		if (originalCat != rowCat && originalCat != null && rowCat != null) {
			e.getActivity().setCategoryIDs(new Object[] { rowCat.getId() });
			dateArea.doLayout();
		}
	}
}
