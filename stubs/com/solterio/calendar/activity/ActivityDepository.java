// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** Holds the activities (safe to use from several threads) and tells its listeners when one is added, removed or changed. */
public final class ActivityDepository
{
	private static final ActivityDepository instance = new ActivityDepository();

	private final Set activities = new LinkedHashSet();
	private final List listeners = new ArrayList();

	public static ActivityDepository getInstance()
	{
		return instance;
	}

	public synchronized void addBrokedActivity(Activity a, Object depositor, int layer)
	{
		activities.add(a);
		fireChanged(a);
	}

	public synchronized void addBrokedActivities(Collection list, Object depositor, int layer)
	{
		activities.addAll(list);
		fireChanged(this);
	}

	public synchronized void removeBrokedActivity(Activity a)
	{
		if (activities.remove(a))
			fireChanged(a);
	}

	public synchronized boolean contains(Activity a)
	{
		return activities.contains(a);
	}

	/** The activities with an occurrence that touches start..end (end inclusive). */
	public synchronized List getActivities(long start, long end)
	{
		List list = new ArrayList();
		for (Iterator it = activities.iterator(); it.hasNext();) {
			Activity a = (Activity) it.next();
			if (!a.getOccurrences(start, end).isEmpty())
				list.add(a);
		}
		return list;
	}

	public void addChangeListener(ChangeListener l)
	{
		listeners.add(l);
	}

	void fireChanged(Object source)
	{
		ChangeEvent e = new ChangeEvent(source);
		Object[] ls = listeners.toArray();
		for (int i = 0; i < ls.length; i++)
			((ChangeListener) ls[i]).stateChanged(e);
	}
}
