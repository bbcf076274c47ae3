/*
 * A DialogAction event carrying the SaveTrigger, which is checked non-null at construction.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class TriggerEvent extends DialogAction {

    @NotNull
    public final SaveTrigger trigger;

    public TriggerEvent(@NotNull SaveTrigger saveTrigger) {
        super();
        Intrinsics.checkNotNullParameter(saveTrigger, "trigger");
        this.trigger = saveTrigger;
    }
}
