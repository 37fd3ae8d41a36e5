// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.datearea;

import com.solterio.util.dates.ImmutableDateRange;
import com.solterio.util.filter.Filter;

/** A component that shows a date range and the activities in it. */
public interface DateArea
{
	void setActivityViewFilter(Filter filter);

	/** One row for each filter, showing what the filter accepts; null for one row with everything. */
	void setRowFilters(Filter[] filters);

	/** The visible range as the layout shows it (whole months for a month grid). */
	ImmutableDateRange getVisibleDateRangeCorrected();
}
