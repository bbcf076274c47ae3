// Stand-in for Compose's EnterExitTransitionModifierNode under a given name: the enter and exit
// transitions of an animated visibility.
package app.ui.motion;

public final class EnterExitNode {
    public final FlagState enter;
    public final ExitSpecs exit;

    public EnterExitNode(FlagState enter, ExitSpecs exit) {
        this.enter = enter;
        this.exit = exit;
    }
}
