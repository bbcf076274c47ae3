// Stand-in for Compose foundation's ScrollableNode under a given name: the scope its scrolls run in,
// the state they move and its orientation.
package scroll;

import androidx.compose.foundation.gestures.ScrollableState;

import kotlinx.coroutines.CoroutineScope;

public class ScrollingNode {
    public final CoroutineScope coroutineScope;
    public final ScrollableState state;
    public final boolean vertical;

    public ScrollingNode(CoroutineScope coroutineScope, ScrollableState state, boolean vertical) {
        this.coroutineScope = coroutineScope;
        this.state = state;
        this.vertical = vertical;
    }

    public CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }
}
