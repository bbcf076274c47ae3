package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.ui.stitch.StitchWebView;

/**
 * Binding of stitch_view: the container that is shown once a page has loaded, and the web view
 * that shows the page.
 */
public final class StitchViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final StitchWebView webView;

    public StitchViewBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
            @NonNull StitchWebView webView) {
        this.root = root;
        this.container = container;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
