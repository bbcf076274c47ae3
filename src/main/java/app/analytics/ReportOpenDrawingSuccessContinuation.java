/*
 * Resumes reportOpenDrawingSuccess, holding an int, a boolean and an AnalyticsReporter alongside
 * label and result between suspensions.
 */
package app.analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of AnalyticsReporter.reportOpenDrawingSuccess.
public final class ReportOpenDrawingSuccessContinuation extends ContinuationImpl {
    public int I$0;
    public AnalyticsReporter L$0;
    public boolean Z$0;
    public int label;
    public Object result;
    public final AnalyticsReporter this$0;

    public ReportOpenDrawingSuccessContinuation(AnalyticsReporter analyticsReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The false, 0L and 0 arguments are placeholders; only this continuation carries real
        // state into the re-entered call.
        return this.this$0.reportOpenDrawingSuccess(null, null, null, false, 0L, 0, null, false, this);
    }
}
