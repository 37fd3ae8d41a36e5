// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.datearea;

import com.solterio.ashape.AShapeUtil;
import com.solterio.ashape.DefaultAShapeProvider;
import com.solterio.ashape.interaction.InteractionEvent;
import com.solterio.ashape.interaction.InteractionListener;
import com.solterio.calendar.activity.Activity;
import com.solterio.calendar.activity.ActivityDepository;
import com.solterio.calendar.activity.renderer.AShapeRenderer;
import com.solterio.calendar.activity.view.ActivityView;
import com.solterio.calendar.grid.DateGrid;
import com.solterio.calendar.grid.GridRow;
import com.solterio.theme.Theme;
import com.solterio.theme.Themes;
import com.solterio.util.KeySequence;
import com.solterio.util.dates.DateChangeEvent;
import com.solterio.util.dates.DateChangeListener;
import com.solterio.util.dates.DateRangeI;
import com.solterio.util.dates.ImmutableDateRange;
import com.solterio.util.dates.MutableDateRange;
import com.solterio.util.filter.Filter;
import com.solterio.util.states.ToolTipProvider;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.MouseInputAdapter;

/**
 * Shows its visible range in the layout its theme names ("DateArea/layout"): "month" (7 day
 * columns by week rows), "days" (a column per day, activities placed by time of day) or
 * "timeline" (time along x). Row filters split it into bands (side by side, or stacked for a
 * timeline), each showing the activities its filter accepts as ActivityView children. Pressing
 * and dragging over empty space selects dates snapped to "Feel/Selection/boundary".
 */
public class DefaultDateArea extends JComponent implements DateArea
{
	static final int HEADER = 18, GUTTER = 30, LINE = 14;

	protected String themeContext;
	private ImmutableDateRange visible, selection, selectableRange;
	private Filter viewFilter;
	private final DateGrid grid = new DateGrid();
	private final List views = new ArrayList();
	private final AShapeRenderer renderer;
	private ToolTipProvider toolTipProvider;
	private KeySequence multiSelectKeys;
	private int selectionType;
	private final Set selected = new HashSet();
	private final List dateListeners = new ArrayList(), moveListeners = new ArrayList(), interactionListeners = new ArrayList();
	private boolean recreatePending;
	private long anchor = -1;

	public DefaultDateArea(String themeContext)
	{
		this.themeContext = themeContext;
		setLayout(null);
		setOpaque(true);
		visible = themeRange(System.currentTimeMillis());
		renderer = new AShapeRenderer(new DefaultAShapeProvider(AShapeUtil.createDefault(isLayout("month") ? 0 : 1)));
		setRowFilters(null);
		ActivityDepository.getInstance().addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e)
			{
				if (!recreatePending) {
					recreatePending = true;
					SwingUtilities.invokeLater(new Runnable() {
						public void run()
						{
							recreatePending = false;
							recreateActivityViews();
						}
					});
				}
			}
		});
		MouseInputAdapter mouse = new MouseInputAdapter() {
			public void mousePressed(MouseEvent e)
			{
				if (e.isPopupTrigger() || !SwingUtilities.isLeftMouseButton(e))
					return;
				selected.clear();
				repaint();
				long t = timeAt(e.getPoint());
				if (selectionType != 1 && getBoundary() != null && (selectableRange == null || selectableRange.overlaps(t, t))) {
					anchor = t;
					setSelection(t, 1);
				}
			}

			public void mouseDragged(MouseEvent e)
			{
				if (anchor >= 0)
					setSelection(timeAt(e.getPoint()), 1);
			}

			public void mouseReleased(MouseEvent e)
			{
				if (anchor >= 0) {
					setSelection(timeAt(e.getPoint()), 2);
					anchor = -1;
				}
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	// ---- theme ----

	public Theme getTheme()
	{
		return Themes.getTheme(themeContext);
	}

	public Object themeValue(String key, Object def)
	{
		Theme t = getTheme();
		return t != null ? t.getValue(key, def) : def;
	}

	private int themeInt(String key, int def)
	{
		return ((Integer) themeValue(key, new Integer(def))).intValue();
	}

	/** The theme's range unit ("DateArea/rangeType" x "DateArea/rangeCount") that holds the time. */
	private ImmutableDateRange themeRange(long t)
	{
		return new ImmutableDateRange(t, themeInt("DateArea/rangeType", ImmutableDateRange.WEEK), themeInt("DateArea/rangeCount", 1), getTimeZone(), getLocale());
	}

	private boolean isLayout(String layout)
	{
		return layout.equals(themeValue("DateArea/layout", "days"));
	}

	private Integer getBoundary()
	{
		return (Integer) themeValue("Feel/Selection/boundary", null);
	}

	public TimeZone getTimeZone()
	{
		return (TimeZone) themeValue("Generic/timeZone", null);
	}

	public Locale getLocale()
	{
		return (Locale) themeValue("Generic/locale", Locale.getDefault());
	}

	public Dimension getPreferredSize()
	{
		return isPreferredSizeSet() ? super.getPreferredSize() : (Dimension) themeValue("Look/preferredSize", new Dimension(400, 300));
	}

	// ---- settings ----

	public AShapeRenderer getActivityViewRenderer()
	{
		return renderer;
	}

	public ToolTipProvider getToolTipProvider()
	{
		return toolTipProvider;
	}

	public void setToolTipProvider(ToolTipProvider p)
	{
		toolTipProvider = p;
		recreateActivityViews();
	}

	public void setMultiSelectKeySequence(KeySequence keys)
	{
		multiSelectKeys = keys;
	}

	/** 1: pressing selects activities only; else pressing empty space also selects dates. */
	public void setSelectionType(int type)
	{
		selectionType = type;
	}

	public void setSelectableRange(ImmutableDateRange range)
	{
		selectableRange = range;
	}

	public void setActivityViewFilter(Filter filter)
	{
		viewFilter = filter;
		recreateActivityViews();
	}

	public void setRowFilters(Filter[] filters)
	{
		List rows = new ArrayList();
		for (int i = 0; i < (filters != null ? filters.length : 1); i++)
			rows.add(new GridRow(filters != null ? filters[i] : null));
		grid.setRows(rows);
		recreateActivityViews();
	}

	public DateGrid getDateGrid()
	{
		return grid;
	}

	// ---- ranges ----

	public ImmutableDateRange getVisibleDateRange()
	{
		return visible;
	}

	public void setVisibleDateRange(DateRangeI r)
	{
		visible = new ImmutableDateRange(r.getStartMillis(), r.getEndMillis(), false, getTimeZone(), getLocale());
		recreateActivityViews();
	}

	public ImmutableDateRange getVisibleDateRangeCorrected()
	{
		if (!isLayout("month"))
			return visible;
		long s = ImmutableDateRange.startOf(visible.getStartMillis(), ImmutableDateRange.MONTH, getTimeZone(), getLocale());
		long e = ImmutableDateRange.startOf(visible.getEndMillis(), ImmutableDateRange.MONTH, getTimeZone(), getLocale());
		return new ImmutableDateRange(s, ImmutableDateRange.add(e, ImmutableDateRange.MONTH, 1, getTimeZone(), getLocale()), true, getTimeZone(), getLocale());
	}

	/** Shows the theme's range unit that holds the range, unless the range shows already. */
	public void scrollToShowRange(DateRangeI range, float fracX, float fracY)
	{
		ImmutableDateRange v = getVisibleDateRangeCorrected();
		if (range.getStartMillis() < v.getStartMillis() || range.getEndMillis() > v.getEndMillis())
			setVisibleDateRange(themeRange(range.getStartMillis()));
	}

	public ImmutableDateRange getDateRangeSelection()
	{
		return selection;
	}

	/** Sets the selection, telling the listeners with the type when fire is set. */
	public void setDateRangeSelection(ImmutableDateRange range, int type, boolean fire)
	{
		selection = range;
		repaint();
		if (fire) {
			Object[] ls = dateListeners.toArray();
			for (int i = 0; i < ls.length; i++)
				((DateChangeListener) ls[i]).dateRangeChanged(new DateChangeEvent(this, type, range));
		}
	}

	private void setSelection(long t, int type)
	{
		if (selectableRange != null)
			t = Math.max(selectableRange.getStartMillis(), Math.min(selectableRange.getEndMillis(), t));
		int b = getBoundary().intValue();
		long s = ImmutableDateRange.startOf(Math.min(anchor, t), b, getTimeZone(), getLocale());
		long e = ImmutableDateRange.add(ImmutableDateRange.startOf(Math.max(anchor, t), b, getTimeZone(), getLocale()), b, 1, getTimeZone(), getLocale());
		setDateRangeSelection(new ImmutableDateRange(s, e, true, getTimeZone(), getLocale()), type, true);
	}

	/** The hour that holds the time at the point. */
	public MutableDateRange getDateRangeForPoint(Point p, boolean b1, boolean b2, boolean b3)
	{
		return new MutableDateRange(new ImmutableDateRange(timeAt(p), ImmutableDateRange.HOUR, 1, getTimeZone(), getLocale()));
	}

	// ---- listeners ----

	public void addDateChangeListener(DateChangeListener l)
	{
		dateListeners.add(l);
	}

	public void addDateChangeListener(DateChangeListener l, boolean weak)
	{
		dateListeners.add(l);
	}

	public void addActivityMoveListener(ActivityMoveListener l)
	{
		moveListeners.add(l);
	}

	public void addInteractionListener(InteractionListener l)
	{
		interactionListeners.add(l);
	}

	public void fireInteraction(InteractionEvent e)
	{
		Object[] ls = interactionListeners.toArray();
		for (int i = 0; i < ls.length; i++)
			((InteractionListener) ls[i]).interactionOccured(e);
	}

	// ---- activities ----

	public boolean isSelected(Activity a)
	{
		return selected.contains(a);
	}

	/** Selects the activity; with the multi-select keys held it is added to the selection. */
	public void selectActivity(Activity a, InputEvent e)
	{
		if (multiSelectKeys == null || !multiSelectKeys.isPressed(e))
			selected.clear();
		selected.add(a);
		repaint();
	}

	/** Moves the activity by the time between the two points and tells the move listeners. */
	public void moveActivity(Activity a, Point from, MouseEvent e)
	{
		long unit = isLayout("month") ? 86400000L : 900000L;
		long delta = Math.round((timeAt(e.getPoint()) - timeAt(from)) / (double) unit) * unit;
		ImmutableDateRange r = a.getDateRange();
		if (delta != 0)
			a.setDateRange(new ImmutableDateRange(r.getStartMillis() + delta, r.getEndMillis() + delta, false, r.getTimeZone(), r.getLocale()));
		Object[] ls = moveListeners.toArray();
		for (int i = 0; i < ls.length; i++)
			((ActivityMoveListener) ls[i]).activityMoved(new ActivityMoveEvent(this, a, e));
		doLayout();
	}

	/** Makes a view for each day part of each occurrence in each row that the filters accept (under the tree lock, as the demo builds off the event thread). */
	public void recreateActivityViews()
	{
		synchronized (getTreeLock()) {
			removeAll();
			views.clear();
			if (((Boolean) themeValue("DateArea/showActivities", Boolean.TRUE)).booleanValue()) {
				long[] days = getDays();
				long s = days.length > 0 ? days[0] : visible.getStartMillis(), e = days.length > 0 ? days[days.length - 1] - 1 : visible.getEndMillis();
				long[] parts = days.length > 1 ? days : new long[] {Long.MIN_VALUE, Long.MAX_VALUE};
				for (Iterator it = ActivityDepository.getInstance().getActivities(s, e).iterator(); it.hasNext();) {
					Activity a = (Activity) it.next();
					if (viewFilter != null && !viewFilter.accept(a))
						continue;
					for (Iterator rit = grid.getRows().iterator(); rit.hasNext();) {
						GridRow row = (GridRow) rit.next();
						if (row.getFilter() != null && !row.getFilter().accept(a))
							continue;
						for (Iterator oit = a.getOccurrences(s, e).iterator(); oit.hasNext();) {
							long[] o = (long[]) oit.next();
							for (int d = 0; d < parts.length - 1; d++) {
								if (o[0] >= parts[d + 1] || Math.max(o[0], o[1]) < parts[d])
									continue;
								ActivityView v = new ActivityView(this, a, Math.max(o[0], parts[d]), Math.min(o[1], parts[d + 1] - 1), row);
								views.add(v);
								add(v);
							}
						}
					}
				}
			}
			Collections.sort(views, new Comparator() {
				public int compare(Object a, Object b)
				{
					long d = ((ActivityView) a).getStartMillis() - ((ActivityView) b).getStartMillis();
					return d < 0 ? -1 : d > 0 ? 1 : 0;
				}
			});
			doLayout();
			revalidate();
			repaint();
		}
	}

	// ---- geometry ----

	/** The starts of the days shown plus the end of the last (days: the visible days; month: whole weeks); empty for a timeline. */
	long[] getDays()
	{
		if (isLayout("timeline"))
			return new long[0];
		ImmutableDateRange r = getVisibleDateRangeCorrected();
		long s = ImmutableDateRange.startOf(r.getStartMillis(), isLayout("month") ? ImmutableDateRange.WEEK : ImmutableDateRange.DAY, getTimeZone(), getLocale());
		List list = new ArrayList();
		Calendar c = ImmutableDateRange.calendar(s, getTimeZone(), getLocale());
		while (c.getTimeInMillis() <= r.getEndMillis() || isLayout("month") && list.size() % 7 != 0) {
			list.add(new Long(c.getTimeInMillis()));
			c.add(Calendar.DATE, 1);
		}
		long[] days = new long[list.size() + 1];
		for (int i = 0; i < list.size(); i++)
			days[i] = ((Long) list.get(i)).longValue();
		days[list.size()] = c.getTimeInMillis();
		return days;
	}

	/** The cell of day i of the days in a row's bounds. */
	Rectangle cellRect(Rectangle r, int i, int dayCount)
	{
		if (isLayout("month")) {
			int weeks = Math.max(1, dayCount / 7);
			return new Rectangle(r.x + (i % 7) * r.width / 7, r.y + (i / 7) * r.height / weeks, r.width / 7, r.height / weeks);
		}
		return new Rectangle(r.x + i * r.width / dayCount, r.y, (i + 1) * r.width / dayCount - i * r.width / dayCount, r.height);
	}

	/** The time at the point, in the row nearest to it. */
	public long timeAt(Point p)
	{
		GridRow row = grid.getRowAt(isLayout("timeline") ? 0 : 1, p, Integer.MAX_VALUE - 1);
		Rectangle r = row.getBounds();
		if (isLayout("timeline")) {
			double f = Math.max(0, Math.min(1, (p.x - r.x) / (double) Math.max(1, r.width)));
			return visible.getStartMillis() + (long) (f * (visible.getEndMillis() - visible.getStartMillis()));
		}
		long[] days = getDays();
		int n = days.length - 1, i;
		if (isLayout("month")) {
			int weeks = Math.max(1, n / 7);
			i = clamp((p.y - r.y) * weeks / Math.max(1, r.height), weeks - 1) * 7 + clamp((p.x - r.x) * 7 / Math.max(1, r.width), 6);
			return days[i];
		}
		i = clamp((p.x - r.x) * n / Math.max(1, r.width), n - 1);
		double f = Math.max(0, Math.min(1, (p.y - r.y) / (double) Math.max(1, r.height)));
		return days[i] + Math.min(days[i + 1] - days[i] - 1, (long) (f * (days[i + 1] - days[i])));
	}

	private static int clamp(int v, int max)
	{
		return Math.max(0, Math.min(max, v));
	}

	public void doLayout()
	{
		synchronized (getTreeLock()) {
			boolean timeline = isLayout("timeline"), month = isLayout("month");
			int n = grid.getRows().size(), x0 = isLayout("days") ? GUTTER : 0, w = getWidth() - x0, h = getHeight() - HEADER;
			for (int i = 0; i < n; i++) {
				GridRow row = (GridRow) grid.getRows().get(i);
				if (timeline)
					row.setBounds(0, HEADER + i * h / n, getWidth(), (i + 1) * h / n - i * h / n);
				else
					row.setBounds(x0 + i * w / n, HEADER, (i + 1) * w / n - i * w / n, h);
			}
			long[] days = getDays();
			Map lanes = new HashMap();
			Rectangle[] rects = new Rectangle[views.size()];
			int[] lane = new int[views.size()];
			String[] keys = new String[views.size()];
			for (int i = 0; i < views.size(); i++) {
				ActivityView v = (ActivityView) views.get(i);
				Rectangle r = v.getRow().getBounds();
				long s = v.getStartMillis(), e = v.getEndMillis() + 1;
				if (timeline) {
					long vs = visible.getStartMillis(), len = visible.getEndMillis() + 1 - vs;
					int x1 = r.x + (int) ((Math.max(s, vs) - vs) * r.width / len), x2 = r.x + (int) ((Math.min(e, vs + len) - vs) * r.width / len);
					rects[i] = new Rectangle(x1, r.y + 2, x2 - x1, r.height - 4);
					continue;
				}
				int d = 0;
				while (d < days.length - 2 && days[d + 1] <= s)
					d++;
				Rectangle c = cellRect(r, d, days.length - 1);
				keys[i] = grid.getRows().indexOf(v.getRow()) + "/" + d;
				List ends = (List) lanes.get(keys[i]);
				if (ends == null)
					lanes.put(keys[i], ends = new ArrayList());
				if (month) {
					lane[i] = ends.size();
					ends.add(null);
					rects[i] = new Rectangle(c.x + 2, c.y + LINE + lane[i] * LINE, c.width - 4, LINE - 1);
					if (rects[i].y + LINE > c.y + c.height)
						rects[i].height = 0;
					continue;
				}
				long dl = days[d + 1] - days[d];
				int y1 = c.y + (int) ((Math.max(s, days[d]) - days[d]) * c.height / dl), y2 = c.y + (int) ((Math.min(e, days[d + 1]) - days[d]) * c.height / dl);
				rects[i] = new Rectangle(c.x + 1, y1, c.width - 3, Math.max(y2 - y1, 4));
				for (lane[i] = 0; lane[i] < ends.size() && ((Long) ends.get(lane[i])).longValue() > s; lane[i]++)
					;
				if (lane[i] == ends.size())
					ends.add(null);
				ends.set(lane[i], new Long(e));
			}
			for (int i = 0; i < views.size(); i++) {
				ActivityView v = (ActivityView) views.get(i);
				Rectangle r = rects[i];
				if (!timeline && !month) {
					int lw = r.width / ((List) lanes.get(keys[i])).size();
					r.x += lane[i] * lw;
					r.width = lw;
				}
				Insets pad = v.getShape().getRepaintPadding();
				v.setBounds(r.x - pad.left, r.y - pad.top, r.width + pad.left + pad.right, r.height + pad.top + pad.bottom);
				v.setVisible(r.width > 0 && r.height > 0);
			}
		}
	}

	// ---- painting ----

	protected void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;
		Color grid = (Color) themeValue("Look/gridLine", new Color(220, 220, 225));
		Color fg = (Color) themeValue("Look/headerForeground", Color.DARK_GRAY);
		g2.setColor((Color) themeValue("Look/background", Color.WHITE));
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.setColor((Color) themeValue("Look/headerBackground", new Color(235, 235, 240)));
		g2.fillRect(0, 0, getWidth(), HEADER);
		g2.setFont((Font) themeValue("Look/font", new Font("SansSerif", Font.PLAIN, 10)));
		int asc = g2.getFontMetrics().getAscent();
		long[] days = getDays();
		int n = days.length - 1;
		ImmutableDateRange corrected = getVisibleDateRangeCorrected();
		for (Iterator it = this.grid.getRows().iterator(); it.hasNext();) {
			Rectangle r = ((GridRow) it.next()).getBounds();
			g2.setColor(grid);
			g2.drawRect(r.x, r.y, r.width - 1, r.height - 1);
			if (isLayout("timeline")) {
				long vs = visible.getStartMillis(), len = visible.getEndMillis() + 1 - vs;
				int step = Math.max(1, (int) Math.ceil(40.0 / (r.width * 3600000.0 / len)));
				for (long t = vs; t < vs + len; t += 3600000L * step) {
					int x = r.x + (int) ((t - vs) * r.width / len);
					g2.setColor(grid);
					g2.drawLine(x, r.y, x, r.y + r.height);
					g2.setColor(fg);
					g2.drawString(format("HH:mm", t), x + 2, asc + 3);
				}
				continue;
			}
			for (int i = 0; i < n; i++) {
				Rectangle c = cellRect(r, i, n);
				boolean inSel = selection != null && selection.overlaps(days[i], days[i + 1] - 1);
				if (inSel || !corrected.overlaps(days[i], days[i + 1] - 1)) {
					g2.setColor(inSel ? (Color) themeValue("Look/selection", new Color(255, 220, 120)) : (Color) themeValue("Look/otherMonth", new Color(245, 245, 245)));
					g2.fillRect(c.x, c.y, c.width, c.height);
				}
				g2.setColor(grid);
				g2.drawRect(c.x, c.y, c.width, c.height);
				g2.setColor(fg);
				if (isLayout("month")) {
					g2.drawString(format("d", days[i]), c.x + 2, c.y + asc + 1);
					if (i < 7)
						g2.drawString(format("EEE", days[i]), c.x + 2, asc + 3);
				} else {
					g2.drawString(format(c.width > 60 ? "EEE d MMM" : "d", days[i]), c.x + 2, asc + 3);
					for (int hr = 1; hr < 24; hr++) {
						int y = c.y + hr * c.height / 24;
						g2.setColor(grid);
						g2.drawLine(c.x, y, c.x + c.width, y);
						g2.setColor(grid.darker().darker());
						if (i == 0 && r.x == GUTTER && c.height > 24 * 10)
							g2.drawString((hr < 10 ? "0" : "") + hr + ":00", 2, y + asc / 2);
					}
				}
			}
		}
	}

	private String format(String pattern, long t)
	{
		SimpleDateFormat f = new SimpleDateFormat(pattern, getLocale());
		if (getTimeZone() != null)
			f.setTimeZone(getTimeZone());
		return f.format(new Date(t));
	}
}
