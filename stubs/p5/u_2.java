// androidx.transition's Transition under a short name with renamed members, as FabView calls it:
// C(duration) is setDuration and E(interpolator) setInterpolator. Implemented by p5.a_2, a real
// AutoTransition.
package p5;

import android.animation.TimeInterpolator;

public interface u_2 {
    u_2 C(long duration);

    u_2 E(TimeInterpolator interpolator);
}
