/*
 * Opens an "Add new..." popup menu on the date area wherever the platform's popup trigger occurs,
 * passing the click point to NewActivityAction.
 */
package com.solterio.demo.demoapp;

import com.solterio.calendar.datearea.DefaultDateArea;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class PopupMenuMouseAdapter extends MouseAdapter
{
	final DemoAppPanel panel;
	final DefaultDateArea dateArea;

	PopupMenuMouseAdapter(DemoAppPanel panel, DefaultDateArea dateArea)
	{
		this.panel = panel;
		this.dateArea = dateArea;
	}

	/**
	 * Both press and release are checked because platforms differ in which of the two reports
	 * isPopupTrigger.
	 */
	public void mousePressed(MouseEvent e)
	{
		maybeShowPopup(e);
	}

	public void mouseReleased(MouseEvent e)
	{
		maybeShowPopup(e);
	}

	private void maybeShowPopup(MouseEvent e)
	{
		if (e.isPopupTrigger()) {
			JPopupMenu popupMenu = new JPopupMenu();
			Point point = e.getPoint();

			JMenuItem menuItem = popupMenu.add("Add new...");
			menuItem.addActionListener(new NewActivityAction(this, point));

			popupMenu.show(dateArea, point.x, point.y);
		}
	}
}
