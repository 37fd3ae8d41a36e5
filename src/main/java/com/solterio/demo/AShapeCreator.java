package com.solterio.demo;

import com.solterio.ashape.AShapeUtil;
import com.solterio.ashape.shapes.DrawAShape;
import com.solterio.ashape.shapes.FillAShape;
import com.solterio.ashape.shapes.RootAShape;
import com.solterio.ashape.shapes.TextAShape;
import com.solterio.util.gfx.RoundRectangle;
import com.solterio.util.gfx.geometry.AbsRect;
import com.solterio.util.gfx.geometry.numbers.AtEnd;
import com.solterio.util.gfx.geometry.numbers.AtFraction;
import com.solterio.util.gfx.geometry.numbers.AtStart;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;

/** Builds activity shapes. */
public class AShapeCreator
{
	/**
	 * A tab-like title with the time on top of a body with the summary. The tab and body are named
	 * "bg" and their outlines "outline", so the category overrides of those names colour them.
	 */
	public static RootAShape createTabbedShape()
	{
		Color bg = new Color(230, 230, 230);
		Color fg = new Color(60, 60, 60);

		AbsRect tab = new AbsRect(AtStart.START0, AtStart.START0, new AtFraction(0.7f), new AtStart(17));
		AbsRect body = new AbsRect(AtStart.START0, new AtStart(14), new AtEnd(-1), new AtEnd(-1));

		RootAShape rs = new RootAShape();
		rs.addSubShape(new FillAShape("bg", new RoundRectangle(0, 0, 1, 1, 8, 8), tab, bg, 1));
		rs.addSubShape(new DrawAShape("outline", new RoundRectangle(0, 0, 1, 1, 8, 8), tab, fg, null, 1));
		rs.addSubShape(new FillAShape("bg", new Rectangle(0, 0, 1, 1), body, bg, 2));
		rs.addSubShape(new DrawAShape("outline", new Rectangle(0, 0, 1, 1), body, fg, null, 2));
		rs.addSubShape(new TextAShape("defaultTitleText", "$startTime$ - $endTimeExcl$", tab, 1,
				new Font("SansSerif", Font.BOLD, 10), fg, new AtStart(4), new AtStart(1), 3));
		rs.addSubShape(new TextAShape("defaultMainText", "$summary$", new AbsRect(AtStart.START0, new AtStart(16), AtEnd.END0, AtEnd.END0), 1,
				new Font("SansSerif", Font.PLAIN, 11), fg, new AtStart(4), AtStart.START0, 3));
		AShapeUtil.addDefaultFireEvents(rs);
		return rs;
	}
}
