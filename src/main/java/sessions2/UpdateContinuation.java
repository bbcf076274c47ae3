/*
 * Carries the suspended state of SessionSettingsStore.updateSettings (the resume value and label),
 * and on resume calls updateSettings again with itself as the continuation.
 */
package sessions2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SessionSettingsStore owner;

    public UpdateContinuation(@NotNull SessionSettingsStore sessionSettingsStore, @Nullable ContinuationImpl continuation) {
        super(continuation);
        this.owner = sessionSettingsStore;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        // Null is passed for both leading arguments, so only this object's fields travel into the
        // re-entered call.
        return this.owner.updateSettings(
                null,
                null,
                this
        );
    }
}
