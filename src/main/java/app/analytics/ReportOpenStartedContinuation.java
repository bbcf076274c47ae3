/*
 * Resumes reportOpenStarted after it suspends, carrying only label, result and one
 * AnalyticsReporter field.
 */
package app.analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of AnalyticsReporter.reportOpenStarted.
public final class ReportOpenStartedContinuation extends ContinuationImpl {
    public AnalyticsReporter L$0;
    public int label;
    public Object result;
    public final AnalyticsReporter this$0;

    public ReportOpenStartedContinuation(AnalyticsReporter analyticsReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label flags the re-entry as a resume; the null and false arguments are
        // placeholders.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reportOpenStarted(null, null, null, false, null, this);
    }
}
