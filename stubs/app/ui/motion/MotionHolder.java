// Stand-in (a name TypedHolder's merged cases give): a motion's defaults and the transition it runs.
package app.ui.motion;

import app.transition.TransitionSpec;

public class MotionHolder {
    public final MotionDefaults defaults;
    public final TransitionSpec transitionSpec;

    public MotionHolder(MotionDefaults defaults, TransitionSpec transitionSpec) {
        this.defaults = defaults;
        this.transitionSpec = transitionSpec;
    }
}
