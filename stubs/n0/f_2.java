// Stand-in for the Compose runtime's frame awaiter under a short name: the callback a frame time is
// handed to.
package n0;

import kotlin.jvm.functions.Function1;

public final class f_2 {
    public final Function1<Long, Object> onFrame;

    public f_2(Function1<Long, Object> onFrame) {
        this.onFrame = onFrame;
    }
}
