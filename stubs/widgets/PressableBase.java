// Stand-in for Compose's AbstractClickableNode under a given name: whether it is enabled and what a
// click runs.
package widgets;

import kotlin.jvm.functions.Function0;

public abstract class PressableBase {
    public boolean enabled;
    public Function0 onClick;

    protected PressableBase(boolean enabled, Function0 onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
