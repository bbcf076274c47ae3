// Compose's ComposeUiNode.Companion under a short name: j0 is the real companion.
package y1;

import androidx.compose.ui.node.ComposeUiNode;

public final class j {
    public static final ComposeUiNode.Companion j0 = ComposeUiNode.Companion;

    private j() {
    }
}
