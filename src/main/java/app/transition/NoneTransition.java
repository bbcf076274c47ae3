/*
 * Applies an image result to its target without animation. The drawable of a MoveTask or
 * ConnectionManager result is set directly, and any other result type leaves the target unchanged.
 */
package app.transition;

import image.ConnectionManager;
import image.MoveTask;
import image.ViewModelHandler;

import targets.LifecycleDrawableTarget;

public final class NoneTransition {
    public static final NoneTransition INSTANCE = new NoneTransition();

    public final void apply(LifecycleDrawableTarget target, ViewModelHandler result) {

        if (result instanceof MoveTask) {
            target.setDrawable(((MoveTask) result).drawable);
        } else if (result instanceof ConnectionManager) {
            target.setDrawable(((ConnectionManager) result).drawable);
        }

    }

    @Override
    public final String toString() {
        return "coil.transition.NoneTransition";
    }
}
