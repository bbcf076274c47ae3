// Stand-in for Compose's ClickableNode under a given name.
package widgets;

import kotlin.jvm.functions.Function0;

public final class PressableNode extends PressableBase {
    public PressableNode(boolean enabled, Function0 onClick) {
        super(enabled, onClick);
    }
}
