/*
 * Holds typed references to an app bar layout's children so callers do not have to repeat view
 * lookups. The static bind finds each required child under a given root in a fixed order. It then
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. The root view is stored twice, as rootView and appBar, and getRoot hands back that same
 * object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.infobar.InfoBar;
import com.evrinex.autocadws.ui.stitch.CSAT;
import com.evrinex.autocadws.ui.view.AvatarView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

/**
 * {@link ViewBinding} implementation for an app bar layout.
 */
public final class AppBarBinding implements ViewBinding {
    /**
     * Returned by getRoot; when the binding comes from bind, this is the same object as appBar.
     */
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final InfoBar bannerInfoBar;

    @NonNull
    public final CSAT csatView;

    @NonNull
    public final AvatarView smallInitials;

    @NonNull
    public final Toolbar toolbar;

    public AppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull InfoBar bannerInfoBar, @NonNull CSAT csatView,
            @NonNull AvatarView smallInitials, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bannerInfoBar = bannerInfoBar;
        this.csatView = csatView;
        this.smallInitials = smallInitials;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // The root itself is the app bar, so this cast runs before any lookup; a root of
            // another type fails with ClassCastException rather than with the missing-view error.
            AppBarLayout appBar = (AppBarLayout) rootView;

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

            // Both mainTitle and mainTitleContainer must be present for bind to succeed, though
            // neither is kept in the binding.
            id = R.id.mainTitle;
            ImageView mainTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.mainTitleContainer;
            FrameLayout mainTitleContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainTitleContainer == null) {
                break missingId;
            }

            id = R.id.smallInitials;
            AvatarView smallInitials = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (smallInitials == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Passing appBar for both root parameters makes rootView and appBar the same view.
            return new AppBarBinding(appBar, appBar, bannerInfoBar, csatView,
                    smallInitials, toolbar);
        }
        // After a break, id still holds the last id tried, so the message names the first missing
        // view; for example, a missing csatView stops the search before mainTitle is looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
