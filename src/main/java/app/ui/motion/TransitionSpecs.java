/*
 * Holder with final fields that pairs a transition runner and target with the slide-in flag state
 * and slide-out exit specs, all set at construction.
 */
package app.ui.motion;

import anim.TransitionRunner;
import anim.TransitionTarget;

public final class TransitionSpecs {
    public final TransitionRunner enter;
    public final TransitionTarget exit;
    public final FlagState slideIn;
    public final ExitSpecs slideOut;

    public TransitionSpecs(TransitionRunner enter, TransitionTarget exit, FlagState slideIn, ExitSpecs slideOut) {
        this.enter = enter;
        this.exit = exit;
        this.slideIn = slideIn;
        this.slideOut = slideOut;
    }
}
