/*
 * Reports soft-keyboard visibility for an activity as a Boolean through onVisibilityChanged. It
 * reports the current state once at construction and then attaches a KeyboardVisibilityListener to
 * the content view, so later changes are reported as they happen. On ON_PAUSE it detaches that
 * listener, and this class never attaches it again.
 */
package app.analytics;

import android.view.View;

import app.ui.support.ContactSupportFragmentObserver;

public final class KeyboardVisibilityObserver implements androidx.lifecycle.LifecycleObserver {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final kotlin.jvm.functions.Function1 onVisibilityChanged;
    public final KeyboardVisibilityListener layoutListener;

    public KeyboardVisibilityObserver(androidx.appcompat.app.AppCompatActivity activity, kotlin.jvm.functions.Function1 onVisibilityChanged) {
        this.activity = activity;
        this.onVisibilityChanged = onVisibilityChanged;

        // The listener reads owner.activity in its constructor, so it must be created after the
        // activity field is assigned.
        this.layoutListener = new KeyboardVisibilityListener(this);

        boolean visible = DateUtils2.isKeyboardVisible(activity);

        if (visible) {
            onVisibilityChanged.invoke(Boolean.TRUE);
        } else if (!visible) {
            onVisibilityChanged.invoke(Boolean.FALSE);
        }

        // This registration is needed for the lifecycle to call the ON_PAUSE method below.
        activity.getLifecycle().addObserver(this);

        View view = DateUtils2.getContentView(activity);
        // The content frame must exist here, or getContentView throws.
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    public final void onLifecyclePause() {
        View view = DateUtils2.getContentView(activity);
        view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
