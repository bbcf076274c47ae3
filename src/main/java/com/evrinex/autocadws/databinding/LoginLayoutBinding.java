/*
 * Inflates login_layout without a parent and resolves its six children in the constructor, so the
 * web page, the intro container, both buttons and the loading and error views are fields as soon
 * as inflate returns.
 */
package com.evrinex.autocadws.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

/**
 * {@link ViewBinding} of the older sign-in screen (login_layout): the web sign-in page, the intro
 * over it with its two buttons, and the page's loading and error views.
 */
public final class LoginLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final WebView webView;
    @NonNull
    public final View loginContainer;
    @NonNull
    public final Button signInButton;
    @NonNull
    public final Button createAccountButton;
    @NonNull
    public final View loadingView;
    @NonNull
    public final View errorView;

    /**
     * Each lookup is independent and searches the root's whole subtree with findViewById, so their
     * order does not matter.
     */
    private LoginLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        webView = rootView.findViewById(R.id.webView);
        loginContainer = rootView.findViewById(R.id.loginContainer);
        signInButton = rootView.findViewById(R.id.signInButton);
        createAccountButton = rootView.findViewById(R.id.createAccountButton);
        loadingView = rootView.findViewById(R.id.loadingView);
        errorView = rootView.findViewById(R.id.errorView);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated result is the layout's top view, cast to FrameLayout to
        // match the type getRoot returns.
        return new LoginLayoutBinding((FrameLayout) inflater.inflate(R.layout.login_layout, null, false));
    }
}
