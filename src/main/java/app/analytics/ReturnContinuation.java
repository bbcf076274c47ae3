/*
 * Continuation for the suspending AnalyticsReporter.computeFileSize. It stores the resumed result,
 * flags label, and each resume calls computeFileSize again with this object so it continues from
 * its saved state.
 */
package app.analytics;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReturnContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AnalyticsReporter this$0;

    public ReturnContinuation(AnalyticsReporter analyticsReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.computeFileSize(null, null, this);
    }
}
