/*
 * Immutable value pairing an AvatarProfile with a stroke size, where the profile must be non-null;
 * equality, hashing and the text form all cover both fields.
 */
package app.cloud2;

import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class AvatarParams {
    public final AvatarProfile profile;
    public final int strokeSize;

    public AvatarParams(AvatarProfile avatarProfile, int i) {
        // Rejecting a null profile here lets hashCode call profile.hashCode() with no null check.
        Intrinsics.checkNotNullParameter(avatarProfile, "profile");
        this.profile = avatarProfile;
        this.strokeSize = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvatarParams)) {
            return false;
        }
        AvatarParams avatarParams = (AvatarParams) obj;
        if (!Intrinsics.areEqual(this.profile, avatarParams.profile) || this.strokeSize != avatarParams.strokeSize) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computed as the profile hash times 31 plus the stroke size: profile hash 10 and stroke 2
        // give 312.
        return Integer.hashCode(this.strokeSize) + (this.profile.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("AvatarParams(profile=");
        builder.append(this.profile);
        builder.append(", strokeSize=");
        return StringUtils.appendValueAndChar(builder, this.strokeSize, ')');
    }
}
