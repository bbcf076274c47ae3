// Stand-in for Compose's pointer input event under a given name: the pointers (PointerInput) seen in
// one frame.
package app.input;

import java.util.List;

public class FrameSnapshot {
    public final List items;

    public FrameSnapshot(List items) {
        this.items = items;
    }
}
