/*
 * Holds the suspended state of SessionSettingsFetcher.fetchSettings (the resume value, source and
 * label), and on resume stores the value and calls fetchSettings again with itself.
 */
package sessions2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FetchContinuation extends ContinuationImpl {
    public final SessionSettingsFetcher owner;
    public Object result;
    public SessionSettingsFetcher source;
    public int label;

    public FetchContinuation(
            @NotNull final SessionSettingsFetcher fetcher,
            @Nullable final ContinuationImpl continuation
    ) {
        super(continuation);
        this.owner = fetcher;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the top bit of label and keeps the lower bits intact before handing this
        // object back to fetchSettings.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSettings(this);
    }
}
