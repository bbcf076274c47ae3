/*
 * Resume frame for AnalyticsRepository.runLogged: it stores the value it is resumed with, sets the
 * sign bit of label while keeping its low bits, and calls runLogged again with null arguments and
 * itself.
 */
package analytics2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DownloadContinuation extends ContinuationImpl {
    public Object result;
    public final AnalyticsRepository repository;
    public int label;
    public AnalyticsRepository owner;
    public String path;

    public DownloadContinuation(AnalyticsRepository receiver, ContinuationImpl continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.runLogged(null, null, this);
    }
}
