/*
 * Wraps the layers palette's premium banner: a FrameLayout root holding one ConstraintLayout.
 * LayersPaletteBinding.bind builds it from the view found under the premiumBannerLayout id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;

/** View binding of layers_premium_banner: the premium banner of the layers palette. */
public final class LayersPremiumBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ConstraintLayout premiumBanner;

    public LayersPremiumBannerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout premiumBanner) {
        this.rootView = rootView;
        this.premiumBanner = premiumBanner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayersPremiumBannerBinding bind(@NonNull View rootView) {
        // Casts the root to FrameLayout, so a root of another type throws ClassCastException, then
        // finds premiumBanner beneath it.
        return new LayersPremiumBannerBinding((FrameLayout) rootView, rootView.findViewById(R.id.premiumBanner));
    }
}
