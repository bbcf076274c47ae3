/*
 * Inflates intro_activity with no parent and looks up its three child views once, in the
 * constructor, so callers reach the two buttons and the loading indicator through final fields and
 * place getRoot() on screen themselves.
 */
package com.evrinex.autocadws.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

/**
 * {@link ViewBinding} of the older intro (intro_activity): its sign-in and get-started buttons and
 * the loading indicator shown while a generated account is created.
 */
public final class IntroActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final Button signInButton;
    @NonNull
    public final Button getStartedButton;
    @NonNull
    public final View loadingIndicator;

    /**
     * The lookups use findViewById on the root, which searches its whole subtree; the constructor
     * is private, so inflate is the only way to get an instance.
     */
    private IntroActivityBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        signInButton = rootView.findViewById(R.id.signInButton);
        getStartedButton = rootView.findViewById(R.id.getStartedButton);
        loadingIndicator = rootView.findViewById(R.id.loadingIndicator);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, inflate returns the layout's own top view, which
        // the cast requires to be a FrameLayout.
        return new IntroActivityBinding((FrameLayout) inflater.inflate(R.layout.intro_activity, null, false));
    }
}
