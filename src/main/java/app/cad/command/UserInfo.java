/*
 * A value record of an id, an email, a subscription flag, a Profile and a list of profile images.
 * equals compares all five fields in that order, and hashCode combines them with factor 31 in the
 * same order. Only the email is null-checked, so equality and hashing rely on the other objects
 * being present.
 */
package app.cad.command;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.internal.play_billing.j3_2;

import java.util.List;

public final class UserInfo {
    public final String email;
    public final String id;
    public final boolean onSubscription;
    public final Profile profile;
    public final List profileImages;

    public UserInfo(String id, String email, boolean onSubscription, Profile profile, List profileImages) {
        // Only email is checked. A null id, profile or image list is accepted here and fails later
        // with NullPointerException when equals or hashCode calls it.
        Intrinsics.checkNotNullParameter(email, "email");
        this.id = id;
        this.email = email;
        this.onSubscription = onSubscription;
        this.profile = profile;
        this.profileImages = profileImages;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        if (!this.id.equals(userInfo.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, userInfo.email)) {
            return false;
        }
        // The flag is tested before the costlier profile and image list comparisons.
        if (this.onSubscription != userInfo.onSubscription || !this.profile.equals(userInfo.profile) || !this.profileImages.equals(userInfo.profileImages)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines id and email with the factor 961, then the subscription flag, profile hash and
        // image list hash, multiplying the running value by 31 between steps. This covers the same
        // fields that equals compares.
        return this.profileImages.hashCode() + ((this.profile.hashCode() + ((j3_2.j(this.id.hashCode() * 31, this.email, 961) + (this.onSubscription ? 1 : 0)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UserInfo(id=");
        sb.append(this.id);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", onSubscription=");
        sb.append(this.onSubscription);
        sb.append(", profile=");
        sb.append(this.profile);
        sb.append(", profileImages=");
        sb.append(this.profileImages);
        sb.append(")");
        return sb.toString();
    }
}
