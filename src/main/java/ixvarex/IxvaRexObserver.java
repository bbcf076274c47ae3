/*
 * Observer callbacks for IxvaRexDialog, chosen by kind. Kind 0 receives the feature list and sets
 * up the dialog's pager, adapter and page dots. Kind 1 receives a Boolean and shows or hides the
 * tab layout.
 */
package ixvarex;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class IxvaRexObserver extends Lambda implements Function1 {
    public final IxvaRexDialog fragment;
    public final int kind;

    public IxvaRexObserver(IxvaRexDialog ixvaRexDialog, int i) {
        super(1);
        this.kind = i;
        this.fragment = ixvaRexDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        IxvaRexDialog ixvaRexDialog = this.fragment;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // A null list throws here, before any view is touched.
                Intrinsics.checkNotNull(list);
                IxvaRexAdapter ixvaRexAdapter = new IxvaRexAdapter(list);
                IxvaRexDialog.Companion companion = IxvaRexDialog.Companion;
                CallbackDispatcher pageChangeCallback = ixvaRexDialog.pageChangeCallback;
                ixvaRexDialog.getBinding().featureIntroviewPager.registerOnPageChangeCallback(pageChangeCallback);
                // All pages are kept alive offscreen, so a list of 4 features gives a limit of 4.
                // ViewPager2 rejects any limit below 1 except its default of -1, so an empty list
                // throws IllegalArgumentException here.
                ixvaRexDialog.getBinding().featureIntroviewPager.setOffscreenPageLimit(list.size());
                ixvaRexDialog.getBinding().featureIntroviewPager.setAdapter(ixvaRexAdapter);
                // Created after setAdapter so the tabs can be built from the pager's pages. The tabs
                // are the pages' dots: they take no text or icon.
                new TabLayoutMediator(ixvaRexDialog.getBinding().tabLayout, ixvaRexDialog.getBinding().featureIntroviewPager, (tab, position) -> {
                }).attach();
                return unit;
            default:
                Boolean bool = (Boolean) obj;
                IxvaRexDialog.Companion companion2 = IxvaRexDialog.Companion;
                TabLayout tabLayout = ixvaRexDialog.getBinding().tabLayout;
                Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
                Intrinsics.checkNotNull(bool);
                // Hide the tabs when the flag is set
                tabLayout.setVisibility(bool.booleanValue() ? 4 : 0);
                return unit;
        }
    }
}
