// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.util;

import com.solterio.calendar.activity.Activity;
import com.solterio.calendar.activity.DefaultActivity;
import com.solterio.util.dates.ImmutableDateRange;

import java.util.ArrayList;
import java.util.Random;

/** Makes sample activities. */
public final class ActivityHelper
{
	private static final Random random = new Random();
	private static long nextId = 1;

	/**
	 * For each of the category ids, a run of activities through the range: each starts a random
	 * gap (minGap..maxGap) after the one before and lasts minLength..maxLength, all rounded to
	 * the unit when round is set. Summaries and descriptions (when given) are picked at random,
	 * and each activity also gets one random id from each of the extra id lists. No more than
	 * maxCount activities are made.
	 */
	public static ArrayList createActivities(ImmutableDateRange range, String[] summaries, String[] descriptions,
			Object[] categoryIds, Object[][] extraCategoryIds, long unit, long minGap, long maxGap,
			long minLength, long maxLength, int maxCount, boolean round, Object source)
	{
		ArrayList list = new ArrayList();
		for (int c = 0; c < categoryIds.length; c++) {
			long t = range.getStartMillis() + between(0, maxGap, unit, round);
			while (list.size() < maxCount) {
				long length = Math.max(between(minLength, maxLength, unit, round), 1);
				if (t + length - 1 > range.getEndMillis())
					break;
				Activity a = new DefaultActivity(new ImmutableDateRange(t, t + length, true, range.getTimeZone(), range.getLocale()), new Long(nextId++));
				a.setSummary(summaries[random.nextInt(summaries.length)]);
				if (descriptions != null)
					a.setDescription(descriptions[random.nextInt(descriptions.length)]);
				Object[] ids = new Object[1 + (extraCategoryIds != null ? extraCategoryIds.length : 0)];
				ids[0] = categoryIds[c];
				for (int i = 1; i < ids.length; i++)
					ids[i] = extraCategoryIds[i - 1][random.nextInt(extraCategoryIds[i - 1].length)];
				a.setCategoryIDs(ids);
				list.add(a);
				t += length + between(minGap, maxGap, unit, round);
			}
		}
		return list;
	}

	private static long between(long min, long max, long unit, boolean round)
	{
		long v = min + (long) (random.nextDouble() * (max - min));
		return round && unit > 0 ? Math.max(min, v / unit * unit) : v;
	}
}
