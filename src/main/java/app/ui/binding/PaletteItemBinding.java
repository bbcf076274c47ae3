/*
 * Binds palette item layouts whose root views differ by layout, using an int type to pick the
 * class that getRoot casts the root to. Two factories inflate a layout, find the required children
 * in order and throw a NullPointerException naming the first missing id. inflateText always adds
 * the new view to the palette item view, while inflateCategory adds it only when asked. Both
 * factories build through the constructor that takes the title before the divider.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteEditableItemView;
import com.evrinex.autocadws.ui.view.ContentLoader;

import androidx.viewbinding.ViewBindings;

public final class PaletteItemBinding implements ViewBinding {
    // Selects the type the root view is cast to in getRoot().
    public final int type;

    @NonNull
    public final ViewGroup rootView;

    /**
     * Marked nullable because the constructors do not require it; inflateText stores the value
     * text view here and inflateCategory stores the top divider.
     */
    @Nullable
    public final View dividerView;

    @NonNull
    public final TextView titleText;

    public PaletteItemBinding(@NonNull ViewGroup rootView, @NonNull TextView titleText, View dividerView,
            int type) {
        this.type = type;
        this.rootView = rootView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The cast must match the real root class, or getRoot throws ClassCastException. For
        // example, type 1 requires a ContentLoader root, while inflateText's type 4 and
        // inflateCategory's type 3 both expect a ConstraintLayout.
        switch (type) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (ContentLoader) rootView;
            case 2:
                return (ConstraintLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    public static PaletteItemBinding inflateText(@NonNull LayoutInflater inflater, PaletteEditableItemView view) {
        // Inflating with attachToRoot false lets the palette item view supply layout parameters
        // without attaching. The next line attaches the view before any lookup, so it stays added
        // even if a lookup below throws.
        View root = inflater.inflate(R.layout.palette_item_text, view, false);
        view.addView(root);
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.value;
            TextView valueText = (TextView) ViewBindings.findChildViewById(root, id);
            if (valueText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws. The cast to ViewGroup
            // selects the constructor with the title before the divider, and type 4 makes getRoot
            // cast back to ConstraintLayout.
            return new PaletteItemBinding((ViewGroup) (ConstraintLayout) root, titleText, (View) valueText, 4);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PaletteItemBinding inflateCategory(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters here, and attaching is left to the attachToParent
        // flag checked next.
        View root = inflater.inflate(R.layout.palette_item_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.category;
            TextView category = (TextView) ViewBindings.findChildViewById(root, id);
            if (category == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(root, id);
            if (topDivider == null) {
                break missingId;
            }

            // Resolves to the title-then-divider constructor, since topDivider is a plain View;
            // type 3 means getRoot casts the root back to ConstraintLayout.
            return new PaletteItemBinding((ConstraintLayout) root, category, topDivider, 3);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Takes the divider before the title, the reverse of the other constructor, and requires a
     * ConstraintLayout root.
     */
    public PaletteItemBinding(@NonNull ConstraintLayout rootView, View dividerView, @NonNull TextView titleText,
            int type) {
        this.type = type;
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }
}
