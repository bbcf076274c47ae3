/*
 * Gives typed access to the views of a main toolbar whose root is an app bar layout. The static
 * bind searches the root for eight child ids in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it. Otherwise it builds the binding through the
 * constructor. The coordinator bindings in this package keep an instance of it as includedBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.infobar.InfoBar;
import com.evrinex.autocadws.ui.stitch.CSAT;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

public final class MainToolbarBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final InfoBar bannerInfoBar;

    @NonNull
    public final CSAT csatView;

    @NonNull
    public final TextView infoBannerText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The same object as appBar whenever the binding comes from bind; getRoot returns it.
     */
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public static MainToolbarBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // The cast comes first, so a root that is not an app bar layout throws
            // ClassCastException before any child is looked up.
            AppBarLayout appBar = (AppBarLayout) rootView;

            id = R.id.back;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.bannerInfoBarAlertMessage;
            InfoBar bannerInfoBar = (InfoBar) ViewBindings.findChildViewById(rootView, id);
            if (bannerInfoBar == null) {
                break missingId;
            }

            id = R.id.csatView;
            CSAT csatView = (CSAT) ViewBindings.findChildViewById(rootView, id);
            if (csatView == null) {
                break missingId;
            }

            // The folder title container must exist for bind to succeed, but it is not passed on
            // to the binding.
            id = R.id.folderTitleContainer;
            ConstraintLayout folderTitleContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (folderTitleContainer == null) {
                break missingId;
            }

            id = R.id.infoBanner;
            TextView infoBannerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoBannerText == null) {
                break missingId;
            }

            id = R.id.subTitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // appBar is passed for both the root and the appBar parameters, so rootView and appBar
            // end up the same view.
            return new MainToolbarBinding(appBar, appBar, backButton, bannerInfoBar,
                    csatView, infoBannerText, subtitleText, titleText, toolbar);
        }
        // Reached only by a break, when id holds the id that failed. getResourceName turns it into
        // the full resource name, so the message carries a readable name such as one ending in
        // id/title instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Argument order follows the field list with rootView first. The three TextView parameters sit
     * next to each other, so mixing up infoBannerText, subtitleText and titleText still compiles.
     */
    public MainToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ImageView backButton, @NonNull InfoBar bannerInfoBar,
            @NonNull CSAT csatView, @NonNull TextView infoBannerText,
            @NonNull TextView subtitleText, @NonNull TextView titleText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.backButton = backButton;
        this.bannerInfoBar = bannerInfoBar;
        this.csatView = csatView;
        this.infoBannerText = infoBannerText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
