/*
 * Registers a LiveDataObserver, built with this object, on the host fragment's
 * view-lifecycle-owner LiveData when the owner is created, and removes it when the owner is
 * destroyed. observeForever ignores lifecycle state, so the removal in onDestroy is the only
 * unregistration. Keeping the observer in a final field lets removeObserver match the same
 * instance that was added.
 */
package app.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.analytics.LiveDataObserver;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewLifecycleObserver implements DefaultLifecycleObserver {
    public final LiveDataObserver observer;

    public final EvaluationStore host;

    public FragmentViewLifecycleObserver(EvaluationStore host) {
        this.host = host;
        observer = new LiveDataObserver(this);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        ((Fragment) host.fragment)
                .getViewLifecycleOwnerLiveData()
                .observeForever(observer);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        ((Fragment) host.fragment)
                .getViewLifecycleOwnerLiveData()
                .removeObserver(observer);
    }
}
