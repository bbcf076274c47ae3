/*
 * When the class first loads, registers a listener with the shared StitchBootstrap queue whose two
 * callbacks do nothing, so parameter and window-close events are both ignored.
 */
package app.stitch;

import com.evrinex.autocad.engine.generated.StitchParamsInfo;

import app.bridge.StitchListener;

public final class NoOpStitchListener implements StitchListener
{
    public static final int stability;

    static {
        stability = 0;
        final NoOpStitchListener listener = new NoOpStitchListener();
        StitchBootstrap.queue.register(listener);
    }

    @Override
    public void onParamsReceived(final StitchParamsInfo stitchParamsInfo) {
    }

    @Override
    public void onWindowClosed(final long n) {
    }
}
