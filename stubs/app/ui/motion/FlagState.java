// Stand-in for Compose's EnterTransition under a given name.
package app.ui.motion;

public final class FlagState {
    public final TransitionData data;

    public FlagState(TransitionData data) {
        this.data = data;
    }
}
