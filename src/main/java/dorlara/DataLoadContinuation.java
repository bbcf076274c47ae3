/*
 * Keeps the resumed value and a label whose sign bit is set before each re-entry, so load finds
 * its saved state here instead of starting over.
 */
package dorlara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for DorlaRaRepository.load. Resuming calls load again with this
 * continuation.
 */
public final class DataLoadContinuation extends ContinuationImpl {
    /**
     * The repository whose load is re-entered on every resume.
     */
    public final DorlaRaRepository loader;
    public DorlaRaRepository stage;
    public int label;
    public Object value;

    public DataLoadContinuation(DorlaRaRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.loader = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
