/*
 * Groups the properties palette's views into public final fields that its constructor sets in one
 * step, with getRoot returning the ConstraintLayout root as a ConstraintLayout. The binding does
 * no lookup of its own.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of properties_palette, as PropertiesPaletteBinder finds them: the empty state, the
 * property list, the header title and the upgrade offer with its button.
 */
public final class PropertiesPaletteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ScrollView emptyStateContainer;
    @NonNull
    public final TextView emptyStateView;
    @NonNull
    public final RecyclerView items;
    @NonNull
    public final TextView paletteHeaderToolbarTitle;
    @NonNull
    public final ScrollView proContainer;
    @NonNull
    public final Button upgradeProperties;

    /**
     * Stores each argument in the like-named field; parameter order is the contract with the
     * caller, and the two ScrollViews, emptyStateContainer and proContainer, can be swapped
     * without a compile error.
     */
    public PropertiesPaletteBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView emptyStateContainer,
            @NonNull TextView emptyStateView, @NonNull RecyclerView items, @NonNull TextView paletteHeaderToolbarTitle,
            @NonNull ScrollView proContainer, @NonNull Button upgradeProperties) {
        this.rootView = rootView;
        this.emptyStateContainer = emptyStateContainer;
        this.emptyStateView = emptyStateView;
        this.items = items;
        this.paletteHeaderToolbarTitle = paletteHeaderToolbarTitle;
        this.proContainer = proContainer;
        this.upgradeProperties = upgradeProperties;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed narrower than View so callers reach ConstraintLayout methods without a cast.
        return rootView;
    }
}
