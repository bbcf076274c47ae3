// Stand-in for the measurement service's host interface under a short name (members renamed):
// gives the context, clock and the service's parts, as app.request.ValueHolder implements it.
package app.delegate;

import android.content.Context;

public interface u1_2 {
    Context a();

    /** the clock (hi.e_2) */
    Object c();

    /** the settings part (n0_2) */
    Object j();

    /** the delegate (f1_2) */
    Object k();

    /** sg.a_2 */
    Object l();
}
