// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.spinner;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

/**
 * A combo of the field's values (a year: from minOffset to maxOffset around the current one);
 * picking one sets the field, and when editable a typed value (in the format) does too.
 */
public class ComboDateSpinner extends DateSpinner
{
	private final JComboBox combo = new JComboBox();
	private final int minOffset, maxOffset;
	private int first;
	private boolean refreshing;

	public ComboDateSpinner(int field, DateFormat format, int minOffset, int maxOffset)
	{
		super(field, format);
		this.minOffset = minOffset;
		this.maxOffset = maxOffset;
		format.setLenient(false);
		setLayout(new BorderLayout());
		add(combo, BorderLayout.CENTER);
		combo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				if (refreshing)
					return;
				int i = combo.getSelectedIndex();
				if (i >= 0) {
					change(first + i, false);
				} else if (combo.getSelectedItem() != null) {
					try {
						Calendar c = Calendar.getInstance();
						c.setTime(ComboDateSpinner.this.format.parse(combo.getSelectedItem().toString().trim()));
						change(c.get(ComboDateSpinner.this.field), false);
					} catch (ParseException ex) {
						refresh(group.getCalendar());
					}
				}
			}
		});
	}

	public void setEditable(boolean b)
	{
		super.setEditable(b);
		combo.setEditable(b);
		((javax.swing.JTextField) combo.getEditor().getEditorComponent()).setColumns(4);
	}

	public JComboBox getComboBox()
	{
		return combo;
	}

	void refresh(Calendar c)
	{
		refreshing = true;
		int value = c.get(field);
		boolean bounded = field != Calendar.YEAR;
		first = bounded ? c.getActualMinimum(field) : value + minOffset;
		int last = bounded ? c.getActualMaximum(field) : value + maxOffset;
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		Calendar item = (Calendar) c.clone();
		for (int v = first; v <= last; v++) {
			DateSpinnerGroup.set(item, field, v);
			model.addElement(format.format(item.getTime()));
			item.setTime(c.getTime());
		}
		combo.setModel(model);
		combo.setSelectedIndex(value - first);
		refreshing = false;
	}
}
