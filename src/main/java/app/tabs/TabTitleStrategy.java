package app.tabs;

import androidx.fragment.app.Fragment;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import adapters.SettingsPagerAdapter;

/**
 * Configures the palette tabs on large screens: each tab shows the icon of the palette on its
 * page, and is described by the palette's name.
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final SettingsPagerAdapter adapter;
    public final int kind;
    public final Fragment fragment;

    public TabTitleStrategy(SettingsPagerAdapter adapter, int kind, Fragment fragment) {
        this.adapter = adapter;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        PaletteType palette = (PaletteType) adapter.items.get(position);
        tab.setIcon(palette.getIconRes());
        tab.setContentDescription(palette.analyticsName());
    }
}
