/*
 * Exercises the calendar data layer without any UI: date ranges built from type codes, a weekday
 * recurrence, a three-level category tree with filters, overrides and change events, and a random
 * activity generator. WED anchors the range tests in the default time zone. The categories and
 * overrides are added to the shared CategoryDepository.
 */
package com.solterio.calendar;

import static org.junit.Assert.*;

import com.solterio.calendar.activity.Activity;
import com.solterio.calendar.activity.DefaultActivity;
import com.solterio.calendar.activity.recurrence.ByXXXRuleData;
import com.solterio.calendar.activity.recurrence.RecurrenceRule;
import com.solterio.calendar.category.Category;
import com.solterio.calendar.category.CategoryDepository;
import com.solterio.calendar.category.CategoryFilter;
import com.solterio.util.ActivityHelper;
import com.solterio.util.PropertyKey;
import com.solterio.util.dates.DateRange;
import com.solterio.util.dates.ImmutableDateRange;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.*;

import org.junit.Test;

public class DataLayerTest
{
	private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
	/**
	 * GregorianCalendar months are zero-based, so 11 is December, and 15:30 is read in the default
	 * zone; the day is a Wednesday.
	 */
	private static final long WED = new GregorianCalendar(2026, 11, 16, 15, 30).getTimeInMillis(); // local time

	@Test
	public void rangeTypesAlignToTheirUnitAndEndInclusive()
	{
		// With Locale.UK the week starts on Monday, so the range for WED runs from the Monday
		// before it at 00:00 to the instant before the next Monday.
		ImmutableDateRange week = new ImmutableDateRange(WED, 43, 1, null, Locale.UK);
		Calendar c = ImmutableDateRange.calendar(week.getStartMillis(), null, null);
		assertEquals(Calendar.MONDAY, c.get(Calendar.DAY_OF_WEEK));
		assertEquals(0, c.get(Calendar.HOUR_OF_DAY));
		assertEquals(14, c.get(Calendar.DATE));
		// Ends are inclusive: one millisecond past the end is midnight of the next range's first
		// day.
		c.setTimeInMillis(week.getEndMillis() + 1);
		assertEquals(21, c.get(Calendar.DATE));
		assertEquals(0, c.get(Calendar.HOUR_OF_DAY));

		DateRange month = new DateRange(WED, null, null);
		// The asserts expect the resized range to cover the whole month that holds WED, starting
		// on day 1 and ending at 23:59:59.999 on day 31.
		month.setSize(42, 1, 1001);
		c.setTimeInMillis(month.getStartMillis());
		assertEquals(1, c.get(Calendar.DATE));
		c.setTimeInMillis(month.getEndMillis());
		assertEquals(31, c.get(Calendar.DATE));
		assertEquals(999, c.get(Calendar.MILLISECOND));

		ImmutableDateRange hours = new ImmutableDateRange(WED, 45, 2, null, null);
		// Inclusive end again: two hours give 7,200,000 − 1 = 7,199,999 ms between start and end.
		assertEquals(2 * 3600000L - 1, hours.getEndMillis() - hours.getStartMillis());
		// With true, the given end of 100 is treated as exclusive and stored as 99. With false,
		// 100 is kept as the inclusive end.
		assertEquals(99, new ImmutableDateRange(0, 100, true, UTC, null).getEndMillis());
		assertEquals(100, new ImmutableDateRange(0, 100, false, UTC, null).getEndMillis());
	}

	@Test
	public void weekdayRecurrenceSkipsWeekends()
	{
		// Month 6 is July. The hour from 11:00 to 12:00 is given with true, so its stored end is
		// 11:59:59.999, which the loop checks as 3,599,999 ms.
		Activity a = new DefaultActivity(new ImmutableDateRange(new GregorianCalendar(2006, 6, 4, 11, 0).getTimeInMillis(),
				new GregorianCalendar(2006, 6, 4, 12, 0).getTimeInMillis(), true, null, null), new Long(1));
		RecurrenceRule rule = new RecurrenceRule(6, 1);
		// Five weekday constants limit occurrences to Monday through Friday, so the one-week
		// window below holds exactly five.
		rule.addByXXXRule(new ByXXXRuleData(7, new int[]{Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY}));
		a.setRecurrence(rule);
		ImmutableDateRange week = new ImmutableDateRange(WED, 43, 1, null, Locale.UK);
		// Each occurrence comes back as a long pair holding the start and the inclusive end.
		List occ = a.getOccurrences(week.getStartMillis(), week.getEndMillis());
		assertEquals(5, occ.size());
		Calendar c = Calendar.getInstance();
		for (Iterator it = occ.iterator(); it.hasNext();) {
			long[] o = (long[]) it.next();
			c.setTimeInMillis(o[0]);
			assertEquals(11, c.get(Calendar.HOUR_OF_DAY));
			assertTrue(c.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY);
			// Each occurrence keeps the base activity's length of one hour minus a millisecond.
			assertEquals(3600000L - 1, o[1] - o[0]);
		}
	}

	@Test
	public void categoriesFilterDeepAndOverrideAndReportByKeyName()
	{
		// Leaf "l" sits under mid "m", which sits under top "t".
		Category top = new Category("t", "Top", null), mid = new Category("m", "Mid", "t"), leaf = new Category("l", "Leaf", "m");
		CategoryDepository.addBrokedCategory(top, this, 3);
		CategoryDepository.addBrokedCategory(mid, this, 3);
		CategoryDepository.addBrokedCategory(leaf, this, 3);
		DefaultActivity a = new DefaultActivity(new ImmutableDateRange(), new Long(2));
		a.setCategoryIDs(new Object[]{"l"});
		// With true the top filter accepts an activity tagged only with the leaf two levels down;
		// with false it rejects it.
		assertTrue(new CategoryFilter(top, true, false).accept(a));
		assertFalse(new CategoryFilter(top, false, false).accept(a));
		// An object that carries no category IDs is rejected.
		assertFalse(new CategoryFilter(leaf, true, false).accept("not categorizable"));

		CategoryDepository.setOverride("t", "bg", "paint", "topPaint");
		// The leaf has no override of its own, so the lookup takes the nearest ancestor that has
		// one: top at first, then mid once mid has one.
		assertEquals("topPaint", CategoryDepository.getOverride(new Object[]{"l"}, "bg", "paint"));
		CategoryDepository.setOverride("m", "bg", "paint", "midPaint");
		assertEquals("midPaint", CategoryDepository.getOverride(new Object[]{"l"}, "bg", "paint"));
		// No category in the chain overrides "outline", so the result is null.
		assertNull(CategoryDepository.getOverride(new Object[]{"l"}, "outline", "paint"));

		final List names = new ArrayList();
		CategoryDepository.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) { names.add(e.getPropertyName() + "@" + e.getSource()); }
		});
		PropertyKey key = new PropertyKey("checked");
		// The silent set on the leaf gives no event, and the deep set from top reports only Top
		// and Mid. Events are named by the category's display name, not its ID.
		leaf.setPropertySilent(key, Boolean.TRUE, null);
		top.setPropertyDeep(key, Boolean.TRUE, true, null);
		assertEquals(Arrays.asList(new Object[]{"checked@Top", "checked@Mid"}), names);
		assertTrue(CategoryDepository.getRoot().getChildrenDeep().containsAll(Arrays.asList(new Object[]{top, mid, leaf})));
	}

	@Test
	public void generatedActivitiesKeepTheirBounds()
	{
		ImmutableDateRange range = new ImmutableDateRange(WED, 43, 1, null, null);
		Object[] people = {"p1", "p2"};
		// Per the loop's checks, activities fall inside the range, last between 30 minutes
		// (1,800,000 ms) and 3 hours (10,800,000 ms) in whole half hours, and name one person then
		// one of the keys as their category IDs.
		ArrayList list = ActivityHelper.createActivities(range, new String[]{"x", "y"}, new String[]{"d"}, people,
				new Object[][]{{"k1", "k2"}}, 1800000, 0, 0, 1800000, 10800000, 1000, true, null);
		long[] last = new long[2];
		for (Iterator it = list.iterator(); it.hasNext();) {
			Activity a = (Activity) it.next();
			ImmutableDateRange r = a.getDateRange();
			// The end is inclusive, so adding 1 gives the true length; for example, 11:00 to
			// 11:29:59.999 gives 1,800,000.
			long len = r.getEndMillis() + 1 - r.getStartMillis();
			assertTrue(len >= 1800000 && len <= 10800000 && len % 1800000 == 0);
			assertTrue(r.getStartMillis() >= range.getStartMillis() && r.getEndMillis() <= range.getEndMillis());
			int p = Arrays.asList(people).indexOf(a.getCategoryIDs()[0]);
			// A zero slot marks a person's first activity. After that, each activity must start
			// exactly where that person's previous one ended, so one person's activities are back
			// to back in list order.
			assertTrue(last[p] == 0 || last[p] == r.getStartMillis());
			last[p] = r.getEndMillis() + 1;
			assertTrue(Arrays.asList(new Object[]{"k1", "k2"}).contains(a.getCategoryIDs()[1]));
			assertEquals("d", a.getDescription());
		}
		// Asking for 3 activities with no descriptions and no keys still yields exactly 3.
		assertEquals(3, ActivityHelper.createActivities(range, new String[]{"x"}, null, people, null,
				1800000, 0, 0, 1800000, 10800000, 3, true, null).size());
	}
}
