/*
 * A plain holder: the constructor stores each view exactly as given and getRoot hands back the
 * root ConstraintLayout, so whoever builds it must already have found every view; nothing here
 * checks for null despite the @NonNull marks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the canvas banner's views (layout canvas_infobar): its container, alert icon, close icon,
 * message, extra line and the two buttons.
 */
public final class CanvasInfobarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView extraInfo;

    /**
     * A second ConstraintLayout field beside rootView; the two are separate parameters, so they
     * need not be the same view.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView alertIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final MaterialButton positiveButton;

    /**
     * Arguments are positional and extraInfo comes right after rootView, before container and the
     * icons, so a caller passing views in layout order must follow this sequence exactly.
     */
    public CanvasInfobarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView extraInfo,
            @NonNull ConstraintLayout container, @NonNull ImageView alertIcon,
            @NonNull ImageView closeIcon, @NonNull TextView messageText,
            @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton) {
        this.rootView = rootView;
        this.extraInfo = extraInfo;
        this.container = container;
        this.alertIcon = alertIcon;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This is the view the caller places on screen; every other field is a descendant of it.
        return rootView;
    }
}
