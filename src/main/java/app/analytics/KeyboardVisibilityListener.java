/*
 * Global-layout listener owned by a KeyboardVisibilityObserver. On each layout pass it recomputes
 * keyboard visibility and calls the owner's callback only when the value flips. Its starting value
 * is read at construction, so the state the observer has already reported is not reported again.
 */
package app.analytics;

import android.view.ViewTreeObserver;

import app.ui.support.ContactSupportFragmentObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    @Override
    public final void onGlobalLayout() {
        KeyboardVisibilityObserver owner = this.owner;
        boolean visible = DateUtils2.isKeyboardVisible(owner.activity);

        if (visible == this.keyboardVisible) {
            return;
        }

        kotlin.jvm.functions.Function1 onVisibilityChanged = owner.onVisibilityChanged;

        if (visible) {
            onVisibilityChanged.invoke(Boolean.TRUE);
        } else if (!visible) {
            onVisibilityChanged.invoke(Boolean.FALSE);
        }

        // The new state is saved only after the callback returns. If the callback throws, the same
        // change is reported on the next layout pass.
        this.keyboardVisible = visible;
    }

    public final KeyboardVisibilityObserver owner;
    public boolean keyboardVisible;

    public KeyboardVisibilityListener(KeyboardVisibilityObserver owner) {
        this.owner = owner;
        keyboardVisible = DateUtils2.isKeyboardVisible(owner.activity);
    }
}
