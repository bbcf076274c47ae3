package app.main.core.ui.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.main.core.ui.fragments.palettes.SettingsPanel;

/**
 * The palettes' pages, one panel a tab, in the tabs' order. Each panel the pager shows is kept in
 * {@link #panels} at its tab's position.
 */
public class PaletteAdapter extends FragmentPagerAdapter {

    public enum PaletteTab {
        Layers, View, Properties, Blocks, Settings
    }

    public final Fragment[] panels;

    public PaletteAdapter(FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        panels = new Fragment[count];
    }

    @Override
    public Fragment getItem(int position) {
        // Only the settings panel's class is known; the other tabs' panels hold no content yet.
        return PaletteTab.values()[position] == PaletteTab.Settings ? new SettingsPanel() : new Fragment();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A panel restored by the fragment manager is not made again through getItem.
        Fragment panel = (Fragment) super.instantiateItem(container, position);
        panels[position] = panel;
        return panel;
    }

    @Override
    public int getCount() {
        return panels.length;
    }
}
