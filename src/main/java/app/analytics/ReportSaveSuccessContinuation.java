/*
 * Resumes reportSaveSuccess, keeping two longs, two strings and an AnalyticsReporter across
 * suspension besides label and result.
 */
package app.analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of AnalyticsReporter.reportSaveSuccess.
public final class ReportSaveSuccessContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public AnalyticsReporter L$0;
    public String L$1;
    public String L$2;
    public int label;
    public Object result;
    public final AnalyticsReporter this$0;

    public ReportSaveSuccessContinuation(AnalyticsReporter analyticsReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The thirteen other arguments are placeholders; the re-entered call reads its state back
        // from this object.
        return this.this$0.reportSaveSuccess(null, null, null, null, null, null, 0L, 0L, 0L, null, 0, null, null, this);
    }
}
