// Short name of androidx.transition's TransitionManager, for beginDelayedTransition (a).
package i0.y;

import android.view.ViewGroup;

import androidx.transition.TransitionManager;

public final class l {
    private l() {
    }

    public static void a(ViewGroup sceneRoot, h transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition.transition);
    }
}
