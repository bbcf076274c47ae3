// androidx.transition's Transition under a short name, as the animator listener that ends a
// transition calls it: o() is end(), handing on to the real class.
package p5;

import androidx.transition.Transition;

public abstract class p_2 extends Transition {
    public void o() {
        end();
    }
}
