package analytics2;

import ho.c_2;

public final class UploadContinuation extends c_2 {
    public Object result;
    public final AnalyticsRepository repository;
    public int label;
    public AnalyticsRepository owner;

    public UploadContinuation(AnalyticsRepository receiver, c_2 continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this frame as resumed, so trackSdkInit continues from it
        // instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return this.repository.trackSdkInit(this);
    }
}
