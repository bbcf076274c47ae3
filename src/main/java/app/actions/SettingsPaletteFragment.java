/*
 * Hosts the settings palette: inflates settings_palette, binds it through SettingsPaletteBinder,
 * and pairs a ViewPager2 backed by PaletteTabsAdapter with the settings TabLayout. onViewCreated
 * requires an arguments bundle, which also decides whether the header title is shown.
 */
package app.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.databinding.SettingsPaletteBinding;
import com.google.android.material.tabs.TabLayoutMediator;

import app.viewbinding.FragmentViewBindingKt;
import app.core.DispatchAdapter;
import app.lifecycle.EvaluationStore;

import kotlin.reflect.KProperty;

public final class SettingsPaletteFragment extends Fragment {
    public static final KProperty[] delegatedProperties;
    public static final SettingsPaletteCompanion Companion;
    public final EvaluationStore binding = FragmentViewBindingKt.viewBinding(this, SettingsPaletteBinder.bindFunction);

    static {
        qo.p_2 bindingProperty = new qo.p_2(SettingsPaletteFragment.class, "binding",
                "getBinding()Lcom/evrinex/autocadws/databinding/SettingsPaletteBinding;");
        delegatedProperties = new KProperty[]{bindingProperty};
        Companion = new SettingsPaletteCompanion();
    }

    public final SettingsPaletteBinding getBinding() {
        return (SettingsPaletteBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.settings_palette, viewGroup, false);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key reads as false, which keeps the title visible.
        boolean isSmallScreen = requireArguments().getBoolean("SMALL_SCREEN_KEY");
        // 0 is View.VISIBLE and 8 is View.GONE, so small screens hide the header title.
        getBinding().paletteHeaderToolbarTitle.setVisibility(!isSmallScreen ? 0 : 8);
        PaletteTabsAdapter paletteTabsAdapter = new PaletteTabsAdapter(this);
        ViewPager2 viewPager2 = getBinding().viewPager;
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // rebuilt on every swipe.
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.setAdapter(paletteTabsAdapter);
        // attach must follow setAdapter, since TabLayoutMediator throws when the pager has no
        // adapter; DispatchAdapter is the strategy that configures each tab as the mediator
        // creates it.
        new TabLayoutMediator(getBinding().settings, getBinding().viewPager,
                new DispatchAdapter(this, 10, paletteTabsAdapter)).attach();
    }
}
