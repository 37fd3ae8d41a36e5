/*
 * Builds a browser for trying example themes and activity shapes on one calendar container in the
 * "calPanel" context, filtered to category 9. populateComboBoxes fills two combos by probing
 * numbered theme and shape resources. onThemeSelected reloads the context, swaps in a fresh
 * container and shows the theme's info text. It then reapplies the current shape through
 * onShapeSelected, which loads a shape into the container's renderer.
 */
package com.solterio.demo.demoapp;

import com.solterio.ashape.AShapeUtil;
import com.solterio.ashape.shapes.RootAShape;
import com.solterio.calendar.activity.renderer.AShapeRenderer;
import com.solterio.calendar.category.Category;
import com.solterio.calendar.category.CategoryDepository;
import com.solterio.calendar.category.CategoryFilter;
import com.solterio.calendar.datearea.DefaultDateArea;
import com.solterio.calendar.datearea.ThemeDateAreaContainer;
import com.solterio.theme.Theme;
import com.solterio.theme.Themes;
import com.solterio.util.NameValuePair;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class DemoCalendarBrowserPanel extends JPanel
{
	/**
	 * The first entry in both combos has a null value. Both handlers return on null before
	 * removing it, so it disappears only once a real entry is handled.
	 */
	private static final NameValuePair placeholderItem = new NameValuePair("<Selecet One>", null);

	JSplitPane mainSplit = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true);

	JPanel topPanel = new JPanel(new BorderLayout());

	JPanel controlsPanel = new JPanel(new GridBagLayout());
	JLabel themeLabel = new JLabel("Theme:");
	JComboBox themeCombo = new JComboBox();
	JLabel shapeLabel = new JLabel("Activity Shape:");
	JComboBox shapeCombo = new JComboBox();

	JPanel dateAreaHolder = new JPanel(new BorderLayout());
	ThemeDateAreaContainer calendarContainer;

	JPanel infoPanel = new JPanel(new BorderLayout());
	JLabel infoLabel = new JLabel("Theme Information:");
	JScrollPane infoScroll = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	JTextArea infoArea = new JTextArea(6, 80);


	public DemoCalendarBrowserPanel()
	{
		setLayout(new BorderLayout());
		layoutComponents();

		populateComboBoxes();
	}

	/**
	 * The theme is loaded before the container is created because the container looks up the
	 * "calPanel" context. A failure is only printed.
	 */
	private void layoutComponents()
	{
		try
		{
			InputStream fis = this.getClass().getResourceAsStream("/resources/themes/ExampleTheme1.tme");
			Themes.loadTheme(fis, "calPanel", true, true);
			fis.close();
		} catch(IOException ex)
		{
			ex.printStackTrace();
		}

		calendarContainer = new ThemeDateAreaContainer("calPanel");
		// onThemeSelected repeats this same filter setup for each replacement container.
		Category calendars = CategoryDepository.getCategory(new Integer(9));
		calendarContainer.getDateArea().setActivityViewFilter(new CategoryFilter(calendars, true, true));

		// Theme information panel
		infoScroll.setViewportView(infoArea);
		infoArea.setWrapStyleWord(true);
		infoArea.setLineWrap(true);
		infoArea.setFont(UIManager.getFont("TextField.font"));
		infoPanel.setBorder(new EmptyBorder(7, 0, 0, 0));
		infoPanel.setOpaque(false);
		infoPanel.add(infoLabel, BorderLayout.NORTH);
		infoPanel.add(infoScroll, BorderLayout.CENTER);

		// Main split
		mainSplit.setBorder(null);
		mainSplit.setTopComponent(topPanel);
		mainSplit.setBottomComponent(infoPanel);

		setBorder(new EmptyBorder(7, 7, 7, 7));

		controlsPanel.setBorder(new EmptyBorder(7, 3, 17, 0));
		controlsPanel.setOpaque(false);
		controlsPanel.add(themeLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		controlsPanel.add(themeCombo, new GridBagConstraints(1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));
		controlsPanel.add(shapeLabel, new GridBagConstraints(3, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 0), 0, 0));
		controlsPanel.add(shapeCombo, new GridBagConstraints(4, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 3, 0, 0), 0, 0));

		dateAreaHolder.add(calendarContainer, BorderLayout.CENTER);

		// Top panel
		topPanel.setOpaque(false);
		topPanel.add(controlsPanel, BorderLayout.NORTH);
		topPanel.add(dateAreaHolder, BorderLayout.CENTER);

		mainSplit.setOpaque(false);
		mainSplit.setDividerLocation(500);

		themeCombo.addItemListener(new BrowserCheckListener(this));
		shapeCombo.addItemListener(new BrowserSelectionListener(this));

		setOpaque(false);
		add(mainSplit, BorderLayout.CENTER);
	}

	/**
	 * Probing stops at the first missing number. If ExampleTheme1 to 3 exist and 4 does not, the
	 * combo holds the placeholder plus three entries. A missing 2 hides 3 and above, and with no
	 * resources only the placeholder remains.
	 */
	private void populateComboBoxes()
	{
		DefaultComboBoxModel model = (DefaultComboBoxModel)themeCombo.getModel();

		model.addElement(placeholderItem);

		int i = 1;
		while(true)
		{
			String s = "/resources/themes/ExampleTheme" + i + ".tme";
			URL url = getClass().getResource(s);
			if(url == null)
				break;

			model.addElement(new NameValuePair("Example Theme " + i, s));
			i++;
		}

		model = (DefaultComboBoxModel)shapeCombo.getModel();

		model.addElement(placeholderItem);

		i = 1;
		while(true)
		{
			String s = "/resources/shapes/Shape" + i + ".ashape";
			URL url = getClass().getResource(s);
			if(url == null)
				break;

			model.addElement(new NameValuePair("Example Shape " + i, s));
			i++;
		}
	}

	/**
	 * The value comes from the event's item, so a deselect event for an earlier real entry also
	 * removes the placeholder, but only a select event loads a shape. A null load result leaves
	 * the current shape in place.
	 */
	final void onShapeSelected(ItemEvent e)
	{
		String s = ((NameValuePair)e.getItem()).getValueAsString();
		if(s == null)
			return;

		shapeCombo.removeItem(placeholderItem); // Drop the placeholder entry

		if(e.getStateChange() == ItemEvent.SELECTED)
		{
			try
			{
				RootAShape rs = AShapeUtil.loadShape(getClass().getResourceAsStream(s), true);
				if(rs != null)
				{
					DefaultDateArea da = calendarContainer.getDateArea();
					((AShapeRenderer)da.getActivityViewRenderer()).getShapeProvider().setShape(rs, null);
					// The activity views are recreated after the new shape is installed, then the
					// container is revalidated and repainted.
					da.recreateActivityViews();

					calendarContainer.revalidate();
					calendarContainer.repaint();
				}

			} catch(IOException ex)
			{
				ex.printStackTrace();
			}
		}
	}

	/**
	 * The value comes from the combo's current selection, not from the event item, so a deselect
	 * event also sees the new choice. Only the select branch does the work.
	 */
	final void onThemeSelected(ItemEvent e)
	{
		String s = ((NameValuePair)themeCombo.getSelectedItem()).getValueAsString();
		if(s == null)
			return;

		themeCombo.removeItem(placeholderItem); // Drop the placeholder entry

		if(e.getStateChange() == ItemEvent.SELECTED)
		{
			try
			{
				// The theme is reloaded into the same "calPanel" context, and the old container is
				// then replaced by a new one built from that context.
				Theme theme = Themes.loadTheme(getClass().getResourceAsStream(s), "calPanel", true, true);

				dateAreaHolder.remove(calendarContainer);

				calendarContainer = new ThemeDateAreaContainer("calPanel");
				Category calendars = CategoryDepository.getCategory(new Integer(9));
				calendarContainer.getDateArea().setActivityViewFilter(new CategoryFilter(calendars, true, true));

				dateAreaHolder.add(calendarContainer, BorderLayout.CENTER);

				infoArea.setText(theme.getString("Generic/Info/theme"));
				// Setting the caret to 0 shows the info text from its start.
				infoArea.setCaretPosition(0);

			} catch(IOException ex)
			{
				ex.printStackTrace(System.out);
			}

			// A synthetic select event reapplies the current shape to the new container. This runs
			// even if loading threw, and it does nothing while the shape combo shows the
			// placeholder.
			onShapeSelected(new ItemEvent(shapeCombo, 0, shapeCombo.getSelectedItem(), ItemEvent.SELECTED));

			mainSplit.revalidate();
		}
	}
}
