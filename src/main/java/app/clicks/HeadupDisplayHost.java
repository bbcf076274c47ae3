package app.clicks;

import android.widget.FrameLayout;

import java.util.LinkedHashMap;

/**
 * Holds the canvas's heads-up display windows: the container their views are added to, the views
 * by window id, and the listener (the drawing view model) a window click reports to.
 */
public final class HeadupDisplayHost {
    public final FrameLayout container;
    public final LinkedHashMap windows = new LinkedHashMap();
    public final Object listener;

    public HeadupDisplayHost(FrameLayout container, Object listener) {
        this.container = container;
        this.listener = listener;
    }
}
