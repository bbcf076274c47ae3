/*
 * Binds a layout whose constraint-layout root holds a trace settings view. bind casts the root
 * first, then looks up the settings child. It either builds the binding or throws a
 * NullPointerException with the missing id's resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.stitch.TraceSettingStitch;

import androidx.viewbinding.ViewBindings;

public final class TraceSettingBinding implements ViewBinding {
    @NonNull
    public final TraceSettingStitch settings;

    @NonNull
    public final ConstraintLayout rootView;

    public TraceSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull TraceSettingStitch settings) {
        this.rootView = rootView;
        this.settings = settings;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TraceSettingBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // Casting before the lookup means a root of another class fails with
            // ClassCastException even when the settings view is present.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.settings;
            TraceSettingStitch settings = (TraceSettingStitch) ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            return new TraceSettingBinding(root, settings);
        }
        // Only the settings lookup can break out, so this message always names the settings id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
