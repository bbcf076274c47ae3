/*
 * Stores a window handle id and, when run, wraps it in a new handle and passes -1 for both size
 * arguments.
 */
package app.stitch;

import imp.android.BrowserWindowHandle;
import imp.android.WebViewInterface;

public final class WindowSizeRunnable implements Runnable
{
    public final long handleId;

    public WindowSizeRunnable(final long handleId) {
        this.handleId = handleId;
    }

    @Override
    public final void run() {
        final BrowserWindowHandle browserWindowHandle = new BrowserWindowHandle(this.handleId);
        WebViewInterface.INSTANCE.setSize(browserWindowHandle, -1, -1);
    }
}
