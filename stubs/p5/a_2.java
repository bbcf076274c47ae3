// androidx.transition's AutoTransition under a short name: the real transition, with the renamed
// setters of p5.u_2 handing on to it.
package p5;

import android.animation.TimeInterpolator;

import androidx.transition.AutoTransition;

public class a_2 extends AutoTransition implements u_2 {
    @Override
    public u_2 C(long duration) {
        setDuration(duration);
        return this;
    }

    @Override
    public u_2 E(TimeInterpolator interpolator) {
        setInterpolator(interpolator);
        return this;
    }
}
