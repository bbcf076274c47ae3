/*
 * Continuation state for the suspending AnalyticsReporter.buildOpenProperties. The L$, I$, Z$ and
 * J$ fields keep that method's locals across suspension points, and each resume calls the method
 * again with this object.
 */
package app.analytics;

import java.io.Serializable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeContinuation extends ContinuationImpl {
    public int I$0;
    public Object result;
    public AnalyticsReporter L$0;
    public Object L$1;
    public Comparable L$2;
    public int label;
    public Object L$3;
    public Object L$4;
    public Serializable L$5;
    public ao.j[] L$6;
    public String L$7;
    public boolean Z$0;
    public long J$0;
    public final AnalyticsReporter this$0;

    public InvokeContinuation(AnalyticsReporter analyticsReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit on label, following Kotlin's coroutine convention, so the call is seen
        // as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.buildOpenProperties(null, null, null, false, null, null, this);
    }
}
