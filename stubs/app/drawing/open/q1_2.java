// Stand-in for the Compose runtime's Recomposer internals under a short name: b is its lock, c the
// runner job, d the cause it closed with, o the pending work continuation, r its state and v the
// state shared by all recomposers.
package app.drawing.open;

import app.engine.query.a1_2;
import kotlinx.coroutines.Job;

public final class q1_2 {
    public static final a1_2 v = new a1_2(m1_2.Inactive);

    public final Object b = new Object();
    public Job c;
    public Throwable d;
    public Object o;
    public final a1_2 r = new a1_2(m1_2.Inactive);
}
