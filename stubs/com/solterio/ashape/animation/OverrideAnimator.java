// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.animation;

import com.solterio.ashape.animation.animations.BasicStrokeAnimation;
import com.solterio.ashape.shapes.ShapeTarget;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.Timer;

/** Steps an attribute override of a named sub-shape over a time line, per target, with a Swing timer. */
public class OverrideAnimator
{
	private final BasicStrokeAnimation animation;
	private final TimeLine timeLine;
	private final Object attribute;
	private final String shapeName;
	private final Map positions = new WeakHashMap(), timers = new WeakHashMap();

	public OverrideAnimator(BasicStrokeAnimation animation, TimeLine timeLine, Object attribute, String shapeName)
	{
		this.animation = animation;
		this.timeLine = timeLine;
		this.attribute = attribute;
		this.shapeName = shapeName;
	}

	/** Runs towards the end (forward) or back to the start, from where the target's run is now. */
	public void animate(final ShapeTarget target, final boolean forward)
	{
		Timer old = (Timer) timers.get(target);
		if (old != null)
			old.stop();
		final Timer timer = new Timer(Math.max(1, timeLine.frameDelay), null);
		timer.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				Double p = (Double) positions.get(target);
				double step = timeLine.frameDelay / (double) Math.max(1, timeLine.duration);
				double pos = Math.max(0, Math.min(1, (p != null ? p.doubleValue() : 0) + (forward ? step : -step)));
				positions.put(target, new Double(pos));
				target.setAnimatedValue(shapeName, attribute, pos > 0 ? animation.getValue(timeLine.function.map(pos)) : null);
				if (pos == 0 || pos == 1)
					timer.stop();
			}
		});
		timers.put(target, timer);
		timer.start();
	}
}
