// Stand-in for Lottie's AnimatableValue under a short name (members renamed): a value given by
// its keyframes, as app.request.ValueHolder implements it.
package l7;

import java.util.List;

public interface e_2 {
    /** getKeyframes() */
    List i();

    /** isStatic() */
    boolean m();
}
