// Stand-in for compose-foundation's bring-into-view Request under a short name: a gives the bounds
// to bring into view (null when there are none), b is resumed once they are in view.
package z;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class h_2 {
    /** currentBounds */
    public final Function0<f1.d_2> a;
    /** continuation */
    public final Continuation<Unit> b;

    public h_2(Function0<f1.d_2> currentBounds, Continuation<Unit> continuation) {
        this.a = currentBounds;
        this.b = continuation;
    }
}
