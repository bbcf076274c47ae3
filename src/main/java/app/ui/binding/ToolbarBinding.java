/*
 * Gives typed access to a file manager toolbar held in a FrameLayout root. The static bind looks
 * up four ids in array order and throws on the first missing one. It then builds the binding and
 * fills menuButton afterwards, because the constructor does not take it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /** The button that opens the navigation drawer; set by bind. */
    public ImageView menuButton;

    /**
     * A binding built directly with this constructor has a null menuButton until the caller
     * assigns it.
     */
    public ToolbarBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon, @NonNull TextView titleText,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the file manager's toolbar inside [rootView] (a FrameLayout): its icon, title, toolbar
     * and menu button. A missing view throws NullPointerException naming its id.
     */
    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Array positions fix the casts below: index 0 is the icon, 1 the title, 2 the toolbar and
        // 3 the menu button, so reordering ids means reordering the casts too.
        int[] ids = {R.id.icon, R.id.titleText, R.id.fileManagerToolbar, R.id.menuButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Throws at the first gap without looking up later ids; for example, when icon is
                // found but titleText is not, the message names titleText.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // The casts run after every lookup has succeeded, so a view of the wrong class surfaces
        // here as a ClassCastException.
        ToolbarBinding binding = new ToolbarBinding((FrameLayout) rootView, (ImageView) views[0], (TextView) views[1], (Toolbar) views[2]);
        binding.menuButton = (ImageView) views[3];
        return binding;
    }
}
