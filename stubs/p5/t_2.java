// androidx.transition's TransitionManager under a short name: a(sceneRoot, transition) is
// beginDelayedTransition, handing on to the real library.
package p5;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

public final class t_2 {
    private t_2() {
    }

    public static void a(ViewGroup sceneRoot, u_2 transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, (Transition) transition);
    }
}
