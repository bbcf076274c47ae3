/*
 * Inflates open_by_default_dialog or wraps an already inflated root, then finds the button row,
 * spacer, flow and the close and open-settings buttons by id under it. inflate feeds the fresh
 * view straight into bind, so both paths yield the same kind of binding; the root field stays
 * private and is reached only through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

/** View binding of open_by_default_dialog: the body of the open-by-default dialog. */
public final class OpenByDefaultDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout buttons;
    @NonNull
    public final Space fillSpacer;
    @NonNull
    public final LinearLayout flow;
    @NonNull
    public final Button close;
    @NonNull
    public final Button openSettings;

    private OpenByDefaultDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttons, @NonNull Space fillSpacer,
            @NonNull LinearLayout flow, @NonNull Button close, @NonNull Button openSettings) {
        this.rootView = rootView;
        this.buttons = buttons;
        this.fillSpacer = fillSpacer;
        this.flow = flow;
        this.close = close;
        this.openSettings = openSettings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OpenByDefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so no LayoutParams are built from the root's
        // layout_ attributes here, and the caller must add the view wherever it goes.
        return bind(inflater.inflate(R.layout.open_by_default_dialog, null, false));
    }

    @NonNull
    public static OpenByDefaultDialogBinding bind(@NonNull View rootView) {
        // Casts the root to LinearLayout, which throws ClassCastException for any other root type;
        // each child is found with findViewById in the root's subtree.
        return new OpenByDefaultDialogBinding((LinearLayout) rootView, rootView.findViewById(R.id.buttons),
                rootView.findViewById(R.id.fillSpacer), rootView.findViewById(R.id.flow), rootView.findViewById(R.id.close),
                rootView.findViewById(R.id.openSettings));
    }
}
