/*
 * Runs a native tick callback from a java.util.Timer. The native object handle comes in through
 * the constructor. start schedules timerTick, and stop cancels the timer.
 */
package com.evrinex.autocad360.cadviewer.platform.services.timer;

import com.evrinex.autocad360.cadviewer.platform.util.NativeReferencer;

import java.util.Timer;
import java.util.TimerTask;

public class AndroidTimer extends NativeReferencer {
    private Timer timer;
    private int delay;
    private boolean repeat;

    public AndroidTimer(long nativeObject, int delay, boolean repeat) {
        super(nativeObject);
        this.delay = delay;
        this.repeat = repeat;
    }

    /**
     * A new Timer is created on each start and replaces the previous field value.
     */
    public void start() {
        timer = new Timer();
        if (repeat) {
            // In repeat mode the first tick fires immediately, then every delay ms; otherwise a
            // single tick fires after delay ms.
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

    public void stop() {
        if (null != timer){
            timer.cancel();
        }
    }

    /**
     * Invoked on the Timer's background thread, not on the caller's thread.
     */
    private native void timerTick();

}
