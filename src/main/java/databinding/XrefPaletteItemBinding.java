/*
 * Groups the views of one xref palette row so they can be set without repeated lookups. It has no
 * bind method, so whoever creates it must find every view and pass them to the public constructor.
 * getRoot returns rootView, the row's outermost layout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of xref_palette_item: one xref row with its file type icon, name, dimmer and the
 * resolve status views (spinner, animation, icon). XrefAdapter looks the views up and builds it.
 */
public final class XrefPaletteItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Kept apart from rootView; the constructor accepts both and does not check whether they are
     * the same view.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    /**
     * Typed as plain View, so any kind of view can serve as the dimmer.
     */
    @NonNull
    public final View dimmer;
    @NonNull
    public final ImageView fileTypeIcon;
    @NonNull
    public final TextView xrefName;
    /**
     * The spinner, the animation and the icon are held side by side, and this class sets no
     * visibility, so choosing which one shows is left to the caller.
     */
    @NonNull
    public final ProgressBar xrefSpinner;
    @NonNull
    public final LottieAnimationView xrefStatusAnimation;
    @NonNull
    public final ImageView xrefStatusIcon;

    public XrefPaletteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull View dimmer,
            @NonNull ImageView fileTypeIcon, @NonNull TextView xrefName, @NonNull ProgressBar xrefSpinner,
            @NonNull LottieAnimationView xrefStatusAnimation, @NonNull ImageView xrefStatusIcon) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.dimmer = dimmer;
        this.fileTypeIcon = fileTypeIcon;
        this.xrefName = xrefName;
        this.xrefSpinner = xrefSpinner;
        this.xrefStatusAnimation = xrefStatusAnimation;
        this.xrefStatusIcon = xrefStatusIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
