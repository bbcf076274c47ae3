/*
 * Resume frame for AnalyticsRepository.trackSdkInit: on resume it keeps the incoming value in
 * result, sets the top bit of label without touching the lower bits, and re-enters trackSdkInit
 * with itself.
 */
package analytics2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public Object result;
    public final AnalyticsRepository repository;
    public int label;
    public AnalyticsRepository owner;

    public UploadContinuation(AnalyticsRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.trackSdkInit(this);
    }
}
