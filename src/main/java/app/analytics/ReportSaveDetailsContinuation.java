/*
 * Resumes reportSaveDetails and holds the most saved fields among these continuations: an int, a
 * long, an AnalyticsReporter, three untyped objects and four strings, besides label and result.
 */
package app.analytics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of AnalyticsReporter.reportSaveDetails.
public final class ReportSaveDetailsContinuation extends ContinuationImpl {
    public int I$0;
    public long J$0;
    public AnalyticsReporter L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public String L$4;
    public String L$5;
    public String L$6;
    public String L$7;
    public int label;
    public Object result;
    public final AnalyticsReporter this$0;

    public ReportSaveDetailsContinuation(AnalyticsReporter analyticsReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Nine placeholder arguments precede this continuation; the re-entered call can get real
        // state only from the fields above.
        return this.this$0.reportSaveDetails(null, null, null, null, null, null, 0L, null, 0, this);
    }
}
