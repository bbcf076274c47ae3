/*
 * Ties one layer row's views to typed fields for the code that fills the list. inflate builds the
 * layer_item layout and passes it to bind, which looks up seven children in order and throws on
 * the first one that is missing. The row root itself is cast to ConstraintLayout. Field names
 * differ from the layout ids: titleText comes from itemName, detailsText from xrefName,
 * colorIndicator from layerColor, visibilityIcon from layerToggle, divider from layerColorBorder,
 * actionsButton from actions and lockIcon from locked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding of one layer row (layer_item): the layer's name and xref file, its colour swatch and
 * border, the on/off toggle, the lock mark and the actions button.
 */
public final class LayerItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    /**
     * Typed only as View, so any text-specific call on it needs a cast by the caller.
     */
    @NonNull
    public final View detailsText;
    @NonNull
    public final View colorIndicator;
    @NonNull
    public final View visibilityIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView actionsButton;
    @NonNull
    public final View lockIcon;

    public LayerItemBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull View detailsText,
            @NonNull View colorIndicator, @NonNull View visibilityIcon, @NonNull View divider,
            @NonNull ImageView actionsButton, @NonNull View lockIcon) {
        this.root = root;
        this.titleText = titleText;
        this.detailsText = detailsText;
        this.colorIndicator = colorIndicator;
        this.visibilityIcon = visibilityIcon;
        this.divider = divider;
        this.actionsButton = actionsButton;
        this.lockIcon = lockIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than parent;
        // a non-null parent still supplies the layout params for that root.
        View view = inflater.inflate(R.layout.layer_item, parent, false);
        // When attaching, parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up the row's views; a missing one is reported by its id. */
    @NonNull
    public static LayerItemBinding bind(@NonNull View view) {
        // Set before every lookup, so on a break it names the child that was not found.
        int id;
        missingId: {
            id = R.id.itemName;
            TextView itemName = (TextView) ViewBindings.findChildViewById(view, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.xrefName;
            View xrefName = ViewBindings.findChildViewById(view, id);
            if (xrefName == null) {
                break missingId;
            }
            id = R.id.layerColor;
            View layerColor = ViewBindings.findChildViewById(view, id);
            if (layerColor == null) {
                break missingId;
            }
            id = R.id.layerToggle;
            View layerToggle = ViewBindings.findChildViewById(view, id);
            if (layerToggle == null) {
                break missingId;
            }
            id = R.id.layerColorBorder;
            View layerColorBorder = ViewBindings.findChildViewById(view, id);
            if (layerColorBorder == null) {
                break missingId;
            }
            id = R.id.actions;
            ImageView actions = (ImageView) ViewBindings.findChildViewById(view, id);
            if (actions == null) {
                break missingId;
            }
            id = R.id.locked;
            View locked = ViewBindings.findChildViewById(view, id);
            if (locked == null) {
                break missingId;
            }
            return new LayerItemBinding((ConstraintLayout) view, itemName, xrefName, layerColor, layerToggle,
                    layerColorBorder, actions, locked);
        }
        // Resolves the id to its package:id/name form for the message; a row lacking the locked
        // view, for example, is reported by that id.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
