/*
 * Inflates or binds trial_ended, requiring its two buttons, and exposes the first a second time as
 * subscribeButton. inflate always routes the new view through bind, whose labeled-block lookup
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.evrinex.autocadws.R;

/** View binding of trial_ended: the subscribe (primary) and not-now (secondary) buttons. */
public final class TrialEndedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /** The primary button is the subscribe button; the trial price observer names it so. */
    @NonNull
    public final Button subscribeButton;

    private TrialEndedBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton, @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        // Aliases the same Button as primaryButton, so a listener or text set through either field
        // lands on one view.
        this.subscribeButton = primaryButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static TrialEndedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attaching off, the parent only shapes LayoutParams; attachToParent true adds the
        // view here and needs a non-null parent.
        View root = inflater.inflate(R.layout.trial_ended, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every child is required: a missing one throws, naming its id. */
    @NonNull
    public static TrialEndedBinding bind(@NonNull View rootView) {
        // Overwritten before each lookup, so at the throw it names the lookup that failed;
        // primaryButton is checked first, so with both absent the message names primaryButton.
        int id = 0;
        missing: {
            id = R.id.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missing;
            }
            id = R.id.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missing;
            }
            // The root must be a LinearLayout; any other type throws ClassCastException here.
            return new TrialEndedBinding((LinearLayout) rootView, primaryButton, secondaryButton);
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
