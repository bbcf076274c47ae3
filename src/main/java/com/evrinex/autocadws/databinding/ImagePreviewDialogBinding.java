/*
 * Binds the image preview dialog's FrameLayout root to its image, loader and close button. bind
 * checks the children in a fixed order and throws at the first one missing, naming its id. The
 * constructor is public, so a binding can also be built from views found elsewhere, with no lookup
 * at all.
 */
package com.evrinex.autocadws.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.view.ContentLoader;

/**
 * {@link ViewBinding} of the image preview dialog: the image, its loader and the close button.
 */
public final class ImagePreviewDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView imagePreview;

    @NonNull
    public final ContentLoader loader;

    /**
     * The close button is typed as a plain View, so any view with this id satisfies the binding.
     */
    @NonNull
    public final View closeButton;

    public ImagePreviewDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView imagePreview,
            @NonNull ContentLoader loader, @NonNull View closeButton) {
        this.rootView = rootView;
        this.imagePreview = imagePreview;
        this.loader = loader;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the dialog's views, or throws naming the first one the layout lacks. */
    @NonNull
    public static ImagePreviewDialogBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a nested check fails it still names the
        // child that was not found.
        int id = R.id.imagePreview;
        ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
        // The checks are nested rather than labelled: a failure at any depth falls through to the
        // single throw below.
        if (imagePreview != null) {
            id = R.id.loader;
            ContentLoader loader = ViewBindings.findChildViewById(rootView, id);
            if (loader != null) {
                id = R.id.closeButton;
                View closeButton = ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    // The root must be a FrameLayout, or the cast throws ClassCastException.
                    return new ImagePreviewDialogBinding((FrameLayout) rootView, imagePreview, loader, closeButton);
                }
            }
        }
        // For example, with imagePreview present and loader absent, id holds R.id.loader, and the
        // message gives its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
