/*
 * Builds the typed binding for fragment_welcome_cross_platform_dialog, which has a single required
 * action button. inflate inflates unattached, optionally adds the root to the parent, and passes
 * it to bind. bind finds the button by id or throws, naming the id it could not find. The
 * constructor is private, so bindings come only through inflate or bind.
 */
package com.evrinex.autocadws.databinding;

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

/** View binding of fragment_welcome_cross_platform_dialog: the welcome dialog's action button. */
public final class FragmentWelcomeCrossPlatformDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button actionButton;

    private FragmentWelcomeCrossPlatformDialogBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentWelcomeCrossPlatformDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the layout root, not the parent, ready for
        // bind's LinearLayout cast.
        View root = inflater.inflate(R.layout.fragment_welcome_cross_platform_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Every child is required: a missing one throws, naming its id. */
    @NonNull
    public static FragmentWelcomeCrossPlatformDialogBinding bind(@NonNull View rootView) {
        int id = 0;
        // With a single child, the labelled block has one exit: a missing actionButton breaks out
        // to the throw.
        missing: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missing;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentWelcomeCrossPlatformDialogBinding((LinearLayout) rootView, actionButton);
        }
        // id still holds the action button's id, so the message gives its full resource name.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
