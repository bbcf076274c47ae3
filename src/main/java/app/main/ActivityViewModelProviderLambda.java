/*
 * Supplies, on demand, one of three activity-scoped objects that a view model lazy needs for
 * UpgradeDialogFragment: the activity's ViewModelStore, its default CreationExtras, or its default
 * ViewModelProvider.Factory, chosen by index. Each call goes through requireActivity, so it works
 * only while the fragment is attached; otherwise requireActivity throws IllegalStateException.
 */
package app.main;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelProviderLambda extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke: 0 gives the store, 1 the creation extras, and any other value
     * the factory. UpgradeDialogFragment passes 0, 1 and 2.
     */
    public final int index;
    public final UpgradeDialogFragment fragment;

    public ActivityViewModelProviderLambda(UpgradeDialogFragment upgradeDialogFragment, int index) {
        // Arity 0 means invoke takes no arguments.
        super(0);
        this.index = index;
        this.fragment = upgradeDialogFragment;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.index;
        UpgradeDialogFragment upgradeDialogFragment = this.fragment;
        switch (caseIndex) {
            case 0:
                ViewModelStore viewModelStore = upgradeDialogFragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = upgradeDialogFragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            // Every index other than 0 and 1 lands here, so both 2 and any out-of-range value
            // yield the factory.
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = upgradeDialogFragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
