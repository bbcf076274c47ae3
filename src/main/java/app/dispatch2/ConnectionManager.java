package app.dispatch2;

import graphics.ViewModelHost;
import kotlin.jvm.internal.Lambda;

/**
 * A draw that can be clipped: onDraw draws the content, and while the manager is active and
 * attached with a host outline set, the content is clipped to that outline.
 */
public final class ConnectionManager {
    public ViewModelHost host;
    public boolean active;
    public boolean attached;
    public final Lambda onDraw;

    public ConnectionManager(Lambda onDraw) {
        this.onDraw = onDraw;
    }
}
