/*
 * Supplies the ViewModelProvider.Factory for a view model whose store owner is resolved lazily. It
 * returns the owner's own default factory when the owner offers one, and otherwise the fragment's
 * default factory. Both switch branches run the same steps, so the type value does not change the
 * result.
 */
package app.pricing;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PricingPageFactoryProvider extends Lambda implements Function0 {
    public final int type;
    public final PricingPageFragment fragment;
    /**
     * Holds a kotlin.Lazy whose value is cast to ViewModelStoreOwner on each call.
     */
    public final Object $ownerLazy;

    public PricingPageFactoryProvider(PricingPageFragment this$0, kotlin.Lazy lazy, int i) {
        super(0);
        this.type = i;
        this.fragment = this$0;
        this.$ownerLazy = lazy;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Reading the lazy value runs its initializer if it has not run yet, so this must
                // only be called once that owner can be resolved.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((kotlin.Lazy) this.$ownerLazy).getValue();
                // An owner that does not implement HasDefaultViewModelProviderFactory, or one
                // whose factory is null, leads to the fragment fallback below.
                androidx.lifecycle.HasDefaultViewModelProviderFactory nVar = owner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = nVar != null ? nVar.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory2 = this.fragment.getDefaultViewModelProviderFactory();
                // The Kotlin check throws a NullPointerException naming this value if the fragment
                // returned null.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory2, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory2;
            default:
                ViewModelStoreOwner owner2 = (ViewModelStoreOwner) ((kotlin.Lazy) this.$ownerLazy).getValue();
                androidx.lifecycle.HasDefaultViewModelProviderFactory nVar2 = owner2 instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) owner2 : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory3 = nVar2 != null ? nVar2.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory3 != null) {
                    return defaultViewModelProviderFactory3;
                }
                ViewModelProvider.Factory defaultViewModelProviderFactory4 = this.fragment.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory4, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory4;
        }
    }
}
