/*
 * Holds the xrefs palette's views in public final fields that the constructor fills in one step,
 * with getRoot returning the ConstraintLayout root as a plain View. No inflation or lookup happens
 * here; whoever builds the binding supplies the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the xrefs palette: the header title, the xref list and its empty state with its hint, and the attach
 * buttons.
 */
public final class XrefsPaletteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout actionsContainer;

    /**
     * Typed as MaterialButton, apart from the empty state's plain Button, so callers can use
     * MaterialButton methods on it.
     */
    @NonNull
    public final MaterialButton attachImageButton;

    @NonNull
    public final Button emptyStateAttachXrefButton;

    @NonNull
    public final TextView paletteHeaderToolbarTitle;

    @NonNull
    public final ScrollView emptyStateLayout;

    @NonNull
    public final TextView emptyStateHint;

    @NonNull
    public final RecyclerView xrefsList;

    /**
     * Stores the eight arguments in like-named fields; only the order tells
     * paletteHeaderToolbarTitle from emptyStateHint, since both are TextViews and a swap would
     * compile.
     */
    public XrefsPaletteBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionsContainer,
            @NonNull MaterialButton attachImageButton, @NonNull Button emptyStateAttachXrefButton,
            @NonNull TextView paletteHeaderToolbarTitle, @NonNull ScrollView emptyStateLayout,
            @NonNull TextView emptyStateHint, @NonNull RecyclerView xrefsList) {
        this.rootView = rootView;
        this.actionsContainer = actionsContainer;
        this.attachImageButton = attachImageButton;
        this.emptyStateAttachXrefButton = emptyStateAttachXrefButton;
        this.paletteHeaderToolbarTitle = paletteHeaderToolbarTitle;
        this.emptyStateLayout = emptyStateLayout;
        this.emptyStateHint = emptyStateHint;
        this.xrefsList = xrefsList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
