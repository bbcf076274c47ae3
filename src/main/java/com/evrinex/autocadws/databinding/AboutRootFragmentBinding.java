/*
 * Holds the about screen's coordinator-layout root, five text views and the binding of its
 * included main toolbar. The constructor takes views the caller has already found. bind instead
 * hands the root to a function held by AboutRootFragmentBinder and casts what it returns.
 */
package com.evrinex.autocadws.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import about.AboutRootFragmentBinder;
import app.ui.binding.MainToolbarBinding;

public final class AboutRootFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView fourthText;

    @NonNull
    public final MainToolbarBinding includedBinding;

    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView secondText;

    /**
     * Parameters take the five texts in numeric order, except that the toolbar binding comes
     * between the fourth and the fifth.
     */
    public AboutRootFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText,
            @NonNull MainToolbarBinding includedBinding, @NonNull TextView fifthText) {
        this.root = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.includedBinding = includedBinding;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Binds an about_root_fragment root through {@link AboutRootFragmentBinder}. */
    @NonNull
    public static AboutRootFragmentBinding bind(@NonNull View rootView) {
        // If the function returns an object of any other class, this cast throws
        // ClassCastException.
        return (AboutRootFragmentBinding) AboutRootFragmentBinder.bindFunction.invoke(rootView);
    }
}
