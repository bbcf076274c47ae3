// Stand-in for Compose's ExitTransition under a given name.
package app.ui.motion;

public final class ExitSpecs {
    public final TransitionData data;

    public ExitSpecs(TransitionData data) {
        this.data = data;
    }
}
