/*
 * Drives the demo through its real Swing panels. The class starts the demo once as a program, then
 * each test works on one tab (main calendar, browser, TV schedule, components) with synthetic
 * mouse events, button clicks and scripted dialog answers, and checks ranges, rows, texts and
 * printed pages. A JUnit rule runs each test body on the event dispatch thread, and flush lets
 * queued events run between steps. All tests share the one frame and the shared activity and
 * category depositories, so edits or removals made by one test stay for the tests after it.
 */
package com.solterio.demo.demoapp;

import static org.junit.Assert.*;

import com.solterio.ashape.AShapeUtil;
import com.solterio.ashape.interaction.InteractionEvent;
import com.solterio.ashape.interaction.MouseKeyInteractor;
import com.solterio.beans.CategoryTreeBean;
import com.solterio.calendar.activity.Activity;
import com.solterio.calendar.activity.ActivityDepository;
import com.solterio.calendar.activity.view.ActivityView;
import com.solterio.calendar.category.Category;
import com.solterio.calendar.category.CategoryDepository;
import com.solterio.calendar.datearea.ActivityMoveEvent;
import com.solterio.calendar.datearea.DefaultDateArea;
import com.solterio.calendar.grid.GridRow;
import com.solterio.calendar.spinner.ComboDateSpinner;
import com.solterio.calendar.spinner.SlimDateSpinner;
import com.solterio.util.command.DefaultCommand;
import com.solterio.util.dates.ImmutableDateRange;

import java.awt.*;
import java.awt.event.*;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;
import java.util.List;

import javax.swing.*;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/** What the demo does, through its own panels as Demo.start() builds them. */
public class DemoPanelsTest
{
	/**
	 * The window opened by Demo.start(), taken as the last entry of Frame.getFrames().
	 */
	static JFrame frame;
	/**
	 * Tab 0 is the main demo panel, 1 the browser, 2 the TV schedule and 3 the components panel,
	 * as the casts in the tests expect.
	 */
	static JTabbedPane tabs;

	@BeforeClass
	public static void startAsProgram() throws Exception
	{
		// MouseEvent's class set-up takes the AWT lock: done before any window shows, it cannot
		// wait on the X event thread, which may be initialising the same class.
		new MouseEvent(new JPanel(), MouseEvent.MOUSE_MOVED, 0, 0, 0, 0, 0, false);
		// Starting without init opens the demo in its own frame; the applet test below shows that
		// init before start opens none.
		new Demo().start();
		frame = (JFrame) Frame.getFrames()[Frame.getFrames().length - 1];
		tabs = (JTabbedPane) frame.getContentPane().getComponent(0);
		// Lets the layout and any calls queued during start finish before the first test looks at
		// the panels.
		flush();
	}

	/** Test bodies run on the event thread, as Swing code should. */
	@Rule
	public TestRule onEventThread = new TestRule() {
		public Statement apply(final Statement base, Description d)
		{
			return new Statement() {
				public void evaluate() throws Throwable
				{
					// A one-slot array lets the inner Runnable hand a throwable back to the
					// enclosing method.
					final Throwable[] error = new Throwable[1];
					// invokeAndWait blocks the JUnit thread until the body has run, and would wrap
					// any exception in an InvocationTargetException. Catching it here keeps the
					// assertion error as it was for the report.
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run()
						{
							try {
								base.evaluate();
							} catch (Throwable t) {
								error[0] = t;
							}
						}
					});
					if (error[0] != null)
						throw error[0];
				}
			};
		}
	};

	/** Lets the events queued so far run. */
	static void flush()
	{
		// enter() keeps dispatching events while it waits, so calling flush from a test body on
		// the event thread does not deadlock it.
		final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		// The exit request is queued behind every event already posted, so the loop ends only
		// after those have run; events posted later may still be waiting.
		SwingUtilities.invokeLater(new Runnable() { public void run() { loop.exit(); } });
		loop.enter();
	}

	/**
	 * Every child of a date area; callers cast each one to ActivityView.
	 */
	static List views(DefaultDateArea da)
	{
		List list = new ArrayList();
		for (int i = 0; i < da.getComponentCount(); i++)
			list.add(da.getComponent(i));
		return list;
	}

	/**
	 * Gives null when the activity has no view, for example after it has been removed.
	 */
	static ActivityView viewOf(DefaultDateArea da, Activity a)
	{
		for (Iterator it = views(da).iterator(); it.hasNext();) {
			ActivityView v = (ActivityView) it.next();
			if (v.getModel() == a)
				return v;
		}
		return null;
	}

	static void mouse(Component c, int id, int x, int y, int clicks, int modifiers)
	{
		// Always button 1, with its down mask added to the given modifiers. dispatchEvent delivers
		// the event at once on the calling thread, not through the queue.
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), modifiers | InputEvent.BUTTON1_DOWN_MASK, x, y, clicks, false, MouseEvent.BUTTON1));
	}

	/**
	 * Answers the next input dialog with the text, or cancels it when text is null; a dialog with
	 * no option pane gets its button of that text pressed.
	 */
	static void answerDialog(final String text)
	{
		// Polls every 50 ms, since the modal dialog only shows after the caller triggers it; the
		// timer keeps firing inside the dialog's own event loop.
		final javax.swing.Timer t = new javax.swing.Timer(50, null);
		t.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				Window[] ws = Window.getWindows();
				for (int i = 0; i < ws.length; i++) {
					// Only windows that are showing are searched, and an option pane takes
					// precedence over plain dialog buttons.
					List panes = ws[i].isShowing() ? findAll(ws[i], JOptionPane.class) : new ArrayList();
					List buttons = ws[i] instanceof Dialog && ws[i].isShowing() ? findAll(ws[i], JButton.class) : new ArrayList();
					if (!panes.isEmpty()) {
						JOptionPane pane = (JOptionPane) panes.get(0);
						if (text != null)
							pane.setInputValue(text);
						// Setting the value closes the option pane: OK with the entered text, or
						// CANCEL when text is null.
						pane.setValue(new Integer(text != null ? JOptionPane.OK_OPTION : JOptionPane.CANCEL_OPTION));
						// Stopped so that a later dialog is not answered by this call.
						t.stop();
					} else {
						for (int j = 0; j < buttons.size(); j++) {
							if (((JButton) buttons.get(j)).getText().equals(text)) {
								// The timer stops before the click, so a dialog that the click
								// opens is not answered by this call.
								t.stop();
								((JButton) buttons.get(j)).doClick();
							}
						}
					}
				}
			}
		});
		t.start();
	}

	DemoAppPanel app()
	{
		return (DemoAppPanel) tabs.getComponentAt(0);
	}

	/**
	 * Clicks every toolbar component with that name; an unknown name does nothing.
	 */
	void press(String buttonName)
	{
		Component[] cs = app().toolBar.getComponents();
		for (int i = 0; i < cs.length; i++) {
			if (buttonName.equals(cs[i].getName()))
				((JButton) cs[i]).doClick();
		}
	}

	@Test
	public void startsAsAProgramWindow()
	{
		// Checks the frame's size, that closing it exits, and the four tabs with an icon each.
		assertEquals(new Dimension(1020, 700), frame.getSize());
		assertEquals(JFrame.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
		assertEquals(4, tabs.getTabCount());
		assertEquals("Components", tabs.getTitleAt(3));
		for (int i = 0; i < 4; i++)
			assertNotNull(tabs.getIconAt(i));
	}

	@Test
	public void startsAsAnAppletWithoutAFrame()
	{
		// Snapshot of the frames that exist before; containsAll later proves that the applet path
		// opened no new frame.
		List frames = Arrays.asList(Frame.getFrames());
		Demo applet = new Demo();
		applet.init();
		applet.start();
		assertTrue(frames.containsAll(Arrays.asList(Frame.getFrames())));
		assertEquals(4, ((JTabbedPane) applet.getContentPane().getComponent(0)).getTabCount());
	}

	@Test
	public void viewButtonsAndMiniCalendarSetTheMainRange() throws Exception
	{
		DefaultDateArea main = app().mainDateArea.getDateArea(), mini = app().miniDateArea.getDateArea();
		// The Month button makes the mini selection run from day 1 to the instant before day 1 of
		// the next month, and the main area starts on the same day.
		press("Month");
		ImmutableDateRange sel = mini.getDateRangeSelection();
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(sel.getStartMillis());
		assertEquals(1, c.get(Calendar.DATE));
		c.setTimeInMillis(sel.getEndMillis() + 1);
		assertEquals(1, c.get(Calendar.DATE));
		assertEquals(sel.getStartMillis(), main.getVisibleDateRangeCorrected().getStartMillis());

		press("Day5");
		sel = mini.getDateRangeSelection();
		// Rounding the span in days keeps the count at 5 even if a one-hour clock change falls
		// inside it.
		assertEquals(5, Math.round((sel.getEndMillis() + 1 - sel.getStartMillis()) / 86400000.0));
		assertEquals(sel.getEndMillis(), main.getVisibleDateRange().getEndMillis());

		// an activity from 23:30 to 01:00 shows in both days' columns, the second part from 00:00
		long midnight = sel.getStartMillis() + 86400000L;
		// Starts 30 minutes before the second day's midnight and ends an hour after it; true
		// stores the end one millisecond early.
		Activity late = new com.solterio.calendar.activity.DefaultActivity(new ImmutableDateRange(midnight - 1800000L, midnight + 3600000L, true, null, null), new Long(77));
		late.setCategoryIDs(new Object[] { Demo.CATEGORIES[0] });
		// Added to the shared depository; the flush lets the date area build its views before they
		// are read.
		ActivityDepository.getInstance().addBrokedActivity(late, this, 3);
		flush();
		List parts = new ArrayList();
		for (Iterator it = views(main).iterator(); it.hasNext();) {
			ActivityView v = (ActivityView) it.next();
			if (v.getModel() == late)
				parts.add(new Long(v.getStartMillis()));
		}
		// Removed before the assert, so a failure does not leave the activity in later tests.
		ActivityDepository.getInstance().removeBrokedActivity(late);
		// The activity shows as two views: one from 23:30 and one split off at 00:00 of the next
		// day.
		assertEquals(Arrays.asList(new Long[] { new Long(midnight - 1800000L), new Long(midnight) }), parts);

		// dragging over the mini calendar selects whole days, reported as type 1 then 2
		mini.setSize(210, 200);
		// Lays out the cells at the new size so that the mouse coordinates below land on them.
		mini.doLayout();
		mouse(mini, MouseEvent.MOUSE_PRESSED, 45, 60, 1, 0);
		mouse(mini, MouseEvent.MOUSE_DRAGGED, 130, 60, 1, 0);
		mouse(mini, MouseEvent.MOUSE_RELEASED, 130, 60, 1, 0);
		sel = mini.getDateRangeSelection();
		c.setTimeInMillis(sel.getStartMillis());
		assertEquals(0, c.get(Calendar.HOUR_OF_DAY) + c.get(Calendar.MINUTE));
		// Pressing at x 45 and releasing at x 130 on the same row is expected to select four whole
		// days from midnight, and the main area then shows exactly that selection.
		assertEquals(4, Math.round((sel.getEndMillis() + 1 - sel.getStartMillis()) / 86400000.0));
		assertEquals(sel.getStartMillis(), main.getVisibleDateRange().getStartMillis());
		assertEquals(sel.getEndMillis(), main.getVisibleDateRange().getEndMillis());
	}

	@Test
	public void treeTicksHideAndNamesMakeRows() throws Exception
	{
		DemoAppPanel p = app();
		CategoryTreeBean tree = p.categoryTree;
		DefaultDateArea main = p.mainDateArea.getDateArea();
		// Sets a five-unit visible range from now, so that activities exist to hide and to drop.
		main.setVisibleDateRange(new ImmutableDateRange(System.currentTimeMillis(), 43, 5, null, null));
		Category mark = CategoryDepository.getCategory(Demo.CATEGORIES[0]), susan = CategoryDepository.getCategory(Demo.CATEGORIES[1]);
		tree.setSize(200, 400);
		// Row 1 is Mark and row 2 is Susan; the loop checks that no row is named "My Schedule".
		Rectangle markRow = tree.getPathBounds(tree.getPathForRow(1)), susanRow = tree.getPathBounds(tree.getPathForRow(2));
		assertEquals("Mark", tree.getPathForRow(1).getLastPathComponent().toString());
		for (int i = 0; i < tree.getRowCount(); i++)
			assertFalse("My Schedule".equals(tree.getPathForRow(i).getLastPathComponent().toString()));

		// A press 5 px into a row hits its tick box, which hides Mark's activities; the second
		// press ticks it again.
		mouse(tree, MouseEvent.MOUSE_PRESSED, markRow.x + 5, markRow.y + 5, 1, 0);
		for (Iterator it = views(main).iterator(); it.hasNext();)
			assertFalse(Arrays.asList(((ActivityView) it.next()).getCategoryIDs()).contains(mark.getId()));
		mouse(tree, MouseEvent.MOUSE_PRESSED, markRow.x + 5, markRow.y + 5, 1, 0);

		// A press 40 px in hits the name, which leaves one grid row and no component to the north
		// of the container.
		mouse(tree, MouseEvent.MOUSE_PRESSED, markRow.x + 40, markRow.y + 5, 1, 0);
		assertEquals(1, main.getDateGrid().getRows().size());
		assertNull(((java.awt.BorderLayout) p.mainDateArea.getLayout()).getLayoutComponent(BorderLayout.NORTH));
		// With Shift held, Susan's row is added as a second grid row, and a component appears to
		// the north.
		mouse(tree, MouseEvent.MOUSE_PRESSED, susanRow.x + 40, susanRow.y + 5, 1, InputEvent.SHIFT_DOWN_MASK);
		assertEquals(2, main.getDateGrid().getRows().size());
		assertEquals("Susan", ((GridRow) main.getDateGrid().getRows().get(1)).getName());
		assertNotNull(((java.awt.BorderLayout) p.mainDateArea.getLayout()).getLayoutComponent(BorderLayout.NORTH));

		// dropping Mark's activity in Susan's row makes it hers
		p.mainDateArea.setSize(800, 500);
		// Validation gives the grid rows bounds, so the drop point below lies inside a row.
		p.mainDateArea.validate();
		Activity a = ((ActivityView) views(main).get(0)).getModel();
		Object[] before = a.getCategoryIDs();
		// Whoever owns the first view, the target is the other person's row: index 1 when the
		// owner is Mark, otherwise 0.
		Rectangle other = ((GridRow) main.getDateGrid().getRows().get(before[0].equals(mark.getId()) ? 1 : 0)).getBounds();
		// The move listener is called directly, with a release 10 px right of and 50 px below the
		// target row's corner, in place of a real drag.
		new CategoryMoveListener(p).activityMoved(new ActivityMoveEvent(main, a,
				new MouseEvent(main, MouseEvent.MOUSE_RELEASED, 0, 0, other.x + 10, other.y + 50, 1, false)));
		assertEquals(before[0].equals(mark.getId()) ? susan.getId() : mark.getId(), a.getCategoryIDs()[0]);

		mouse(tree, MouseEvent.MOUSE_PRESSED, markRow.x + 40, markRow.y + 5, 1, 0);
		mouse(tree, MouseEvent.MOUSE_PRESSED, markRow.x + 40, markRow.y + 5, 1, 0);
		assertEquals(1, main.getDateGrid().getRows().size());
		// A second click on Mark's name goes back to one row, with no filter on it.
		assertNull(((GridRow) main.getDateGrid().getRows().get(0)).getFilter());
	}

	@Test
	public void activityInfoMenuAndEditing() throws Exception
	{
		DemoAppPanel p = app();
		DefaultDateArea main = p.mainDateArea.getDateArea();
		Activity a = ((ActivityView) views(main).get(0)).getModel();
		ActivityInteractionListener l = new ActivityInteractionListener(p, main);
		// Sends the FIRE command with "mouseEntered", as a shape event would, which writes the
		// summary into the description area.
		l.interactionOccured(new InteractionEvent(new MouseKeyInteractor(viewOf(main, a)), new DefaultCommand(AShapeUtil.FIRE, null, "mouseEntered", null), null));
		assertTrue(p.descriptionArea.getText().contains("The summary is: " + a.getSummary()));
		JToolTip tip = new JToolTip();
		// The provider returns 1 and sets the tip to the summary behind an "<html>" prefix.
		assertEquals(1, new ActivityToolTipProvider(p).configureToolTip(tip, new MouseEvent(main, MouseEvent.MOUSE_MOVED, 0, 0, 1, 1, 0, false), viewOf(main, a)));
		assertEquals("<html>" + a.getSummary(), tip.getTipText());

		// The answer is scheduled before the double click opens the input dialog; the timer then
		// fills it in.
		answerDialog("New summary");
		viewOf(main, a).dispatchEvent(new MouseEvent(viewOf(main, a), MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK, 2, 2, 2, false, MouseEvent.BUTTON1));
		assertEquals("New summary", a.getSummary());
		// A cancelled edit leaves the summary as it was.
		answerDialog(null);
		viewOf(main, a).dispatchEvent(new MouseEvent(viewOf(main, a), MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON1_DOWN_MASK, 2, 2, 2, false, MouseEvent.BUTTON1));
		assertEquals("New summary", a.getSummary());

		new ChangeShapeAction(l, viewOf(main, a)).actionPerformed(null);
		// After the change, the view no longer shares the renderer's default shape object.
		assertNotSame(main.getActivityViewRenderer().getShapeProvider().getShape(null), viewOf(main, a).getShape());
		new RemoveActivityAction(l, viewOf(main, a)).actionPerformed(null);
		assertFalse(ActivityDepository.getInstance().contains(a));
		flush();
		// Removing takes the activity out of the depository, and after a flush its view is gone
		// too.
		assertNull(viewOf(main, a));

		int count = views(main).size();
		PopupMenuMouseAdapter popup = new PopupMenuMouseAdapter(p, main);
		answerDialog(null);
		// Cancelling the new-activity dialog adds no view.
		new NewActivityAction(popup, new Point(400, 200)).actionPerformed(null);
		flush();
		assertEquals(count, views(main).size());
		answerDialog("Dentist");
		// Named "Dentist", the new activity takes the first demo category and starts at the slot
		// under point (400, 200).
		new NewActivityAction(popup, new Point(400, 200)).actionPerformed(null);
		flush();
		ActivityView added = null;
		for (Iterator it = views(main).iterator(); it.hasNext();) {
			ActivityView v = (ActivityView) it.next();
			if ("Dentist".equals(v.getModel().getSummary()))
				added = v;
		}
		assertEquals(Demo.CATEGORIES[0], added.getCategoryIDs()[0]);
		assertEquals(main.getDateRangeForPoint(new Point(400, 200), false, true, true).getStartMillis(), added.getStartMillis());
		// It lasts two hours, stored as 7,199,999 ms because the end is inclusive.
		assertEquals(2 * 3600000L - 1, added.getEndMillis() - added.getStartMillis());
	}

	@Test
	public void printPreviewLaysOutAndPrintsPages() throws Exception
	{
		PrintPreviewFrame f = new PrintPreviewFrame();
		f.setPreviewContainer(app().mainDateArea);
		assertEquals("Calendar Print Preview - example", f.getTitle());
		// Fixes 2 pages across and 3 down, 6 in all, so page indices 0 to 5 exist and index 6 does
		// not.
		f.pagesXBox.doClick();
		f.pagesXSpinner.setValue(new Integer(2));
		f.pagesYBox.doClick();
		f.pagesYSpinner.setValue(new Integer(3));
		PageFormat pf = new PageFormat();
		BufferedImage img = new BufferedImage(700, 800, BufferedImage.TYPE_INT_RGB);
		assertEquals(Printable.PAGE_EXISTS, app().mainDateArea.print(img.createGraphics(), pf, 5));
		assertEquals(Printable.NO_SUCH_PAGE, app().mainDateArea.print(img.createGraphics(), pf, 6));
		// Freeing the height and asking for an aspect ratio of 0.5 keeps 2 pages across and gives
		// at least 3 down.
		f.pagesYBox.doClick();
		f.aspectRatioBox.doClick();
		f.aspectRatioSpinner.setValue(new Double(0.5));
		int[] n = app().mainDateArea.getPageCounts(pf);
		assertEquals(2, n[0]);
		assertTrue(n[1] >= 3);

		// Printed as previewed: Letter landscape with 36 pt margins gives 2 x 6 pages, the default
		// portrait page 2 x 3.
		File out = new File("target/test-print.ps");
		// The asserts below read the printed output from this file.
		System.setProperty("fileprinter.file", out.getPath());
		f.landscapeBox.doClick();
		// Answers the print dialog by pressing its "Print" button.
		answerDialog("Print");
		f.printButton.doClick();
		f.dispose();
		assertTrue(out.length() > 1000);
		String ps = new String(java.nio.file.Files.readAllBytes(out.toPath()), "ISO-8859-1");
		// Counts the PostScript "%%Page: " comments that start a line; splitting gives one piece
		// more than there are matches.
		assertEquals(12, ps.split("\n%%Page: ").length - 1);
	}

	@Test
	public void browserSwitchesThemesAndShapes() throws Exception
	{
		DemoCalendarBrowserPanel b = (DemoCalendarBrowserPanel) tabs.getComponentAt(1);
		assertTrue(b.themeCombo.getItemCount() >= 3 && b.shapeCombo.getItemCount() >= 3);
		// Remembers the class of the shape chosen here, so that the theme switch can be checked to
		// keep it.
		b.shapeCombo.setSelectedIndex(1);
		Object shape = b.calendarContainer.getDateArea().getActivityViewRenderer().getShapeProvider().getShape(null);
		b.themeCombo.setSelectedIndex(0);
		assertEquals(3, b.themeCombo.getItemCount());
		b.themeCombo.setSelectedIndex(2);
		// The asserts expect the theme list to go from three entries to two once the third theme
		// is chosen.
		assertEquals(2, b.themeCombo.getItemCount());
		assertTrue(b.infoArea.getText().startsWith("Example Theme 2"));
		// The chosen theme sets the date area's "DateArea/layout" value to "month".
		assertEquals("month", b.calendarContainer.getDateArea().themeValue("DateArea/layout", null));
		assertEquals(shape.getClass(), b.calendarContainer.getDateArea().getActivityViewRenderer().getShapeProvider().getShape(null).getClass());
		assertFalse(views(b.calendarContainer.getDateArea()).isEmpty());
	}

	@Test
	public void tvScheduleRowsHoverSelectAndRecord() throws Exception
	{
		DemoTVScedulePanel tv = (DemoTVScedulePanel) tabs.getComponentAt(2);
		DefaultDateArea da = tv.dateAreaContainer.getDateArea();
		// Six rows, from "Ch1" first to "Rec" last at index 5.
		assertEquals(6, da.getDateGrid().getRows().size());
		assertEquals("Ch1", ((GridRow) da.getDateGrid().getRows().get(0)).getName());
		assertEquals("Rec", ((GridRow) da.getDateGrid().getRows().get(5)).getName());
		ActivityView v = (ActivityView) views(da).get(0);
		mouse(v, MouseEvent.MOUSE_ENTERED, 2, 2, 0, 0);
		assertTrue(tv.infoArea.getText().contains(v.getModel().getSummary()));
		mouse(v, MouseEvent.MOUSE_PRESSED, 2, 2, 1, 0);
		assertTrue(da.isSelected(v.getModel()));
		assertEquals(tv.selectedText, tv.infoArea.getText());
		// A press on empty schedule at (1, 1) clears the selection and shows the hint text.
		mouse(da, MouseEvent.MOUSE_PRESSED, 1, 1, 1, 0);
		assertEquals("Double click to schedule for recording.", tv.infoArea.getText());
		// leaving the schedule from a program puts the selected text back
		mouse(v, MouseEvent.MOUSE_ENTERED, 2, 2, 0, 0);
		// In the view's coordinates, x = −getX() − 5 lies 5 px left of the date area's edge, so
		// the pointer leaves the schedule.
		mouse(v, MouseEvent.MOUSE_EXITED, -v.getX() - 5, 2, 0, 0);
		assertEquals(tv.selectedText, tv.infoArea.getText());

		Activity a = v.getModel();
		// A double click tags the programme with category 9996, and after a flush exactly one of
		// its views sits in the "Rec" row.
		mouse(v, MouseEvent.MOUSE_CLICKED, 2, 2, 2, 0);
		assertTrue(Arrays.asList(a.getCategoryIDs()).contains(new Integer(9996)));
		flush();
		int inRec = 0;
		for (Iterator it = views(da).iterator(); it.hasNext();) {
			ActivityView w = (ActivityView) it.next();
			inRec += w.getModel() == a && w.getRow() == da.getDateGrid().getRows().get(5) ? 1 : 0;
		}
		assertEquals(1, inRec);

		long tomorrow = System.currentTimeMillis() + 86400000L;
		ImmutableDateRange day = new ImmutableDateRange(tomorrow, 44, 1, null, null);
		((com.solterio.calendar.DatePicker) findAll(tv, com.solterio.calendar.DatePicker.class).get(0)).getDateArea().setDateRangeSelection(day, 2, true);
		// Selecting tomorrow in the tab's date picker moves the schedule to start on that day.
		assertEquals(day.getStartMillis(), da.getVisibleDateRange().getStartMillis());
	}

	@Test
	public void pickersAndLinkedSpinnersWriteTheOutput() throws Exception
	{
		DemoComponentsPanel c = (DemoComponentsPanel) tabs.getComponentAt(3);
		// The first text area is the event log that the pickers write to.
		JTextArea out = (JTextArea) findAll(c, JTextArea.class).get(0);
		List pickers = findAll(c, com.solterio.calendar.ThemeDatePicker.class);
		com.solterio.calendar.ThemeDatePicker day = (com.solterio.calendar.ThemeDatePicker) pickers.get(0);
		out.setText("");
		day.getEditor().setText("2027-01-05");
		// Posting the action commits the typed date: the editor keeps it, and the log reports the
		// range from 00:00:00 on that day.
		day.getEditor().postActionEvent();
		assertEquals("2027-01-05", day.getEditor().getText());
		assertTrue(out.getText().startsWith("Date Range Changed to   '2027-01-05 00:00:00"));
		assertFalse(views(c.activityPicker.getDateArea()).isEmpty());
		assertTrue(day.getDateArea().getVisibleDateRangeCorrected().overlaps(day.getDateArea().getDateRangeSelection().getStartMillis(), day.getDateArea().getDateRangeSelection().getEndMillis()));
		day.getEditor().setText("2027-13-45");
		day.getEditor().postActionEvent();
		// Each logged line ends with a newline, so the line count minus one is the number of
		// lines; an invalid date adds none.
		assertEquals(1, out.getLineCount() - 1);

		List slims = findAll(c, SlimDateSpinner.class);
		SlimDateSpinner dayOfMonth = (SlimDateSpinner) slims.get(2);
		String before = dayOfMonth.getText();
		out.setText("");
		mouse(dayOfMonth, MouseEvent.MOUSE_PRESSED, 2, 1, 1, 0);
		// A press on the third slim spinner changes its value and logs one line; the press on the
		// year spinner adds no line.
		assertFalse(before.equals(dayOfMonth.getText()));
		assertEquals(1, out.getLineCount() - 1);
		SlimDateSpinner year = (SlimDateSpinner) slims.get(0);
		mouse(year, MouseEvent.MOUSE_PRESSED, 2, 1, 1, 0);
		assertEquals(1, out.getLineCount() - 1);

		List combos = findAll(c, ComboDateSpinner.class);
		JComboBox yearCombo = ((ComboDateSpinner) combos.get(0)).getComboBox();
		out.setText("");
		yearCombo.setSelectedItem("2031");
		assertEquals("2031", yearCombo.getSelectedItem());
		assertTrue(out.getText().contains("'2031-"));
		((ComboDateSpinner) combos.get(1)).getComboBox().setSelectedIndex(0);
		// Choosing index 0 in the month combo logs a second line, for January.
		assertEquals(2, out.getLineCount() - 1);
		assertTrue(out.getText().contains("'2031-01-"));
		// on the 31st the months are listed once each, and February keeps to its last day
		((ComboDateSpinner) combos.get(2)).getComboBox().setSelectedItem("31");
		JComboBox monthCombo = ((ComboDateSpinner) combos.get(1)).getComboBox();
		Set labels = new HashSet();
		for (int i = 0; i < monthCombo.getItemCount(); i++)
			labels.add(monthCombo.getItemAt(i));
		// Twelve distinct labels show that each month is listed once.
		assertEquals(12, labels.size());
		monthCombo.setSelectedIndex(1);
		// 2031 is not a leap year, so choosing February on day 31 gives day 28.
		assertTrue(out.getText().contains("'2031-02-28"));
		out.setText("");
		((ComboDateSpinner) combos.get(4)).getComboBox().setSelectedItem("75");
		((ComboDateSpinner) combos.get(2)).getComboBox().setSelectedItem("31");
		// Neither the change in the fifth combo nor choosing 31 again in the day combo logs a
		// line.
		assertEquals("", out.getText());
	}

	/**
	 * Searches depth first in component order; the children of a matching component are not
	 * searched.
	 */
	static List findAll(Container c, Class type)
	{
		List list = new ArrayList();
		Component[] cs = c.getComponents();
		for (int i = 0; i < cs.length; i++) {
			if (type.isInstance(cs[i]))
				list.add(cs[i]);
			else if (cs[i] instanceof Container)
				list.addAll(findAll((Container) cs[i], type));
		}
		return list;
	}
}
