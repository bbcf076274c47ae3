/*
 * Lazily supplies one of the objects a PricingPageFragment needs for its view models, chosen by
 * the type value fixed at construction. The choices are the tagged canvas fragment, the parent
 * fragment, the injected view model factory, the activity's view model store or creation extras,
 * or the fragment itself. Each call reads current fragment state, so the fragment must be
 * attached, and nested in a parent fragment where one is asked for, when the value is first
 * requested.
 */
package app.pricing;

import androidx.lifecycle.ViewModelStore;

import app.cad.canvas.ViewModelFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PricingPageLazyProvider extends Lambda implements Function0 {
    public final int type;
    public final PricingPageFragment fragment;

    public PricingPageLazyProvider(PricingPageFragment this$0, int i) {
        super(0);
        this.type = i;
        this.fragment = this$0;
    }

    @Override
    public final Object invoke() {
        PricingPageFragment pricingPageFragment = this.fragment;
        switch (this.type) {
            case 0:
                // The lookup uses the parent fragment's child manager, not this fragment's; if no
                // fragment is tagged CanvasActivity, checkNotNull throws a NullPointerException.
                androidx.fragment.app.Fragment g0VarC = pricingPageFragment.requireParentFragment().getChildFragmentManager().findFragmentByTag("CanvasActivity");
                Intrinsics.checkNotNull(g0VarC);
                return g0VarC;
            case 1:
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent fragment.
                androidx.fragment.app.Fragment fragmentRequireParentFragment = pricingPageFragment.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(fragmentRequireParentFragment, "requireParentFragment(...)");
                return fragmentRequireParentFragment;
            case 2:
                ViewModelFactory gVar = pricingPageFragment.viewModelFactory;
                // viewModelFactory must be assigned before this runs; otherwise Kotlin's
                // uninitialized-property exception names it.
                if (gVar != null) {
                    return gVar;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            case 3:
                // Cases 3 and 4 take their scope from the hosting activity rather than from the
                // fragment.
                ViewModelStore viewModelStore = pricingPageFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 4:
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = pricingPageFragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            case 5:
                return pricingPageFragment;
            default:
                ViewModelFactory gVar2 = pricingPageFragment.viewModelFactory;
                if (gVar2 != null) {
                    return gVar2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
        }
    }
}
