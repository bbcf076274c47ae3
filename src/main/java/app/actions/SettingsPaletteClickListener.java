/*
 * Opens the settings palette for one drafting setting when the view this listener is attached to
 * is clicked. The kind fixed at construction picks a title string resource and a SysVarKey.
 * onClick resolves the title through the owner fragment and asks
 * SettingsPaletteFactory.newInstance for a palette bound to that key. It then shows the palette in
 * the owner's child fragment manager under the tag SettingsPalette. Kinds 0 to 6 map to LUNITS,
 * OSMODE, POLARANG, GRIDMAJOR, LUPREC, AUNITS and AUPREC, and every other kind opens INSUNITS.
 */
package app.actions;

import android.view.View;

import app.cad.command.SysVarKey;
import com.evrinex.autocadws.R;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsPaletteClickListener implements View.OnClickListener {
    /**
     * Stays fixed for the listener's life. Values outside 0 to 6, negatives included, fall through
     * to the insertion-scale palette.
     */
    public final int kind;
    public final DraftingSettingsFragment owner;

    public SettingsPaletteClickListener(DraftingSettingsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored, so only kind and owner decide what opens.
        int i = this.kind;
        DraftingSettingsFragment owner = this.owner;
        switch (i) {
            // For example, a listener built with the fragment and kind 0 titles its palette with
            // settings_palette_linear and binds it to LUNITS.
            case 0:
                {
                    DraftingSettingsCompanion settingsCompanion = DraftingSettingsFragment.Companion;
                    SettingsPaletteFactory companion = new SettingsPaletteFactory();
                    // getString reads the owner's resources through its context, so a click after
                    // the owner is detached throws IllegalStateException.
                    String string = owner.getString(R.string.settings_palette_linear);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Showing through the child fragment manager places the palette under the
                    // owner fragment rather than its activity. All eight kinds share this one tag.
                    SettingsPaletteFactory.newInstance(string, SysVarKey.LUNITS).show(owner.getChildFragmentManager(), "SettingsPalette");
                    return;
                }
            case 1:
                {
                    DraftingSettingsCompanion settingsCompanion = DraftingSettingsFragment.Companion;
                    SettingsPaletteFactory companion2 = new SettingsPaletteFactory();
                    String string2 = owner.getString(R.string.settings_palette_object_snap_modes);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // Kind 1 pairs the object snap modes title with OSMODE.
                    SettingsPaletteFactory.newInstance(string2, SysVarKey.OSMODE).show(owner.getChildFragmentManager(), "SettingsPalette");
                    return;
                }
            case 2:
                {
                    DraftingSettingsCompanion settingsCompanion = DraftingSettingsFragment.Companion;
                    SettingsPaletteFactory companion3 = new SettingsPaletteFactory();
                    String string3 = owner.getString(R.string.settings_palette_increment_angle);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    SettingsPaletteFactory.newInstance(string3, SysVarKey.POLARANG).show(owner.getChildFragmentManager(), "SettingsPalette");
                    return;
                }
            case 3:
                {
                    DraftingSettingsCompanion settingsCompanion = DraftingSettingsFragment.Companion;
                    SettingsPaletteFactory companion4 = new SettingsPaletteFactory();
                    String string4 = owner.getString(R.string.settings_palette_major_line_every);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    // Kind 3 pairs the major-line title with GRIDMAJOR.
                    SettingsPaletteFactory.newInstance(string4, SysVarKey.GRIDMAJOR).show(owner.getChildFragmentManager(), "SettingsPalette");
                    return;
                }
            case 4:
                {
                    DraftingSettingsCompanion settingsCompanion = DraftingSettingsFragment.Companion;
                    SettingsPaletteFactory companion5 = new SettingsPaletteFactory();
                    String string5 = owner.getString(R.string.settings_palette_linear_precision);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    // Kind 4 is close to kind 0 in topic but binds LUPREC rather than LUNITS, so
                    // the two open different palettes.
                    SettingsPaletteFactory.newInstance(string5, SysVarKey.LUPREC).show(owner.getChildFragmentManager(), "SettingsPalette");
                    return;
                }
            case 5:
                {
                    DraftingSettingsCompanion settingsCompanion = DraftingSettingsFragment.Companion;
                    SettingsPaletteFactory companion6 = new SettingsPaletteFactory();
                    String string6 = owner.getString(R.string.settings_palette_angular);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    SettingsPaletteFactory.newInstance(string6, SysVarKey.AUNITS).show(owner.getChildFragmentManager(), "SettingsPalette");
                    return;
                }
            case 6:
                {
                    DraftingSettingsCompanion settingsCompanion = DraftingSettingsFragment.Companion;
                    SettingsPaletteFactory companion7 = new SettingsPaletteFactory();
                    String string7 = owner.getString(R.string.settings_palette_angular_precision);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    // Kind 6 differs from kind 5 only in its precision title and in using AUPREC
                    // instead of AUNITS.
                    SettingsPaletteFactory.newInstance(string7, SysVarKey.AUPREC).show(owner.getChildFragmentManager(), "SettingsPalette");
                    return;
                }
            // Covers kind 7 and every unlisted value, opening the insertion-scale unit palette
            // bound to INSUNITS.
            default:
                {
                    DraftingSettingsCompanion settingsCompanion = DraftingSettingsFragment.Companion;
                    SettingsPaletteFactory companion8 = new SettingsPaletteFactory();
                    String string8 = owner.getString(R.string.settings_palette_insertion_scale_unit);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                    SettingsPaletteFactory.newInstance(string8, SysVarKey.INSUNITS).show(owner.getChildFragmentManager(), "SettingsPalette");
                    return;
                }
        }
    }
}
