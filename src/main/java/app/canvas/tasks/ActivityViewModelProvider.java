/*
 * Lazily supplies one part of the host activity's view-model setup to TraceContributorsFragment2,
 * chosen by kind: the store, the default creation extras, or the default factory.
 */
package app.canvas.tasks;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's view model store, creation extras or factory to a {@link TraceContributorsFragment}.
 */
public final class ActivityViewModelProvider extends Lambda implements Function0 {
    public final TraceContributorsFragment2 fragment;
    /**
     * 0 selects the store, 1 the creation extras, and any other value the factory.
     */
    public final int kind;
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must only run while it is.
                androidx.lifecycle.ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                // A null result throws NullPointerException naming the expression instead of being
                // passed on.
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }

    public ActivityViewModelProvider(TraceContributorsFragment2 parent, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = parent;
    }

}
