/*
 * Resumes reportFabricSave with its stored result, carrying the label, an AnalyticsReporter and a
 * long startTime across the suspension.
 */
package app.analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of AnalyticsReporter.reportFabricSave.
public final class ReportFabricSaveContinuation extends ContinuationImpl {
    public AnalyticsReporter L$0;
    public long startTime;
    public int label;
    public Object result;
    public final AnalyticsReporter this$0;

    public ReportFabricSaveContinuation(AnalyticsReporter analyticsReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Every argument except the continuation is a placeholder null or zero, so any value
        // needed after resuming must come from this object's fields.
        return this.this$0.reportFabricSave(null, null, null, null, null, null, 0L, 0L, null, 0, this);
    }
}
