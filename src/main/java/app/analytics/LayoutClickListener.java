package app.analytics;

import android.view.ViewTreeObserver;

import com.evrinex.autocadws.utilities.FabView;

import kotlin.jvm.functions.Function0;
import z1.p_2;

/**
 * Fires on every global layout pass. Nothing here removes it, so the action can repeat.
 */
public final class LayoutClickListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;

    public LayoutClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        int type = this.type;
        Object obj = this.target;
        // Types 0 and 1 behave the same. Any other type expects target to be a p_2, or the cast
        // throws.
        switch (type) {
            case 0: {
                Function0 callback = (Function0) obj;
                int animationState = FabView.DEFAULT_ANIMATION_STATE;
                callback.invoke();
                return;
            }
            case 1: {
                Function0 callback = (Function0) obj;
                int animationState = FabView.DEFAULT_ANIMATION_STATE;
                callback.invoke();
                return;
            }
            default:
                ((p_2) obj).I();
                return;
        }
    }
}
