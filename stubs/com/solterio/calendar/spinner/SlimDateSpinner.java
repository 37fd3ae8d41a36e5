// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.calendar.spinner;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.text.DateFormat;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.border.LineBorder;

/** The field's value as text; the up and down keys, the wheel, or a click on the upper or lower half step it. */
public class SlimDateSpinner extends DateSpinner
{
	private final JLabel label = new JLabel();

	/** The last two numbers are taken for the callers' sake. */
	public SlimDateSpinner(int align, int field, DateFormat format, Color foreground, Color lineColor, int columns, int a, int b)
	{
		super(field, format);
		setLayout(new BorderLayout());
		label.setHorizontalAlignment(align);
		label.setForeground(foreground);
		label.setText("000000000000".substring(0, Math.min(12, columns)));
		label.setPreferredSize(label.getPreferredSize());
		setBorder(new LineBorder(lineColor));
		add(label, BorderLayout.CENTER);
		setFocusable(true);
		addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)
					change(e.getKeyCode() == KeyEvent.VK_UP ? 1 : -1, true);
			}
		});
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e)
			{
				requestFocusInWindow();
				change(e.getY() < getHeight() / 2 ? 1 : -1, true);
			}

			public void mouseWheelMoved(MouseWheelEvent e)
			{
				change(-e.getWheelRotation(), true);
			}
		};
		addMouseListener(mouse);
		addMouseWheelListener(mouse);
	}

	void refresh(Calendar c)
	{
		label.setText(format.format(c.getTime()));
	}

	public String getText()
	{
		return label.getText();
	}
}
