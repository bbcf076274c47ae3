package com.evrinex.autocadws.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.support.ContactSupportWebViewBindingFactory;
import com.evrinex.autocadws.ui.view.ContentLoader;

/**
 * {@link ViewBinding} of the contact support dialog: its close button, the loader shown while the
 * page URL is fetched, and the web view.
 */
public final class ContactSupportWebViewFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final ContentLoader progressBar;

    @NonNull
    public final WebView webView;

    public ContactSupportWebViewFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
            @NonNull ContentLoader progressBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds a contact_support_web_view_fragment root through {@link ContactSupportWebViewBindingFactory}. */
    @NonNull
    public static ContactSupportWebViewFragmentBinding bind(@NonNull View rootView) {
        return (ContactSupportWebViewFragmentBinding) ContactSupportWebViewBindingFactory.BINDING_FACTORY.invoke(rootView);
    }
}
