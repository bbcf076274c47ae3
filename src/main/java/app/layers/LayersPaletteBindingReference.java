/*
 * Binds the inflated layers palette view to a LayersPaletteBinding by looking up each required
 * child by ID. The lookups are nested, and id is updated just before each one, so when a lookup
 * returns null, control falls through to the end with id naming the first missing view. Some
 * views, such as actionsContainer, emptyStateView and searchFieldLayout, are only checked for
 * presence and are not stored in the binding.
 */
package app.layers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.utilities.UnDraggableTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import databinding.LayersPaletteBinding;
import databinding.PaletteHeaderBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;

public final class LayersPaletteBindingReference extends FunctionReferenceImpl implements Function1 {
    /**
     * Singleton function reference of arity one to LayersPaletteBinding.bind, for a view binding
     * delegate to call with the root view.
     */
    public static final LayersPaletteBindingReference INSTANCE = new LayersPaletteBindingReference(1,
            LayersPaletteBinding.class, "bind",
            "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/LayersPaletteBinding;", 0);

    @Override
    public final Object invoke(Object value) {
        View view = (View) value;
        // id starts at the first child checked, so a missing actionsContainer is reported under
        // its own name.
        int id = R.id.actionsContainer;
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.actionsContainer) != null) {
            id = R.id.allLayersToggle;
            MaterialButton allLayersToggle = (MaterialButton) ViewBindings.findChildViewById(view, R.id.allLayersToggle);
            if (allLayersToggle != null) {
                id = R.id.emptyStateContainer;
                if ((ScrollView) ViewBindings.findChildViewById(view, R.id.emptyStateContainer) != null) {
                    id = R.id.emptyStateView;
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.emptyStateView) != null) {
                        id = R.id.layersList;
                        RecyclerView layersList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.layersList);
                        if (layersList != null) {
                            // The root view itself must be a ConstraintLayout; any other type
                            // fails with ClassCastException instead of the missing view error.
                            ConstraintLayout root = (ConstraintLayout) view;
                            id = R.id.newLayer;
                            MaterialButton newLayer = (MaterialButton) ViewBindings.findChildViewById(view, R.id.newLayer);
                            if (newLayer != null) {
                                id = R.id.paletteHeaderToolbarTitle;
                                View headerView = ViewBindings.findChildViewById(view, R.id.paletteHeaderToolbarTitle);
                                if (headerView != null) {
                                    // The header child gets its own PaletteHeaderBinding, which is
                                    // stored in the palette binding.
                                    PaletteHeaderBinding paletteHeader = PaletteHeaderBinding.bind(headerView);
                                    id = R.id.searchField;
                                    UnDraggableTextInputEditText searchField = (UnDraggableTextInputEditText) ViewBindings
                                            .findChildViewById(view, R.id.searchField);
                                    if (searchField != null) {
                                        id = R.id.searchFieldLayout;
                                        if ((TextInputLayout) ViewBindings.findChildViewById(view,
                                                R.id.searchFieldLayout) != null) {
                                            // Only six values reach the binding: root,
                                            // allLayersToggle, layersList, newLayer, the header
                                            // binding and searchField.
                                            return new LayersPaletteBinding(root, allLayersToggle, layersList,
                                                    newLayer, paletteHeader, searchField);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if actionsContainer and allLayersToggle exist but emptyStateContainer does not,
        // id holds R.id.emptyStateContainer and the message ends with that resource's name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public LayersPaletteBindingReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
