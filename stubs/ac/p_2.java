// Material's StateListAnimator animation listener under a short name (kind 1): keeps the animator
// that is running (a) and clears it once that animator ends.
package ac;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class p_2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    /** the running animator, or null */
    public Animator a;

    public p_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.a = animation;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.a == animation) {
            this.a = null;
        }
    }
}
