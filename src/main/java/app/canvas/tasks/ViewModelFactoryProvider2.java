/*
 * A Function0 that supplies a ViewModelProvider.Factory, reading a ViewModelStoreOwner from a Lazy
 * on each invoke. If that owner implements HasDefaultViewModelProviderFactory and returns a
 * non-null factory, that factory is used. Otherwise TracePaletteFragment's own default factory is
 * returned. Both kind values run identical code.
 */
package app.canvas.tasks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider2 extends Lambda implements Function0 {
    public final TracePaletteFragment fragment;
    public final int kind;
    /**
     * Must hold a Lazy whose value is a ViewModelStoreOwner. invoke casts to both types and throws
     * ClassCastException on a mismatch.
     */
    public final Object owner;

    public ViewModelFactoryProvider2(TracePaletteFragment tracePaletteFragment, Lazy lazy, int i) {
        super(0);
        this.kind = i;
        this.fragment = tracePaletteFragment;
        this.owner = lazy;
    }

    // Prefers the store owner's default factory and falls back to the fragment's
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The Lazy is read here, not in the constructor, so the owner is resolved only
                // when a factory is requested.
                androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner : null;
                // For example, an owner that is a plain ViewModelStoreOwner without the factory
                // interface gives null here, so the fragment's factory is used.
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory == null) {
                    defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
                }
                // Throws if neither source produced a factory.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            default:
                androidx.lifecycle.ViewModelStoreOwner storeOwner2 = (androidx.lifecycle.ViewModelStoreOwner) ((Lazy) this.owner).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner2 = storeOwner2 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner2 : null;
                androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory2 = factoryOwner2 != null ? factoryOwner2.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory2 == null) {
                    defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
                }
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
        }
    }
}
