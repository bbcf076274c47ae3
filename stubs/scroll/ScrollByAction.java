// Stand-in for ScrollableNode's scrollBy coroutine body under a given name: moves the node's state
// by the offset along its orientation (x when horizontal, y when vertical).
package scroll;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScrollByAction implements Function2<Object, Continuation<? super Unit>, Object> {
    public final ScrollingNode node;
    public final float x;
    public final float y;

    public ScrollByAction(ScrollingNode node, float x, float y, Continuation<?> completion) {
        this.node = node;
        this.x = x;
        this.y = y;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        node.state.dispatchRawDelta(node.vertical ? y : x);
        return Unit.INSTANCE;
    }
}
