package analytics2;

import ho.c_2;

public final class DownloadContinuation extends c_2 {
    public Object result;
    public final AnalyticsRepository repository;
    public int label;
    public AnalyticsRepository owner;
    public String path;

    public DownloadContinuation(AnalyticsRepository receiver, c_2 continuation) {
        super(continuation);
        this.repository = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit flags a resumption, so runLogged picks up from the state saved in this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.repository.runLogged(null, null, this);
    }
}
