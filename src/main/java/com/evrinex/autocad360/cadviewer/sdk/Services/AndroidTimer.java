package com.evrinex.autocad360.cadviewer.sdk.Services;

import com.evrinex.autocad360.cadviewer.sdk.NativeReferencer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Java timer class to be called by native code.
 */
public class AndroidTimer extends NativeReferencer{
    private int delay;
    private boolean repeat;
    private Timer timer;

    /**
     * Constructor of AndroidTimer
     * @param nativeRef pointer from native side to java object
     * @param delay timer delay time.
     * @param repeat true if it has to repeat ad finitum or not.
     */
    public AndroidTimer(long nativeRef, int delay, boolean repeat) {
    	super(nativeRef);
        this.delay = delay;
        this.repeat = repeat;
    }
    
    /**
     * Starts the timer. After the specified time has elapsed, the timer calls the jni 
     * method to execute an instance of the time counter native method. This execution continues ad finitum
     * until the timer is stopped or is not set to repeat.
     */
    public void start() {
        timer = new Timer();
        // A repeating timer ticks immediately and then every delay ms. A one-shot timer ticks once
        // after delay ms. Ticks run on the Timer's own background thread.
        if (repeat) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timerTick();
                }
            }, 0, delay);
        } else {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timerTick();
                }
            }, delay);
        }
    }

    /**
     * Stops the current timer.
     */
    public void stop() {
        // Calling stop before start does nothing. cancel lets a tick that is already running
        // finish, then stops further ticks.
        if (timer != null) {
            timer.cancel();
        }
    }

	private native void timerTick();
	
	@Override
	public void destroy(){
		
	}
}
