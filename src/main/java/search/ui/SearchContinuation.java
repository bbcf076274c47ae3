/*
 * Resumption object for a suspending MappingCollector.emit call. invokeSuspend stores the resumed
 * value in result and sets the top bit of label. It then calls emit again with a null value and
 * this continuation, and returns emit's result.
 */
package search.ui;

import app.pricing.MappingCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MappingCollector source;

    public SearchContinuation(MappingCollector source, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.emit(null, this);
    }
}
