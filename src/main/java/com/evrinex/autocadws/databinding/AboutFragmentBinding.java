package com.evrinex.autocadws.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import about.AboutFragmentBinder;
import app.ui.binding.MainToolbarBinding;

/**
 * {@link ViewBinding} of the about page (about_fragment): the main toolbar and the web view that
 * shows the bundled page.
 */
public final class AboutFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final WebView aboutPageWebView;

    @NonNull
    public final MainToolbarBinding titleAppBar;

    public AboutFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull WebView aboutPageWebView, @NonNull MainToolbarBinding titleAppBar) {
        this.rootView = rootView;
        this.aboutPageWebView = aboutPageWebView;
        this.titleAppBar = titleAppBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /** Binds an about_fragment root through {@link AboutFragmentBinder}. */
    @NonNull
    public static AboutFragmentBinding bind(@NonNull View rootView) {
        return (AboutFragmentBinding) AboutFragmentBinder.bindFunction.invoke(rootView);
    }
}
