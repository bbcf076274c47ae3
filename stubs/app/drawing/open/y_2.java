// Stand-in for Compose's frame-clock callback under a short name: a Choreographer frame callback
// that hands the frame time (nanoseconds) to onFrame.
package app.drawing.open;

import android.view.Choreographer;

import kotlin.jvm.functions.Function1;

public final class y_2 implements Choreographer.FrameCallback {
    public final Function1 onFrame;

    public y_2(Function1 onFrame) {
        this.onFrame = onFrame;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        onFrame.invoke(frameTimeNanos);
    }
}
