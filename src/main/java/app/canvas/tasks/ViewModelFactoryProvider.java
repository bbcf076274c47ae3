/*
 * Lazily supplies a ViewModelProvider.Factory for a TraceSettingsFragment2. It resolves the Lazy
 * store owner and uses that owner's default factory when it offers one; otherwise it falls back to
 * the fragment's own default factory. Both id branches run the same steps.
 */
package app.canvas.tasks;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model factory of the lazily resolved store owner, falling back to the fragment's own factory.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final int id;
    public final TraceSettingsFragment2 fragment;
    /**
     * Typed as Object but always a Lazy, since the constructor only accepts a Lazy; invoke casts
     * it back.
     */
    public final Object owner;

    public Object invoke() {
        switch(this.id) {
            case 0:
                // getValue resolves the lazy owner on first use, so reading it here can run its
                // initializer.
                androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner)((Lazy)owner).getValue();
                // Example: a parent Fragment implements HasDefaultViewModelProviderFactory and
                // supplies its own factory, while an owner that only implements
                // ViewModelStoreOwner leaves factoryOwner null and takes the fallback.
                androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory)storeOwner : null;
                androidx.lifecycle.ViewModelProvider.Factory factory;
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = fragment.getDefaultViewModelProviderFactory();
                    // The fallback must not be null; a null factory throws NullPointerException
                    // naming the expression.
                    Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
                }

                return factory;
            default:
              androidx.lifecycle.ViewModelStoreOwner otherStoreOwner = (androidx.lifecycle.ViewModelStoreOwner)((Lazy)owner).getValue();
              androidx.lifecycle.HasDefaultViewModelProviderFactory otherFactoryOwner = otherStoreOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory)otherStoreOwner : null;

              androidx.lifecycle.ViewModelProvider.Factory otherFactory;
                if (otherFactoryOwner == null || (otherFactory = otherFactoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    otherFactory = fragment.getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(otherFactory, "defaultViewModelProviderFactory");

                }

                return otherFactory;
        }
    }

    public ViewModelFactoryProvider(TraceSettingsFragment2 fragment, Lazy owner, int id) {
        super(0);
        this.id = id;
        this.fragment = fragment;
        this.owner = owner;
    }
}
