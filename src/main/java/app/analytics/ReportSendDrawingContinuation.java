/*
 * Resumes reportSendDrawing, keeping two Pair arrays, two strings, an int and an AnalyticsReporter
 * across suspension alongside label and result.
 */
package app.analytics;

import kotlin.Pair;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of AnalyticsReporter.reportSendDrawing.
public final class ReportSendDrawingContinuation extends ContinuationImpl {
    public AnalyticsReporter L$0;
    public String L$1;
    public Pair[] L$2;
    public Pair[] L$3;
    public String L$4;
    public int I$0;
    public int label;
    public Object result;
    public final AnalyticsReporter this$0;

    public ReportSendDrawingContinuation(AnalyticsReporter analyticsReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The four nulls are placeholders, and the sign bit on label marks this call as a resume.
        return this.this$0.reportSendDrawing(null, null, null, null, this);
    }
}
