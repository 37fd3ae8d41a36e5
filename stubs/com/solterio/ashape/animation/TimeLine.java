// Part of the small working replacement of the calendar component library (stubs/).
package com.solterio.ashape.animation;

/** An animation's run: its length and the delay between frames in milliseconds, and its easing. */
public class TimeLine
{
	final int duration, frameDelay;
	final ExponentFunction function;

	/** The flag is taken for the callers' sake: an animation here always reverses from where it is. */
	public TimeLine(int duration, int frameDelay, ExponentFunction function, boolean reversible)
	{
		this.duration = duration;
		this.frameDelay = frameDelay;
		this.function = function;
	}
}
