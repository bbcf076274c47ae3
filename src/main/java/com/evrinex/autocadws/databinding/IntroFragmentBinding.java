/*
 * Wraps an intro layout that is already inflated: bind checks the four required children in a
 * fixed order and builds the binding only when all are found, with the scrolling container itself
 * as root. No inflate method is offered, so the caller must supply a view from the matching
 * layout.
 */
package com.evrinex.autocadws.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;

/**
 * {@link ViewBinding} of the intro screen: its scrolling container with the login, sign-up and
 * sample buttons, and the new-drawing label.
 */
public final class IntroFragmentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView introContainer;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final Button signupButton;

    @NonNull
    public final Button sampleButton;

    @NonNull
    public final TextView newDrawingLabel;

    /**
     * Public, so a caller may also build it from views it already holds; nothing here checks that
     * they belong to one layout.
     */
    public IntroFragmentBinding(@NonNull NestedScrollView introContainer, @NonNull Button loginButton,
            @NonNull Button signupButton, @NonNull Button sampleButton, @NonNull TextView newDrawingLabel) {
        this.introContainer = introContainer;
        this.loginButton = loginButton;
        this.signupButton = signupButton;
        this.sampleButton = sampleButton;
        this.newDrawingLabel = newDrawingLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return introContainer;
    }

    /** Binds the screen's views, or throws naming the first one the layout lacks. */
    @NonNull
    public static IntroFragmentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed one it still holds the id that
        // was not found; for example a layout lacking signupButton leaves id at R.id.signupButton,
        // and the message names that resource.
        int id = R.id.loginButton;
        Button loginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginButton != null) {
            id = R.id.signupButton;
            Button signupButton = ViewBindings.findChildViewById(rootView, id);
            if (signupButton != null) {
                id = R.id.sampleButton;
                Button sampleButton = ViewBindings.findChildViewById(rootView, id);
                if (sampleButton != null) {
                    id = R.id.newDrawingLabel;
                    TextView newDrawingLabel = ViewBindings.findChildViewById(rootView, id);
                    if (newDrawingLabel != null) {
                        // The root is cast, not looked up, so a root that is not a
                        // NestedScrollView throws ClassCastException instead of the missing-view
                        // error.
                        return new IntroFragmentBinding((NestedScrollView) rootView, loginButton, signupButton, sampleButton, newDrawingLabel);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
