/*
 * Applies one argument to a stored list in a way chosen by kind. Kind 0 hands the whole list to a
 * TraceModeListener as its updated traces. Kind 1 treats the list as Function1 listeners and calls
 * each one with the argument, in index order.
 */
package app.canvas;

import app.console.TraceModeListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ListDispatchLambda extends Lambda implements Function1 {
    /**
     * Picks the branch taken in invoke and is fixed at construction.
     */
    public final int kind;
    public final List items;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                TraceModeListener traceModeListener = (TraceModeListener) obj;
                traceModeListener.onTracesUpdated(this.items);
                return Unit.INSTANCE;
            case 1:
                // The loop walks by index over a size read once before it starts, and an exception
                // from one listener stops every listener after it.
                List listeners = this.items;
                int size = listeners.size();
                for (int i = 0; i < size; i++) {
                    ((Function1) listeners.get(i)).invoke(obj);
                }
                return Unit.INSTANCE;
            case 2:
                int intValue = ((Number) obj).intValue();
                this.items.get(intValue);
                return null;
            default:
                int index = ((Number) obj).intValue();
                this.items.get(index);
                return null;
        }
    }

    public ListDispatchLambda(List list, int i2) {
        super(1);
        this.kind = i2;
        this.items = list;
    }
}
