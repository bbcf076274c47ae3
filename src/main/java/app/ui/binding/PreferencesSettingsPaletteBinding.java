/*
 * Carries the views of the preferences settings palette as public final fields that the
 * constructor fills in one step. Nothing here inflates or looks up views: a caller builds the
 * binding from views it already found, and getRoot gives the CoordinatorLayout root back as the
 * ViewBinding root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteEditableItemView;

/**
 * Views of preferences_settings_palette, as PreferencesPaletteBinder finds them: the root (also
 * the content list), the measuring devices list, divider and section with its scan action and
 * spinner, and the model and paper space background rows.
 */
public final class PreferencesSettingsPaletteBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final CoordinatorLayout contentList;
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final View devicesDivider;
    @NonNull
    public final ConstraintLayout devicesSection;
    @NonNull
    public final PaletteEditableItemView modelSpaceSection;
    @NonNull
    public final PaletteEditableItemView paperSpaceSection;
    @NonNull
    public final TextView scan;
    @NonNull
    public final ProgressBar spinner;

    /**
     * Assigns the nine arguments to the fields of the same name in the order given; several
     * parameters share a type (two CoordinatorLayouts, two PaletteEditableItemViews), so swapping
     * them still compiles and only shows up at run time as the wrong view.
     */
    public PreferencesSettingsPaletteBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout contentList,
            @NonNull RecyclerView deviceList, @NonNull View devicesDivider, @NonNull ConstraintLayout devicesSection,
            @NonNull PaletteEditableItemView modelSpaceSection, @NonNull PaletteEditableItemView paperSpaceSection,
            @NonNull TextView scan, @NonNull ProgressBar spinner) {
        this.rootView = rootView;
        this.contentList = contentList;
        this.deviceList = deviceList;
        this.devicesDivider = devicesDivider;
        this.devicesSection = devicesSection;
        this.modelSpaceSection = modelSpaceSection;
        this.paperSpaceSection = paperSpaceSection;
        this.scan = scan;
        this.spinner = spinner;
    }

    /**
     * Returns the root typed as CoordinatorLayout, narrower than the View the interface declares,
     * so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
