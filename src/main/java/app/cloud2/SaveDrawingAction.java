package app.cloud2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog action asking whether to save the drawing's changes, carrying the save trigger that the
 * answer resumes. The trigger must not be null.
 */
public final class SaveDrawingAction extends DialogAction {
    public final SaveTrigger trigger;

    public SaveDrawingAction(SaveTrigger trigger) {
        super();
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        this.trigger = trigger;
    }
}
