package dispatch;

import kotlin.jvm.functions.Function0;

/**
 * A producer lambda selected by id. Id 23 resolves the view model store owner through the owner
 * producer it wraps.
 */
public final class DispatchLambda implements Function0 {
    public final int id;
    public final Object target;

    public DispatchLambda(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return ((Function0) this.target).invoke();
    }
}
