/*
 * Calls the native timerTick method from a java.util.Timer background thread. It fires either
 * once, after delay milliseconds, or repeatedly every delay milliseconds. Each start creates a new
 * Timer, and stop cancels the one held in the field.
 */
package com.evrinex.autocadws.platform.services.timer;

import com.evrinex.autocadws.platform.util.NativeReferencer;

import java.util.Timer;
import java.util.TimerTask;

public class AndroidTimer extends NativeReferencer
{
	private Timer timer;
	private int delay;
	private boolean repeat;
	
	public AndroidTimer(int ptr, int delay, boolean repeat)
	{
		super(ptr);
		this.delay = delay;
		this.repeat = repeat;
	}
	
	public void start()
	{
		timer = new Timer();
		if(repeat)
		{
			// In repeating mode the first tick comes at 0 ms rather than after delay. With delay
			// 500, ticks land at 0, 500, 1000 ms and so on.
			timer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					timerTick();
				}
			}, 0, delay);
		}
		else
		{
			timer.schedule(new TimerTask()
			{
				@Override
				public void run()
				{
					timerTick();	
				}
			}, delay);
		}
		
	}
	
	public void stop()
	{
		if(timer != null)
		{
			timer.cancel();
		}
	}
	
	private native void timerTick();
}
