/*
 * Ties the views of an inflated rename layout to typed fields. bind looks up the name field and
 * the rename button under a given root, and the private constructor only stores what bind found.
 * The root must be a LinearLayout, because bind casts it, and getRoot hands that same root back.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrinex.autocadws.R;

/** View binding of rename_palette_item_fragment: the name field and the rename button. */
public final class RenamePaletteItemFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final Button renameButton;

    /**
     * Private, so bind is the only way to get an instance; each field is set once here.
     */
    private RenamePaletteItemFragmentBinding(@NonNull LinearLayout rootView, @NonNull EditText nameInput, @NonNull Button renameButton) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.renameButton = renameButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /** Binds the inflated layout; throws naming the first view it lacks. */
    @NonNull
    public static RenamePaletteItemFragmentBinding bind(@NonNull View rootView) {
        // The name field is looked up first, so when both views are absent the exception names
        // nameInput.
        EditText nameInput = ViewBindings.findChildViewById(rootView, R.id.nameInput);
        if (nameInput == null) {
            throw missing(rootView, R.id.nameInput);
        }
        Button renameButton = ViewBindings.findChildViewById(rootView, R.id.renameButton);
        if (renameButton == null) {
            throw missing(rootView, R.id.renameButton);
        }
        // The cast runs only after both lookups succeed; a root of another layout type throws
        // ClassCastException here.
        return new RenamePaletteItemFragmentBinding((LinearLayout) rootView, nameInput, renameButton);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the id's full package:type/entry name, so the message points at
        // the exact view.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
