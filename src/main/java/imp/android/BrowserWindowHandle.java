package imp.android;

import androidx.annotation.Keep;

/**
 * Names one browser window that native code opened through WebViewInterface.createBrowserWindow;
 * native code and the window trackers compare windows by this id.
 */
@Keep
public final class BrowserWindowHandle {
    private final long handleId;

    public BrowserWindowHandle(long handleId) {
        super();
        this.handleId = handleId;
    }

    public final long getHandleId() {
        return this.handleId;
    }
}
