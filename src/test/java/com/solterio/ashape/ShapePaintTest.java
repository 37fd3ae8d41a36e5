/*
 * Checks how a shape picks its paint and text for a target by painting a root shape into a small
 * image and reading one pixel. The paint test stacks a parent category override and a SELECTED
 * state override over a fill's own red and shows which one wins. The text test expands a $-pattern
 * from the target, and the last test loads two shape resources and paints them.
 */
package com.solterio.ashape;

import static org.junit.Assert.*;

import com.solterio.ashape.shapes.*;
import com.solterio.calendar.category.Categorizable;
import com.solterio.calendar.category.Category;
import com.solterio.calendar.category.CategoryDepository;
import com.solterio.util.gfx.geometry.AbsRect;
import com.solterio.util.gfx.geometry.numbers.AtFraction;
import com.solterio.util.states.GenericStates;

import java.awt.*;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ShapePaintTest
{
	/** A target in the "shapeTest" category, optionally selected. */
	static class Target implements ShapeTarget, Categorizable
	{
		/**
		 * Set by the test to switch the state override on.
		 */
		boolean selected;

		public Object[] getCategoryIDs() { return new Object[]{"shapeTest"}; }
		/**
		 * Only "summary" has text, so any other key, such as startTime, resolves to null.
		 */
		public String getText(String key) { return key.equals("summary") ? "Lunch" : null; }
		/**
		 * The shape's SELECTED override is asked for only while the target is selected; null
		 * otherwise lets the category override or the shape's own paint apply.
		 */
		public Object getOverride(AShape s, Object attr) { return selected ? s.getStateOverride(GenericStates.SELECTED, attr) : null; }
		public void setAnimatedValue(String shapeName, Object attr, Object value) { }
	}

	private static int paintedColor(RootAShape root, Object target)
	{
		BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
		root.paint(img.createGraphics(), new Rectangle(0, 0, 20, 20), target);
		// getRGB returns ARGB and the alpha byte is set on an RGB image, so masking to 24 bits
		// leaves just the colour. For example, red reads as 0xff0000.
		return img.getRGB(10, 10) & 0xffffff;
	}

	@Test
	public void stateOverrideBeatsCategoryOverrideBeatsOwnPaint()
	{
		RootAShape root = new RootAShape();
		FillAShape fill = new FillAShape("testFill", new Rectangle(0, 0, 1, 1), AbsRect.FILL, Color.RED, 1);
		root.addSubShape(fill);
		Target t = new Target();
		assertEquals(0xff0000, paintedColor(root, t));

		// "shapeTest" is made a child of "shapeTestParent", so the override set on the parent
		// reaches the target's category by inheritance.
		CategoryDepository.addBrokedCategory(new Category("shapeTestParent", "P", null), this, 3);
		CategoryDepository.addBrokedCategory(new Category("shapeTest", "T", "shapeTestParent"), this, 3);
		CategoryDepository.setOverride("shapeTestParent", "testFill", AShape.A_PAINT, Color.GREEN);
		assertEquals(0x00ff00, paintedColor(root, t));

		AShapeUtil.setStateOverride(fill, GenericStates.SELECTED, AShape.A_PAINT, Color.BLUE);
		// The target is not yet selected, so its state override stays unused and green still
		// shows.
		assertEquals(0x00ff00, paintedColor(root, t));
		t.selected = true;
		assertEquals(0x0000ff, paintedColor(root, t));
	}

	@Test
	public void textPatternIsFilledFromTheTarget()
	{
		TextAShape text = new TextAShape("t", "At $startTime$: $summary$ $", AbsRect.FILL, 1, new Font("SansSerif", Font.PLAIN, 10),
				Color.BLACK, AtFraction.CENTER, AtFraction.CENTER, 1);
		// The unresolved startTime gives empty text, and the trailing lone $ with no closing
		// partner is kept as written.
		assertEquals("At : Lunch $", text.getText(new Target()));
	}


	@Test
	public void shapeFilesLoadAndPaint() throws Exception
	{
		for (int i = 1; i <= 2; i++) {
			RootAShape rs = AShapeUtil.loadShape(getClass().getResourceAsStream("/resources/shapes/Shape" + i + ".ashape"), true);
			// Any centre pixel other than black passes, so this only proves that something was
			// painted there.
			assertNotEquals(0, paintedColor(rs, new Target()));
		}
	}
}
