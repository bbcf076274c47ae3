// Stand-in for Compose's CombinedClickableNode under a given name.
package widgets;

import kotlin.jvm.functions.Function0;

public final class CombinedPressableNode extends PressableBase {
    public CombinedPressableNode(boolean enabled, Function0 onClick) {
        super(enabled, onClick);
    }
}
