/*
 * Drives periodic or one-shot native callbacks from a java.util.Timer. Delay and repeat mode are
 * fixed at construction; start creates a fresh Timer and schedules timerTick on its background
 * thread, and stop cancels it.
 */
package com.lanvavex.core.Services;

import com.lanvavex.core.NativeReferencer;

import java.util.Timer;
import java.util.TimerTask;

public class AndroidTimer extends NativeReferencer {

    public Timer timer;
    public int delay;
    public boolean repeat;

    public AndroidTimer(long pointer, int delay, boolean repeat) {
        super(pointer);

        this.delay = delay;
        this.repeat = repeat;
    }

    @Override
    public void destroy() {
        // Nothing to do
    }

    public void start() {
        // Each start creates a new Timer and replaces the field, so only the latest one can be
        // cancelled by stop.
        timer = new Timer();

        // Repeating mode fires at once and then every delay milliseconds; one-shot mode fires once
        // after delay milliseconds.
        if(repeat) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timerTick();
                }
            }, 0, delay);
        }
        else {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timerTick();
                }
            }, delay);
        }
    }

    public void stop() {
        if(timer != null) {
            timer.cancel();
        }
    }

    private native void timerTick();
}
