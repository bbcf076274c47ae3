/*
 * Resumes reportSaveStarted, keeping a CloudStorageItem, a CloudStorage and an AnalyticsReporter
 * across suspension. The re-entered call receives only placeholders, so it can read them back only
 * from here.
 */
package app.analytics;

import com.evrinex.autocad.crosscloudfs.core.CloudStorage;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of AnalyticsReporter.reportSaveStarted.
public final class ReportSaveStartedContinuation extends ContinuationImpl {
    public AnalyticsReporter L$0;
    public CloudStorageItem L$1;
    public CloudStorage L$2;
    public int label;
    public Object result;
    public final AnalyticsReporter this$0;

    public ReportSaveStartedContinuation(AnalyticsReporter analyticsReporter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = analyticsReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label distinguishes this resume from a first call that passes a caller's
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.reportSaveStarted(null, null, null, null, null, null, 0L, null, 0, this);
    }
}
