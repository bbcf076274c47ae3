// Short name of androidx.transition's Transition, under the short member names its callers use:
// E (duration) and G (interpolator). It holds the library's transition that it stands for.
package i0.y;

import android.animation.TimeInterpolator;

import androidx.transition.Transition;

public class h {
    public final Transition transition;

    protected h(Transition transition) {
        this.transition = transition;
    }

    public h E(long duration) {
        transition.setDuration(duration);
        return this;
    }

    public h G(TimeInterpolator interpolator) {
        transition.setInterpolator(interpolator);
        return this;
    }
}
