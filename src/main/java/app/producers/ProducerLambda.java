package app.producers;

import kotlin.jvm.functions.Function0;

/**
 * The view model owner producers of a fragment, selected by id: 4 gives the fragment itself, 3
 * asks the producer it wraps.
 */
public final class ProducerLambda implements Function0 {
    public final int id;
    public final Object target;

    public ProducerLambda(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (this.id == 3) {
            return ((Function0) this.target).invoke();
        }
        return this.target;
    }
}
