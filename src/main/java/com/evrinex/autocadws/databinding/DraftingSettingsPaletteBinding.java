/*
 * Holds the views of the drafting settings palette as typed fields: a ScrollView root, one
 * PaletteItemCategoryView and eighteen PaletteEditableItemView rows. Instances come only from the
 * public constructor, which takes views that have already been found. The class looks nothing up
 * and inflates nothing. getRoot returns the same scroll view that the public rootView field holds.
 */
package com.evrinex.autocadws.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteEditableItemView;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteItemCategoryView;

/**
 * Views of drafting_settings_palette: the scroll root, the activity insights category and the
 * palette's setting rows, in the order DraftingSettingsBinder looks them up.
 */
public final class DraftingSettingsPaletteBinding implements ViewBinding {
    /**
     * The root is both public and returned by getRoot, and both give the same ScrollView.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * This is the only field that is a category view rather than an editable item, so it cannot be
     * passed where a row parameter is expected.
     */
    @NonNull
    public final PaletteItemCategoryView activityInsightsSettingsCategory;

    /**
     * From here on, every field is a PaletteEditableItemView, and the fields are declared in
     * alphabetical order of their names.
     */
    @NonNull
    public final PaletteEditableItemView activityInsightsViewedLoggingToggle;

    @NonNull
    public final PaletteEditableItemView angularPrecisionSection;

    @NonNull
    public final PaletteEditableItemView angularSection;

    @NonNull
    public final PaletteEditableItemView gridToggleSection;

    /**
     * The grid spacing is split into separate X and Y rows, as the snap spacing is further down.
     * Each axis is its own view and its own argument.
     */
    @NonNull
    public final PaletteEditableItemView gridXSpacingSection;

    @NonNull
    public final PaletteEditableItemView gridYSpacingSection;

    @NonNull
    public final PaletteEditableItemView incrementAngleSection;

    @NonNull
    public final PaletteEditableItemView insertionScaleUnitsSection;

    @NonNull
    public final PaletteEditableItemView linearPrecisionSection;

    @NonNull
    public final PaletteEditableItemView linearSection;

    @NonNull
    public final PaletteEditableItemView majorLineSection;

    @NonNull
    public final PaletteEditableItemView objectSnapsModesSection;

    @NonNull
    public final PaletteEditableItemView objectSnapsSection;

    @NonNull
    public final PaletteEditableItemView objectSnapsTrackingSection;

    @NonNull
    public final PaletteEditableItemView polarTrackingSection;

    @NonNull
    public final PaletteEditableItemView snapToggleSection;

    @NonNull
    public final PaletteEditableItemView snapXSpacingSection;

    @NonNull
    public final PaletteEditableItemView snapYSpacingSection;

    public DraftingSettingsPaletteBinding(@NonNull ScrollView rootView, @NonNull PaletteItemCategoryView activityInsightsSettingsCategory, @NonNull PaletteEditableItemView activityInsightsViewedLoggingToggle, @NonNull PaletteEditableItemView angularPrecisionSection, @NonNull PaletteEditableItemView angularSection, @NonNull PaletteEditableItemView gridToggleSection, @NonNull PaletteEditableItemView gridXSpacingSection, @NonNull PaletteEditableItemView gridYSpacingSection, @NonNull PaletteEditableItemView incrementAngleSection, @NonNull PaletteEditableItemView insertionScaleUnitsSection, @NonNull PaletteEditableItemView linearPrecisionSection, @NonNull PaletteEditableItemView linearSection, @NonNull PaletteEditableItemView majorLineSection, @NonNull PaletteEditableItemView objectSnapsModesSection, @NonNull PaletteEditableItemView objectSnapsSection, @NonNull PaletteEditableItemView objectSnapsTrackingSection, @NonNull PaletteEditableItemView polarTrackingSection, @NonNull PaletteEditableItemView snapToggleSection, @NonNull PaletteEditableItemView snapXSpacingSection, @NonNull PaletteEditableItemView snapYSpacingSection) {
        // Plain one-to-one assignments: nothing is copied or checked, so the binding holds the
        // very views it was given.
        this.rootView = rootView;
        this.activityInsightsSettingsCategory = activityInsightsSettingsCategory;
        this.activityInsightsViewedLoggingToggle = activityInsightsViewedLoggingToggle;
        this.angularPrecisionSection = angularPrecisionSection;
        this.angularSection = angularSection;
        this.gridToggleSection = gridToggleSection;
        this.gridXSpacingSection = gridXSpacingSection;
        this.gridYSpacingSection = gridYSpacingSection;
        this.incrementAngleSection = incrementAngleSection;
        this.insertionScaleUnitsSection = insertionScaleUnitsSection;
        this.linearPrecisionSection = linearPrecisionSection;
        this.linearSection = linearSection;
        this.majorLineSection = majorLineSection;
        this.objectSnapsModesSection = objectSnapsModesSection;
        this.objectSnapsSection = objectSnapsSection;
        this.objectSnapsTrackingSection = objectSnapsTrackingSection;
        this.polarTrackingSection = polarTrackingSection;
        this.snapToggleSection = snapToggleSection;
        this.snapXSpacingSection = snapXSpacingSection;
        this.snapYSpacingSection = snapYSpacingSection;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers get the
     * scroll view without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
