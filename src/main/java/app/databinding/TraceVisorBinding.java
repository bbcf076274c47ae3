package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.ui.view.AvatarBundleView;

/**
 * Binding of the editor's trace visor: the contributors' avatars, the space shown in place of the
 * settings button, the close button and the settings button, looked up in the editor's root view.
 */
public final class TraceVisorBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final AvatarBundleView avatar;

    @NonNull
    public final View space;

    @NonNull
    public final ImageView traceClose;

    @NonNull
    public final FrameLayout traceSettings;

    public TraceVisorBinding(@NonNull View root, @NonNull AvatarBundleView avatar, @NonNull View space, @NonNull ImageView traceClose, @NonNull FrameLayout traceSettings) {
        this.root = root;
        this.avatar = avatar;
        this.space = space;
        this.traceClose = traceClose;
        this.traceSettings = traceSettings;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
