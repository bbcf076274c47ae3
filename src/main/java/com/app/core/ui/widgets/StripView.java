package com.app.core.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A strip over a screen (a banner, the editor's trial strip) that shows when its subclass allows
 * it. isActive: it is showing; isDismissed: the user closed it, and it stays away until reset.
 */
public abstract class StripView extends FrameLayout {
    public final Context appContext;
    public boolean isActive;
    public boolean isDismissed;

    public StripView(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
    }

    public abstract boolean shouldShow();

    public void show() {
        isActive = true;
        setVisibility(VISIBLE);
        animateIn(this);
    }

    public void hide() {
        isActive = false;
        setVisibility(GONE);
    }

    public void reset() {
        isActive = false;
        isDismissed = false;
    }

    /** Fades the view in from transparent. */
    public void animateIn(View view) {
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(250L).start();
    }
}
