// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar;

import com.solterio.calendar.datearea.DefaultDateArea;
import com.solterio.calendar.datearea.ThemeDateAreaContainer;
import com.solterio.util.dates.DateChangeEvent;
import com.solterio.util.dates.DateChangeListener;
import com.solterio.util.dates.DateRangeI;
import com.solterio.util.dates.ImmutableDateRange;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * An editor showing the selected range and a button that pops up the picker's date area
 * container. A pick there (type 2) sets the range and closes the popup; when editable, a date
 * typed in the editor (yyyy-MM-dd) is picked the same way.
 */
public class DatePicker extends JPanel
{
	private static final String PATTERN = "yyyy-MM-dd";

	private final ThemeDateAreaContainer container;
	private final JTextField editor = new JTextField(10);
	private final JPopupMenu popup = new JPopupMenu();

	public DatePicker(ThemeDateAreaContainer container)
	{
		super(new BorderLayout());
		this.container = container;
		editor.setEditable(false);
		JButton button = new JButton("\u25be");
		button.setMargin(new Insets(0, 3, 0, 3));
		add(editor, BorderLayout.CENTER);
		add(button, BorderLayout.EAST);
		popup.add(container);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				popup.show(DatePicker.this, 0, getHeight());
			}
		});
		getDateArea().addDateChangeListener(new DateChangeListener() {
			public void dateRangeChanged(DateChangeEvent e)
			{
				if (e.getType() == 2) {
					showRange(e.getNewRange());
					popup.setVisible(false);
				}
			}
		});
		editor.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				try {
					SimpleDateFormat f = new SimpleDateFormat(PATTERN);
					f.setLenient(false);
					long t = f.parse(editor.getText().trim()).getTime();
					DefaultDateArea da = getDateArea();
					ImmutableDateRange r = new ImmutableDateRange(t, ImmutableDateRange.DAY, 1, da.getTimeZone(), da.getLocale());
					da.scrollToShowRange(r, 0.5f, 0.5f);
					da.setDateRangeSelection(r, 2, true);
				} catch (ParseException ex) {
					editor.selectAll();
				}
			}
		});
	}

	public ThemeDateAreaContainer getDateAreaContainer()
	{
		return container;
	}

	public DefaultDateArea getDateArea()
	{
		return container.getDateArea();
	}

	public JTextField getEditor()
	{
		return editor;
	}

	public void setEditable(boolean b)
	{
		editor.setEditable(b);
	}

	public void setFont(Font f)
	{
		super.setFont(f);
		if (editor != null)
			editor.setFont(f);
	}

	/** Selects the range in the date area (telling no one) and shows it. */
	public void setSelectedRange(DateRangeI r)
	{
		DefaultDateArea da = getDateArea();
		ImmutableDateRange range = new ImmutableDateRange(r.getStartMillis(), r.getEndMillis(), false, da.getTimeZone(), da.getLocale());
		da.setDateRangeSelection(range, 2, false);
		da.scrollToShowRange(range, 0.5f, 0.5f);
		showRange(range);
	}

	private void showRange(ImmutableDateRange r)
	{
		SimpleDateFormat f = new SimpleDateFormat(PATTERN);
		String s = f.format(new java.util.Date(r.getStartMillis())), e = f.format(new java.util.Date(r.getEndMillis()));
		editor.setText(s.equals(e) ? s : s + " - " + e);
	}
}
