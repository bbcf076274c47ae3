/*
 * Resumes the held continuation with Unit each time onResume fires; the other lifecycle callbacks
 * keep the interface's empty defaults.
 */
package app.core4;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import bp.k_2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle observer that resumes the waiting continuation once its callback fires.
 */
public final class LifecycleResumer implements DefaultLifecycleObserver {
    public final k_2 continuation;

    public LifecycleResumer(k_2 cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        // A null owner throws here, before the continuation is touched.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
