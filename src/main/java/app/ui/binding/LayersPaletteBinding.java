/*
 * Gathers the layers palette's views into one object and nests the header and premium banner as
 * bindings of their own. inflate builds layers_palette and hands it to bind. bind reads each child
 * by id with findViewById inside a single constructor call. It passes the header and banner
 * subtrees to LayersPaletteHeaderBinding.bind and LayersPremiumBannerBinding.bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layers_palette: the header, the premium banner, the search field, the selection
 * and action buttons, the list of layers and the add and done buttons.
 */
public final class LayersPaletteBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; getRoot is the only way to reach it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LayersPaletteHeaderBinding header;
    @NonNull
    public final RecyclerView layersList;
    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final MaterialButton doneButton;
    @NonNull
    public final LayersPremiumBannerBinding premiumBannerLayout;
    /**
     * Bound from the searchField id, not from an id named searchInput.
     */
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final MaterialButton selectionButton;
    @NonNull
    public final MaterialButton actionButton;

    public LayersPaletteBinding(@NonNull ConstraintLayout rootView, @NonNull LayersPaletteHeaderBinding header, @NonNull RecyclerView layersList, @NonNull MaterialButton addButton, @NonNull MaterialButton doneButton,
            @NonNull LayersPremiumBannerBinding premiumBannerLayout, @NonNull EditText searchInput,
            @NonNull MaterialButton selectionButton, @NonNull MaterialButton actionButton) {
        this.rootView = rootView;
        this.header = header;
        this.layersList = layersList;
        this.addButton = addButton;
        this.doneButton = doneButton;
        this.premiumBannerLayout = premiumBannerLayout;
        this.searchInput = searchInput;
        this.selectionButton = selectionButton;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayersPaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the result is the layout root; attaching, when asked for, is
        // done by hand below and needs a non-null parent.
        View root = inflater.inflate(R.layout.layers_palette, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayersPaletteBinding bind(@NonNull View rootView) {
        // findViewById is generic, so each result is cast by inference to the matching constructor
        // parameter type, and a child of another class throws ClassCastException here. The header
        // and banner views go to their own bind methods, which cast them to LinearLayout and
        // FrameLayout.
        return new LayersPaletteBinding((ConstraintLayout) rootView, LayersPaletteHeaderBinding.bind(rootView.findViewById(R.id.header)),
                rootView.findViewById(R.id.layersList), rootView.findViewById(R.id.addButton), rootView.findViewById(R.id.doneButton),
                LayersPremiumBannerBinding.bind(rootView.findViewById(R.id.premiumBannerLayout)), rootView.findViewById(R.id.searchField),
                rootView.findViewById(R.id.selectionButton), rootView.findViewById(R.id.actionButton));
    }
}
