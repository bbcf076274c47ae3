/*
 * Wraps the header row of the layers palette: a LinearLayout root holding a title and two buttons.
 * bind casts the root and fetches each child with findViewById, and LayersPaletteBinding.bind
 * calls it with the view found under the header id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layers_palette_header: the layers palette's title and its select-all and clear buttons. */
public final class LayersPaletteHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final MaterialButton selectAllButton;
    @NonNull
    public final MaterialButton clearButton;

    public LayersPaletteHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull MaterialButton selectAllButton, @NonNull MaterialButton clearButton) {
        this.rootView = rootView;
        this.title = title;
        this.selectAllButton = selectAllButton;
        this.clearButton = clearButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayersPaletteHeaderBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException; if the header id
        // matched no view, the argument is null and the findViewById call on it throws
        // NullPointerException.
        return new LayersPaletteHeaderBinding((LinearLayout) rootView, rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.selectAllButton), rootView.findViewById(R.id.clearButton));
    }
}
