// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.beans;

import com.solterio.ashape.shapes.AShape;
import com.solterio.calendar.category.Category;
import com.solterio.calendar.category.CategoryDepository;
import com.solterio.util.MigUtil;
import com.solterio.util.PropertyKey;
import com.solterio.util.gfx.RoundRectangle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * A tree of the categories below a root, hidden ones left out. A leaf's check box, drawn with
 * its category's "ctChkBb_l" fill and shape and "ctChkOl_l" outline overrides, toggles
 * CHECK_SELECTED_KEY; clicking a name sets the label-selected key (shift adds; clicking the only
 * selected name clears it). Both are category properties, so CategoryDepository's listeners hear them.
 */
public class CategoryTreeBean extends JTree
{
	public static final PropertyKey CHECK_SELECTED_KEY = new PropertyKey("checkSelected");
	private static final int CHECK = 14;

	private final PropertyKey labelSelectedKey = new PropertyKey("labelSelected");
	private Object rootCategoryId;
	private Integer leafMouseOverUnderline;
	private Font leafSelectedFont, folderFont;
	private boolean folderLabelSelectable = true, leafLabelSelectable = true, folderCheckVisible = true;
	private int folderCheckWidth = CHECK, folderIconTextGap = 4, mouseOverRow = -1;

	public CategoryTreeBean()
	{
		setRootCategoryId(CategoryDepository.getRoot().getId());
		setCellRenderer(new Renderer());
		setRowHeight(20);
		setToggleClickCount(0);
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e)
			{
				clicked(getPathForLocation(e.getX(), e.getY()), e);
			}

			public void mouseMoved(MouseEvent e)
			{
				int row = getRowForLocation(e.getX(), e.getY());
				if (row != mouseOverRow) {
					mouseOverRow = row;
					repaint();
				}
			}

			public void mouseExited(MouseEvent e)
			{
				mouseOverRow = -1;
				repaint();
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public PropertyKey getLabelSelectedKey()
	{
		return labelSelectedKey;
	}

	public PropertyKey getCheckSelectedKey()
	{
		return CHECK_SELECTED_KEY;
	}

	public void setRootCategoryId(Object id)
	{
		rootCategoryId = id;
		revalidateNodes(null, true);
	}

	public void setLeafMouseOverUnderline(Integer i)
	{
		leafMouseOverUnderline = i;
	}

	public void setLeafSelectedFont(Font f)
	{
		leafSelectedFont = f;
	}

	public void setFolderFont(Font f)
	{
		folderFont = f;
	}

	public void setFolderLabelSelectable(boolean b)
	{
		folderLabelSelectable = b;
	}

	public void setLeafLabelSelectable(boolean b)
	{
		leafLabelSelectable = b;
	}

	public void setFolderCheckVisible(boolean b)
	{
		folderCheckVisible = b;
	}

	public void setFolderCheckWidth(int w)
	{
		folderCheckWidth = w;
	}

	public void setFolderIconTextGap(int gap)
	{
		folderIconTextGap = gap;
	}

	/** Rebuilds the nodes from the categories, all expanded. */
	public void revalidateNodes(Object categoryId, boolean deep)
	{
		Category root = CategoryDepository.getCategory(rootCategoryId);
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(root != null ? root : CategoryDepository.getRoot());
		addChildren(node);
		setModel(new DefaultTreeModel(node));
		for (int i = 0; i < getRowCount(); i++)
			expandRow(i);
	}

	private void addChildren(DefaultMutableTreeNode node)
	{
		for (Iterator it = ((Category) node.getUserObject()).getChildren().iterator(); it.hasNext();) {
			Category c = (Category) it.next();
			if (!MigUtil.isTrue(c.getProperty(Category.PROP_IS_HIDDEN))) {
				DefaultMutableTreeNode child = new DefaultMutableTreeNode(c);
				node.add(child);
				addChildren(child);
			}
		}
	}

	private boolean isCheckVisible(DefaultMutableTreeNode node)
	{
		return node.isLeaf() || folderCheckVisible && folderCheckWidth > 0;
	}

	/** A press on the check box toggles it; a press on a selectable name selects the label. */
	void clicked(TreePath path, MouseEvent e)
	{
		if (path == null)
			return;
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
		Category cat = (Category) node.getUserObject();
		Rectangle b = getPathBounds(path);
		if (isCheckVisible(node) && e.getX() < b.x + CHECK + 2) {
			cat.setProperty(CHECK_SELECTED_KEY, Boolean.valueOf(!MigUtil.isTrue(cat.getProperty(CHECK_SELECTED_KEY))), this);
		} else if (node.isLeaf() ? leafLabelSelectable : folderLabelSelectable) {
			boolean was = MigUtil.isTrue(cat.getProperty(labelSelectedKey));
			int others = 0;
			for (Iterator it = CategoryDepository.getRoot().getChildrenDeep().iterator(); it.hasNext();) {
				Category c = (Category) it.next();
				if (c != cat && MigUtil.isTrue(c.getProperty(labelSelectedKey))) {
					others++;
					if (!e.isShiftDown())
						c.setProperty(labelSelectedKey, Boolean.FALSE, this);
				}
			}
			cat.setProperty(labelSelectedKey, Boolean.valueOf(e.isShiftDown() ? !was : !was || others > 0), this);
		}
		repaint();
	}

	/** Draws the check box and the name of a category. */
	private class Renderer extends JComponent implements TreeCellRenderer
	{
		private Category category;
		private boolean leaf, check, mouseOver;

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean focus)
		{
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
			category = (Category) node.getUserObject();
			this.leaf = leaf;
			check = isCheckVisible(node);
			mouseOver = leaf && row == mouseOverRow && leafMouseOverUnderline != null && leafMouseOverUnderline.intValue() != 0;
			setFont(leaf ? MigUtil.isTrue(category.getProperty(labelSelectedKey)) && leafSelectedFont != null ? leafSelectedFont
					: CategoryTreeBean.this.getFont() : folderFont != null ? folderFont : CategoryTreeBean.this.getFont());
			return this;
		}

		private int textX()
		{
			return check ? CHECK + 4 : (leaf ? 0 : folderCheckWidth + folderIconTextGap);
		}

		public Dimension getPreferredSize()
		{
			return new Dimension(textX() + getFontMetrics(getFont()).stringWidth(category.getName()) + 4, 20);
		}

		protected void paintComponent(Graphics g)
		{
			Graphics2D g2 = (Graphics2D) g;
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			if (check) {
				Object[] ids = new Object[] {category.getId()};
				Shape s = (Shape) CategoryDepository.getOverride(ids, "ctChkBb_l", AShape.A_SHAPE);
				Rectangle b = (s != null ? s : new RoundRectangle(0, 0, 12, 12, 4, 4)).getBounds();
				s = AffineTransform.getTranslateInstance(1 - b.x + (CHECK - b.width) / 2, (getHeight() - b.height) / 2 - b.y)
						.createTransformedShape(s != null ? s : new RoundRectangle(0, 0, 12, 12, 4, 4));
				Paint fill = (Paint) CategoryDepository.getOverride(ids, "ctChkBb_l", AShape.A_PAINT);
				Paint line = (Paint) CategoryDepository.getOverride(ids, "ctChkOl_l", AShape.A_PAINT);
				g2.setPaint(MigUtil.isTrue(category.getProperty(CHECK_SELECTED_KEY)) ? (fill != null ? fill : Color.GRAY) : Color.WHITE);
				g2.fill(s);
				g2.setPaint(line != null ? line : Color.DARK_GRAY);
				g2.draw(s);
			}
			g2.setColor(getForeground() != null ? getForeground() : Color.BLACK);
			g2.setFont(getFont());
			int y = (getHeight() + g2.getFontMetrics().getAscent()) / 2 - 1;
			g2.drawString(category.getName(), textX(), y);
			if (mouseOver)
				g2.drawLine(textX(), y + 1, textX() + g2.getFontMetrics().stringWidth(category.getName()), y + 1);
		}
	}
}
