/*
 * Inflates or binds views_palette into its header title and list, with bind looking both up by id
 * under a ConstraintLayout root; inflate always passes its new view through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

/** View binding of views_palette: the palette's header title and the list of the drawing's layouts. */
public final class ViewsPaletteBinding implements ViewBinding {
    @NonNull
    public final TextView headerTitle;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView viewsList;

    /**
     * The root is the second parameter, after headerTitle, in the same order as the fields.
     */
    public ViewsPaletteBinding(@NonNull TextView headerTitle, @NonNull ConstraintLayout rootView, @NonNull RecyclerView viewsList) {
        this.headerTitle = headerTitle;
        this.rootView = rootView;
        this.viewsList = viewsList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewsPaletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left off in the inflater and done by addView only when asked, which then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.views_palette, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewsPaletteBinding bind(@NonNull View rootView) {
        // headerTitle comes from the id paletteHeaderToolbarTitle, not headerTitle; findViewById
        // searches the root's subtree, and the cast throws ClassCastException for a root that is
        // not a ConstraintLayout.
        return new ViewsPaletteBinding(rootView.findViewById(R.id.paletteHeaderToolbarTitle), (ConstraintLayout) rootView,
                rootView.findViewById(R.id.viewsList));
    }
}
