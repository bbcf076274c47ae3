package com.app.core.ui.animation;

import android.widget.ImageView;

/**
 * Plays a frame animation on an image view: shows the given drawables one after the other at the
 * given rate, starting again from the first after the last, until stopped.
 */
public final class AnimationPlayer implements Runnable {
    private final ImageView view;
    private final int[] frames;
    private final long frameMillis;
    private int index;
    private boolean running;

    public AnimationPlayer(ImageView view, int[] frames, int framesPerSecond) {
        this.view = view;
        this.frames = frames;
        this.frameMillis = 1000L / framesPerSecond;
    }

    public void start() {
        if (running || frames == null || frames.length == 0) {
            return;
        }
        running = true;
        index = 0;
        run();
    }

    public void stop() {
        running = false;
        view.removeCallbacks(this);
    }

    /** Shows the current frame and schedules the next one. */
    @Override
    public void run() {
        if (!running) {
            return;
        }
        view.setImageResource(frames[index]);
        index = (index + 1) % frames.length;
        view.postDelayed(this, frameMillis);
    }
}
