/*
 * Builds the demo's main calendar screen: it loads three theme contexts, then lays out a category
 * tree and mini calendar on the left, the main date area above a description text area on the
 * right, and a toolbar on top. Toolbar clicks go to actionPerformed, which switches the main
 * area's theme context, activity shape and range, then pushes a selection into the mini calendar.
 * Category label or check changes reported by CategoryDepository go to propertyChange, which
 * rebuilds the main area's filters and row header through recreateFilterRows. The themes must be
 * loaded before layoutComponents creates containers that use those contexts. createCategoryTree
 * must assign categoryTree before any filter rebuild reads its keys.
 */
package com.solterio.demo.demoapp;

import com.solterio.ashape.AShapeComponent;
import com.solterio.ashape.AShapeUtil;
import com.solterio.ashape.DefaultAShapeProvider;
import com.solterio.ashape.shapes.FillAShape;
import com.solterio.ashape.shapes.RootAShape;
import com.solterio.ashape.shapes.TextAShape;
import com.solterio.beans.CategoryTreeBean;
import com.solterio.calendar.activity.Activity;
import com.solterio.calendar.activity.renderer.AShapeRenderer;
import com.solterio.calendar.category.Category;
import com.solterio.calendar.category.CategoryDepository;
import com.solterio.calendar.category.CategoryFilter;
import com.solterio.calendar.datearea.DateArea;
import com.solterio.calendar.datearea.DefaultDateArea;
import com.solterio.calendar.datearea.ThemeDateAreaContainer;
import com.solterio.calendar.decorators.GridLineDecorator;
import com.solterio.calendar.decorators.SubRowHeaderDecorator;
import com.solterio.calendar.header.DefaultSubRowLevel;
import com.solterio.calendar.header.SubRowGridHeader;
import com.solterio.demo.AShapeCreator;
import com.solterio.theme.Theme;
import com.solterio.theme.Themes;
import com.solterio.util.KeySequence;
import com.solterio.util.LicenseValidator;
import com.solterio.util.MigUtil;
import com.solterio.util.dates.DateRange;
import com.solterio.util.gfx.geometry.AbsRect;
import com.solterio.util.gfx.geometry.numbers.AtFixed;
import com.solterio.util.gfx.geometry.numbers.AtFraction;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class DemoAppPanel extends JPanel implements ActionListener, PropertyChangeListener
{
	/**
	 * Theme context names: the constructor registers one theme file under each, and the containers
	 * and setThemeContext look the theme up by that name.
	 */
	public static final String MINI_CONTEXT = "mini";
	public static final String MAIN_WEEKS_CONTEXT = "mainWeeks";
	public static final String MAIN_DAYS_CONTEXT = "mainDays";

	JSplitPane mainSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true);

	JToolBar toolBar = null;

	JPanel centerPanel = new JPanel(new BorderLayout());
	JPanel dateAreaHolder = new JPanel(new BorderLayout());
	ThemeDateAreaContainer mainDateArea;

	JTextArea descriptionArea = new JTextArea(3, 40);

	JSplitPane leftSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true);
	JComponent categoryTreePanel;
	CategoryTreeBean categoryTree;
	JSplitPane rightSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, true);
	JPanel miniPanel = new JPanel(new BorderLayout());
	ThemeDateAreaContainer miniDateArea;

	/**
	 * Both shapes are static, so every panel instance shares them. actionPerformed installs one or
	 * the other in the main renderer's shape provider.
	 */
	private static final RootAShape monthShape = AShapeUtil.createDefault(0);
	private static final RootAShape daysShape = AShapeUtil.createDefault(1);
	/**
	 * Starts at the current time with both other arguments null. setVisible only schedules a
	 * scroll while this is non-null.
	 */
	DateRange visibleRange = new DateRange(System.currentTimeMillis(), null, null);


	public DemoAppPanel()
	{
		setLayout(new BorderLayout());

		// Themes are loaded before layoutComponents because the containers built there are created
		// with these contexts. An IOException is printed and construction continues with whatever
		// themes did load.
		try
		{
			InputStream fis = this.getClass().getResourceAsStream("/resources/themes/DemoAppOverview.tme");
			Themes.loadTheme(fis, MINI_CONTEXT, true, true);
			fis.close();

			fis = this.getClass().getResourceAsStream("/resources/themes/DemoAppMainWeeks.tme");
			Themes.loadTheme(fis, MAIN_WEEKS_CONTEXT, true, true);
			fis.close();

			fis = this.getClass().getResourceAsStream("/resources/themes/DemoAppMainDays.tme");
			Themes.loadTheme(fis, MAIN_DAYS_CONTEXT, true, true);
			fis.close();
		} catch(IOException ex)
		{
			System.out.println("Theme file(s) not found! '/resources/themes/*.tme' must be in class path.");
			ex.printStackTrace();
		}

		// layoutComponents assigns mainDateArea, so it must run before the wiring below
		// dereferences it.
		layoutComponents();

		// Add callbacks etc.
		DefaultDateArea mainDA = mainDateArea.getDateArea();

		mainDA.setToolTipProvider(new ActivityToolTipProvider(this));

		mainDA.setMultiSelectKeySequence(new KeySequence(KeyEvent.VK_CONTROL));
		mainDA.setSelectionType(1);

		// The tabbed shape is registered process-wide under the key "tabbedShape", not only for
		// this panel.
		DefaultAShapeProvider.setShapeGlobally(AShapeCreator.createTabbedShape(), "tabbedShape");

		mainDA.addActivityMoveListener(new CategoryMoveListener(this));

		mainDA.addMouseListener(new PopupMenuMouseAdapter(this, mainDA));
		mainDA.addInteractionListener(new ActivityInteractionListener(this, mainDA));

		// Listen for category changes so that they can be displayed and names and filtering done correctly
		CategoryDepository.addPropertyChangeListener(this);
	}

	/**
	 * Returning early when the visibility does not change stops repeated calls from queuing extra
	 * scroll tasks. Scrolling is only scheduled when the panel is being shown.
	 */
	public void setVisible(boolean b)
	{
		if(isVisible() == b)
			return;

		super.setVisible(b);

		if(b && visibleRange != null)
		{
			// Deferred until the component has been shown
			SwingUtilities.invokeLater(new ScrollToRangeTask(this));
		}
	}


	private void layoutComponents()
	{
		categoryTreePanel = createCategoryTree(CategoryDepository.getRoot());

		mainDateArea = new ThemeDateAreaContainer(MAIN_DAYS_CONTEXT);
		mainDateArea.setBorder(new LineBorder(Color.LIGHT_GRAY, 1));

		miniDateArea = new ThemeDateAreaContainer(MINI_CONTEXT);
		miniDateArea.setBorder(new LineBorder(Color.LIGHT_GRAY, 1));

		dateAreaHolder.add(mainDateArea, BorderLayout.CENTER);

		centerPanel.setOpaque(false);
		centerPanel.add(dateAreaHolder, BorderLayout.CENTER);

		categoryTreePanel.setPreferredSize(new Dimension(110, 100));

		leftSplitPane.setBorder(null);
		rightSplitPane.setBorder(null);
		mainSplitPane.setBorder(null);

		// Left split
		leftSplitPane.setTopComponent(categoryTreePanel);
		// The mini calendar sits under the category tree, while the main date area and description
		// share the right split.
		leftSplitPane.setBottomComponent(miniDateArea);
		leftSplitPane.setDividerLocation(300);

		// Right split
		descriptionArea.setBorder(new LineBorder(Color.LIGHT_GRAY));
		descriptionArea.setFont(UIManager.getFont("TextField.font"));

		rightSplitPane.setTopComponent(centerPanel);
		rightSplitPane.setBottomComponent(descriptionArea);
		rightSplitPane.setDividerLocation(500);

		// Main split

		mainSplitPane.setLeftComponent(leftSplitPane);
		mainSplitPane.setRightComponent(rightSplitPane);
		mainSplitPane.setDividerLocation(170);

		// Start with the days shape
		((AShapeRenderer)mainDateArea.getDateArea().getActivityViewRenderer()).getShapeProvider().setShape(daysShape, null);

		setBorder(new EmptyBorder(5, 5, 5, 5));
		add(createToolBar(), BorderLayout.NORTH);
		add(mainSplitPane, BorderLayout.CENTER);

		// Date changes in the mini calendar go to the listener, which is given this panel.
		miniDateArea.getDateArea().addDateChangeListener(new CalendarDateChangeListener(this), false);

		// Builds the initial row filters and header from the categories whose labels are already
		// selected.
		recreateFilterRows();

		toolBar.setOpaque(false);
		setOpaque(false);

		categoryTree.revalidateNodes(null, true);
	}

	/**
	 * Each button's name, not its text (which is empty), is the command that actionPerformed reads
	 * back through getName. Printing is enabled only when the component version number is at least
	 * 600.
	 */
	protected JToolBar createToolBar()
	{
		toolBar = new JToolBar();
		toolBar.setFloatable(false);
		toolBar.setRollover(true);
		toolBar.setBorderPainted(false);

		toolBar.add(createToolBarButton("Day1" , "calendar_1.png" , true));
		toolBar.add(createToolBarButton("Day5" , "calendar_5.png" , true));
		toolBar.add(createToolBarButton("Day7" , "calendar_7.png" , true));
		toolBar.add(Box.createHorizontalStrut(10));

		toolBar.add(createToolBarButton("Month" , "calendar_31.png" , true));
		toolBar.add(Box.createHorizontalStrut(10));

		JButton printButton = createToolBarButton("Print...", "printer.png", true);
		printButton.setEnabled(LicenseValidator.getComponentVersionInt() >= 600);

		toolBar.add(printButton);

		return toolBar;
	}

	private static final Insets buttonMargin = new Insets(2, 3, 2, 3);

	/**
	 * If the icon resource is missing, the button keeps no icon and its empty text, so it still
	 * works but shows blank. Every button reports to this panel's actionPerformed.
	 */
	protected JButton createToolBarButton(String name, String iconFileName, boolean enabled)
	{
		JButton button = new JButton("");
		button.setMargin(buttonMargin);

		URL url = getClass().getResource("/resources/icons/demoApp/" + iconFileName);
		if(url != null)
			button.setIcon(new ImageIcon(url));
		button.setEnabled(enabled);
		button.setName(name);
		button.putClientProperty("hideActionText", Boolean.TRUE);
		button.setHorizontalTextPosition(SwingConstants.CENTER);
		button.setVerticalTextPosition(SwingConstants.BOTTOM);
		button.setOpaque(false);
		button.addActionListener(this);

		return button;
	}

	/**
	 * Besides returning the wrapping panel, this assigns the categoryTree field. The panel puts a
	 * 20-pixel header shape with a help tooltip above the tree.
	 */
	public JComponent createCategoryTree(Category rootCategory)
	{
		categoryTree = new CategoryTreeBean();

		Font fnt = new Font("sansserif", Font.PLAIN, 13);

		categoryTree.setRootCategoryId(rootCategory.getId());
		categoryTree.setFont(fnt);
		categoryTree.setRootVisible(false);
		categoryTree.setShowsRootHandles(true);
		categoryTree.setLeafMouseOverUnderline(new Integer(1));
		categoryTree.setLeafSelectedFont(fnt.deriveFont(Font.BOLD));
		categoryTree.setFolderFont(fnt.deriveFont(Font.BOLD));

		categoryTree.setFolderLabelSelectable(false);
		categoryTree.setLeafLabelSelectable(true);
		categoryTree.setFolderCheckVisible(false);
		categoryTree.setFolderCheckWidth(0);
		categoryTree.setFolderIconTextGap(0);
		categoryTree.setBackground(Color.WHITE);

		JPanel panel = new JPanel(new BorderLayout());
		AShapeComponent ashc = new AShapeComponent();
		ashc.setShape(createTreeLabelShape(), true);
		ashc.setPreferredSize(new Dimension(1, 20));
		ashc.setToolTipText("<html>Check the categories that should be visible.<br><br>Categorize only on selected by clicking the name, or<br>select multiple names by holding down shift.<br><br>Press selected again to clear selection.");
		// The shared ToolTipManager is changed, so the 45-second dismiss delay applies to every
		// tooltip in the application.
		ToolTipManager.sharedInstance().setDismissDelay(45000);

		panel.add(ashc, BorderLayout.NORTH);
		panel.add(categoryTree, BorderLayout.CENTER);
		panel.setBorder(new LineBorder(Color.LIGHT_GRAY, 1));

		return panel;
	}

	/**
	 * Works in three steps. It keeps only categories whose label-selected property is true, sets
	 * the activity filter to the checked categories, and rebuilds one row filter per kept
	 * category. Example: with three categories of which two have selected labels, two row filters
	 * are set and a sub-row header is added. With one, a single filter is set and no header is
	 * added.
	 */
	public void recreateFilterRows()
	{
		Collection c = CategoryDepository.getRoot().getChildrenDeep();

		DateArea mainDA = mainDateArea.getDateArea();

		// Remove categories whose label is not selected
		for(Iterator it = c.iterator(); it.hasNext();)
		{
			// Removal goes through the iterator, so the collection returned by getChildrenDeep is
			// changed in place.
			Object obj = it.next();

			if(!MigUtil.isTrue( ((Category)obj).getProperty(categoryTree.getLabelSelectedKey())))
				it.remove();
		}

		// Update filter. The main date area only shows the checked categories
		mainDA.setActivityViewFilter(new CategoryCheckedFilter(categoryTree.getCheckSelectedKey()));

		// Clear the header first
		mainDateArea.setHeader(null, "NorthFill", 4);

		// With no label selected, row filters are cleared to null rather than set to an empty
		// array, and the header stays cleared.
		if(c.size() == 0)
		{
			mainDA.setRowFilters(null);
		} else
		{
			CategoryFilter[] rowFilters = new CategoryFilter[c.size()];

			int pos = 0;
			for(Iterator it = c.iterator(); it.hasNext();)
			{
				Object obj = it.next();

				// Filters are filled in the collection's iteration order, so rows appear in that
				// order.
				rowFilters[pos++] = new CategoryFilter((Category)obj, true, true);
			}

			mainDA.setRowFilters(rowFilters);

			// Only create a sub row header if more than one category
			if(c.size() > 1)
				addSubRowHeader();
		}

		mainDateArea.revalidate();
	}

	private void addSubRowHeader()
	{
		DefaultDateArea da = mainDateArea.getDateArea();

		// The same height is passed to the header and to the row level, so the header rows and
		// labels line up.
		int rowHeight = 25;

		SubRowGridHeader header = new SubRowGridHeader(da, 1,
				new Color(220, 220, 220), rowHeight, 1, 1);
		header.setBackgroundPaint(new GradientPaint(0, 0, new Color(230, 230, 230), 0, 100, new Color(250, 250, 250)));

		DefaultSubRowLevel dsrl = new DefaultSubRowLevel("$gridRowName$",
				new AtFixed(rowHeight), AbsRect.FILL, null,
				Color.DARK_GRAY, null, 999,
				new Font("sansserif", Font.PLAIN, 11),
				null, AtFraction.CENTER, AtFraction.CENTER, 1, 0);
		dsrl.setTextAntiAlias(9);

		SubRowHeaderDecorator srhd = new SubRowHeaderDecorator(header, dsrl, 100, true);
		header.addDecorator(srhd);
		header.addDecorator(new GridLineDecorator(header, 110));

		mainDateArea.setHeader(header, BorderLayout.NORTH, 4);
	}

	/**
	 * Ignores any source that is not a button. dr is a copy of the main area's corrected visible
	 * range, which is then resized for the chosen view. The Print branch and unknown names leave
	 * miniBoundary at -1, so the mini calendar is not touched.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object source = e.getSource();

		if(!(source instanceof AbstractButton))
			return;

		DateArea da = mainDateArea.getDateArea();
		DateRange dr = new DateRange(da.getVisibleDateRangeCorrected());

		DefaultAShapeProvider shProvider = ((AShapeRenderer)((DefaultDateArea)da).getActivityViewRenderer()).getShapeProvider();

		int miniBoundary = -1;
		String cmd = ((AbstractButton)source).getName();
		if (cmd.equals("Day1") || cmd.equals("Day5") || cmd.equals("Day7"))
		{
			int visibleDays = 1;
			try
			{
				// The digit after "Day" gives the day count. For "Day5", substring(3, 4) is "5",
				// giving 5. If parsing fails, the count stays 1.
				visibleDays = Integer.parseInt(cmd.substring(3, 4));
			} catch(Exception ex) {}

			miniBoundary = 44;
			mainDateArea.setThemeContext(MAIN_DAYS_CONTEXT);
			dr.setSize(44, visibleDays, 1001);
			shProvider.setShape(daysShape, null);
		} else if (cmd.equals("Month"))
		{
			miniBoundary = 42;
			mainDateArea.setThemeContext(MAIN_WEEKS_CONTEXT);
			dr.setSize(42, 1, 1001);
			shProvider.setShape(monthShape, null);
		} else if (cmd.equals("Print..."))
		{
			PrintPreviewFrame prevFrame = new PrintPreviewFrame();
			prevFrame.setPreviewContainer(mainDateArea);
			prevFrame.pack();
			prevFrame.setVisible(true);
		}

		// Writes the boundary into the mini theme before setting the mini selection to the resized
		// range.
		if(miniBoundary != -1)
		{
			Theme miniTheme = Themes.getTheme(MINI_CONTEXT);
			miniTheme.putValue("Feel/Selection/boundary", new Integer(miniBoundary));
			miniDateArea.getDateArea().setDateRangeSelection(dr.getImmutable(), 2, true);
		}
	}

	/**
	 * Listens for category changes so that they can be displayed and names and filtering done correctly.
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		// Only the tree's label-selected and check-selected keys cause a rebuild. Other category
		// property changes are ignored.
		String prop = evt.getPropertyName();
		if(prop.equals(categoryTree.getLabelSelectedKey().getName()) || prop.equals(categoryTree.getCheckSelectedKey().getName()))
			recreateFilterRows();
	}

	private static RootAShape createTreeLabelShape()
	{
		// The gradient runs over 20 pixels, matching the 20-pixel preferred height given to the
		// header component in createCategoryTree.
		GradientPaint fillPaint = new GradientPaint(0, 0, new Color(235, 235, 235), 0, 20, new Color(255, 255, 255));
		Color c = new Color(50, 50, 50);
		Font font = new Font("SansSerif", Font.BOLD, 12);

		RootAShape rs = new RootAShape();
		FillAShape fillShape = new FillAShape("treeLabelFill", new Rectangle(0, 0, 1, 1), new AbsRect(1, new Integer(25)), fillPaint, 1);
		fillShape.addSubShape(new TextAShape("treeLabelText", "Categories      [?]", AbsRect.FILL, 1, font, c, new AtFraction(.5f), new AtFraction(.4f),
				9));

		rs.addSubShape(fillShape);
		return rs;
	}

	/** Tool tip text for an activity. */
	final String describeActivity(Activity a)
	{
		// Get categories, if available
		Object[] cats = a.getCategoryIDs();
		// A comma is added only once something follows the prefix, so the first name has none. IDs
		// that do not resolve to a category are skipped, and a null ID array leaves only the
		// prefix. Example: two resolvable IDs named Work and Home give "\nCategories: Work, Home".
		StringBuffer catsBuf = new StringBuffer("\nCategories: ");

		if(cats != null)
		{
			for(int i = 0; i < cats.length; i++)
			{
				Category c = CategoryDepository.getCategory(cats[i]);

				if(c != null)
				{
					if(catsBuf.length() > "\nCategories: ".length())
						catsBuf.append(", ");
					catsBuf.append(c.getName());
				}
			}
		}

		// Build tool tip data from main activity props
		return a.getDescription()
				+ "\nThe summary is: " + a.getSummary()
						+ catsBuf.toString();
	}
}
