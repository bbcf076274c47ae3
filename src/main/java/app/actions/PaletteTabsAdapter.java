/*
 * Gives a ViewPager2 one page per SettingsPaletteKind constant and builds each page from the
 * constant's ordinal: 0 gives DraftingSettingsFragment and 1 gives PaletteSettingsFragment.
 */
package app.actions;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class PaletteTabsAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final ArrayList palettes = bo.l_2.b0(SettingsPaletteKind.values());

    public PaletteTabsAdapter(SettingsPaletteFragment paletteFragment) {
        super(paletteFragment);
    }

    @Override
    public final int getItemCount() {
        return this.palettes.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        int ordinal = ((SettingsPaletteKind) this.palettes.get(position)).ordinal();
        if (ordinal == 0) {
            return new DraftingSettingsFragment();
        }
        if (ordinal == 1) {
            return new PaletteSettingsFragment();
        }
        // Any other ordinal throws, so a new SettingsPaletteKind constant needs a branch here.
        throw new NoWhenBranchMatchedException();
    }
}
