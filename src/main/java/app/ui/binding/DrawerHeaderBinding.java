/*
 * Stores the views given to its constructor as public fields and returns the root ConstraintLayout
 * from getRoot; it looks nothing up and checks nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evrinex.autocadws.ui.view.AvatarView;

/**
 * View binding of the navigation drawer's header: the avatar (largeInitials), the update-profile
 * button, and the user's email and name.
 */
public final class DrawerHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final Button updateProfile;
    @NonNull
    public final TextView emailView;
    @NonNull
    public final TextView nameView;

    /**
     * Both text views are TextView, so passing emailView and nameView in the wrong order still
     * compiles; keep avatar, button, email, name.
     */
    public DrawerHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView,
            @NonNull Button updateProfile, @NonNull TextView emailView, @NonNull TextView nameView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.updateProfile = updateProfile;
        this.emailView = emailView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
