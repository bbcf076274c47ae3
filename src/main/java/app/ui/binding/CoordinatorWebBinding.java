/*
 * Pairs a coordinator-layout root with a web view and an included main-toolbar binding, all passed
 * in already found. getRoot returns the coordinator. The constructor takes the web view before the
 * toolbar binding, unlike the field order, so callers must follow the parameter list.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorWebBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final MainToolbarBinding includedBinding;

    @NonNull
    public final WebView webView;

    public CoordinatorWebBinding(@NonNull CoordinatorLayout rootView, @NonNull WebView webView,
            @NonNull MainToolbarBinding includedBinding) {
        this.root = rootView;
        this.webView = webView;
        this.includedBinding = includedBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
