package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the editor's top bar: the close button, the file name and the toolbar, looked up in
 * the editor's root view. The file name view is optional.
 */
public final class TopbarBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ImageView close;

    @Nullable
    public final TextView fileName;

    @NonNull
    public final Toolbar topbar;

    public TopbarBinding(@NonNull View root, @NonNull ImageView close, @Nullable TextView fileName, @NonNull Toolbar topbar) {
        this.root = root;
        this.close = close;
        this.fileName = fileName;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
