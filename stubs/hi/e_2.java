// Material's StateListAnimator.Tuple under a short name: a the state specs it runs during, b the
// animator to run.
package hi;

import android.animation.ValueAnimator;

public final class e_2 {
    public final int[] a;
    public final ValueAnimator b;

    public e_2(int[] specs, ValueAnimator animator) {
        this.a = specs;
        this.b = animator;
    }
}
