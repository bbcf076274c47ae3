/*
 * Resumes reportSaveFailure, keeping three strings, a long, an int and an AnalyticsReporter across
 * its suspension point alongside label and result.
 */
package app.analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of AnalyticsReporter.reportSaveFailure.
public final class ReportSaveFailureContinuation extends ContinuationImpl {
    public AnalyticsReporter L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public long J$0;
    public int I$0;
    public int label;
    public Object result;
    public final AnalyticsReporter this$0;

    public ReportSaveFailureContinuation(AnalyticsReporter analyticsReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Fourteen placeholder arguments precede this continuation, and the sign bit on label
        // marks the call as a resume.
        return this.this$0.reportSaveFailure(null, null, null, null, null, null, 0L, 0L, 0, null, null, 0, null, null, this);
    }
}
