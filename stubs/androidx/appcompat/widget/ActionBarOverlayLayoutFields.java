// Access to two package-private fields of the real appcompat ActionBarOverlayLayout
// (mCurrentActionBarTopAnimator, mAnimatingForFling) that its top animator listener clears, set on
// the real view.
package androidx.appcompat.widget;

import android.view.ViewPropertyAnimator;

public final class ActionBarOverlayLayoutFields {
    private ActionBarOverlayLayoutFields() {
    }

    public static void setCurrentActionBarTopAnimator(ActionBarOverlayLayout layout, ViewPropertyAnimator animator) {
        layout.mCurrentActionBarTopAnimator = animator;
    }

    public static void setAnimatingForFling(ActionBarOverlayLayout layout, boolean animating) {
        layout.mAnimatingForFling = animating;
    }
}
