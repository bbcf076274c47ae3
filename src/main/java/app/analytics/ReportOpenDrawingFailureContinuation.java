/*
 * Resumes reportOpenDrawingFailure after a suspension, holding its label, result, and the String,
 * Map and boolean fields kept across that point.
 */
package app.analytics;

import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of AnalyticsReporter.reportOpenDrawingFailure.
public final class ReportOpenDrawingFailureContinuation extends ContinuationImpl {
    public AnalyticsReporter L$0;
    public String L$1;
    public Map L$2;
    public boolean Z$0;
    public int label;
    public Object result;
    public final AnalyticsReporter this$0;

    public ReportOpenDrawingFailureContinuation(AnalyticsReporter analyticsReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting label's sign bit tells the method that this call resumes this continuation
        // rather than starting a new invocation with it as caller.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reportOpenDrawingFailure(null, null, null, false, 0L, null, null, false, this);
    }
}
