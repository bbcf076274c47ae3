/*
 * One-argument callback for CloudSourceFragment whose index picks the action. Index 0 shows the
 * account holder's initials in the app bar avatar, and index 1 loads an avatar image from a URL.
 * Any other index starts a storage permission request when given true. Every branch returns Unit.
 */
package app.cloud.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.evrinex.autocad.services.auth.model.Account;
import com.evrinex.autocadws.ui.view.AvatarView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileUpdateHandler extends Lambda implements Function1 {
    /**
     * 0 for account initials, 1 for the image URL, anything else for the permission request.
     */
    public final int index;
    public final CloudSourceFragment fragment;

    public ProfileUpdateHandler(CloudSourceFragment permissionFragment, int i) {
        super(1);
        this.index = i;
        this.fragment = permissionFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        CloudSourceFragment fragment = this.fragment;
        switch (i) {
            case 0:
                Account account = (Account) obj;
                // A null account is ignored and leaves the avatar as it was.
                if (account != null) {
                    AvatarView avatarView = fragment.getAppBarBinding().smallInitials;
                    Intrinsics.checkNotNullExpressionValue(avatarView, "smallInitials");
                    String firstName = account.getFirstName();
                    // Missing first or last names become empty strings, so showInitials never
                    // receives null.
                    String str = firstName == null ? "" : firstName;
                    String lastName = account.getLastName();
                    avatarView.showInitials(0, str, lastName == null ? "" : lastName);
                }
                return unit;
            case 1:
                String imageUrl = (String) obj;
                // A null URL likewise leaves the current avatar in place.
                if (imageUrl != null) {
                    fragment.getAppBarBinding().smallInitials.loadImage(imageUrl);
                }
                return unit;
            default:
                // A null Boolean fails here on unboxing; false does nothing.
                if (((Boolean) obj).booleanValue()) {
                    // On API 30 and later this opens the system all-files-access settings screen
                    // for the app's package URI; older versions request WRITE_EXTERNAL_STORAGE at
                    // runtime. Both paths use request code 2.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Uri parse = Uri.parse("package:com.evrinex.autocadws");
                        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                        fragment.getClass();
                        fragment.startActivityForResult(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", parse), 2);
                    } else {
                        fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 2);
                    }
                }
                return unit;
        }
    }
}
