// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.activity;

import com.solterio.calendar.activity.recurrence.RecurrenceRule;
import com.solterio.calendar.category.Categorizable;
import com.solterio.util.dates.ImmutableDateRange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An entry in the calendar. Every change is reported through ActivityDepository. */
public abstract class Activity implements Categorizable
{
	private final Object id;
	private ImmutableDateRange range;
	private String summary, description;
	private Object[] categoryIDs;
	private Object paintContext;
	private RecurrenceRule recurrence;

	protected Activity(ImmutableDateRange range, Object id)
	{
		this.range = range;
		this.id = id;
	}

	public Object getId()
	{
		return id;
	}

	public ImmutableDateRange getDateRange()
	{
		return range;
	}

	public void setDateRange(ImmutableDateRange range)
	{
		this.range = range;
		changed();
	}

	public String getSummary()
	{
		return summary;
	}

	public void setSummary(String summary)
	{
		this.summary = summary;
		changed();
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
		changed();
	}

	public Object[] getCategoryIDs()
	{
		return categoryIDs;
	}

	public void setCategoryIDs(Object[] ids)
	{
		categoryIDs = ids;
		changed();
	}

	/** Adds the category id, or removes it when the activity has it. */
	public void toggleCategoryID(Object catId)
	{
		List ids = categoryIDs != null ? new ArrayList(Arrays.asList(categoryIDs)) : new ArrayList();
		if (!ids.remove(catId))
			ids.add(catId);
		setCategoryIDs(ids.toArray());
	}

	/** Names the shape it is painted with (see DefaultAShapeProvider); null for the default. */
	public Object getPaintContext()
	{
		return paintContext;
	}

	public void setPaintContext(Object paintContext)
	{
		this.paintContext = paintContext;
		changed();
	}

	public RecurrenceRule getRecurrence()
	{
		return recurrence;
	}

	public void setRecurrence(RecurrenceRule recurrence)
	{
		this.recurrence = recurrence;
		changed();
	}

	/** The start and end (inclusive) of each occurrence that touches start..end. */
	public List getOccurrences(long start, long end)
	{
		if (recurrence != null)
			return recurrence.getOccurrences(range, start, end);
		List list = new ArrayList();
		if (range.overlaps(start, end))
			list.add(new long[] {range.getStartMillis(), range.getEndMillis()});
		return list;
	}

	private void changed()
	{
		ActivityDepository d = ActivityDepository.getInstance();
		if (d.contains(this))
			d.fireChanged(this);
	}
}
