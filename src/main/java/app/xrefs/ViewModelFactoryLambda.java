/*
 * Produces a ViewModelProvider.Factory when invoked by a fragment's view model lookup. It forces
 * the Lazy to get the ViewModelStoreOwner. If that owner implements
 * HasDefaultViewModelProviderFactory and gives a non-null factory, that factory is returned;
 * otherwise the fragment's own default factory is returned. Both switch branches do identical
 * work.
 */
package app.xrefs;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    /**
     * Selects the switch branch: 0 takes the first case, and any other value takes the default
     * case, which behaves the same.
     */
    public final int variant;
    public final XrefsPaletteFragment fragment;
    /**
     * Stored as Object but always the Lazy passed to the constructor; invoke casts it back.
     */
    public final Object ownerProducer;

    public ViewModelFactoryLambda(XrefsPaletteFragment xrefsPaletteFragment, Lazy lazy, int i) {
        super(0);
        this.variant = i;
        this.fragment = xrefsPaletteFragment;
        this.ownerProducer = lazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner = null;
        switch (this.variant) {
            case 0:
                Lazy lazy = (Lazy) this.ownerProducer;
                // getValue computes the owner on its first call and reuses it afterwards.
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazy.getValue();
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                if (factoryOwner != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory != null) {
                        return defaultViewModelProviderFactory;
                    }
                }
                // Reached when the owner offers no default factory, for example a plain
                // ViewModelStoreOwner.
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory2;
            default:
                Lazy lazy2 = (Lazy) this.ownerProducer;
                ViewModelStoreOwner storeOwner2 = (ViewModelStoreOwner) lazy2.getValue();
                if (storeOwner2 instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner2;
                }
                if (factoryOwner != null) {
                    ViewModelProvider.Factory defaultViewModelProviderFactory3 = factoryOwner.getDefaultViewModelProviderFactory();
                    if (defaultViewModelProviderFactory3 != null) {
                        return defaultViewModelProviderFactory3;
                    }
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory4 = this.fragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory4;
        }
    }
}
