/*
 * Serializable value holding two optional sets of profile images. Its serializer builds it from a
 * presence mask, and it is compared by value.
 */
package userprofile;


import kotlin.jvm.internal.Intrinsics;
import app.identity.model.ProfileImages;
import up.SerializeWith;

@SerializeWith
public final class UserInfoResult {
    public static final UserInfoResultCompanion Companion = new UserInfoResultCompanion();
    public final ProfileImages thumbnails;
    public final ProfileImages userThumbnails;

    /**
     * Bit 1 of the mask keeps the first images argument and bit 2 keeps the second; a clear bit
     * stores null whatever was passed. Example: mask 2 gives null thumbnails and the second
     * argument as userThumbnails, while mask 3 keeps both.
     */
    public UserInfoResult(int i, ProfileImages profileImages, ProfileImages profileImages2) {
        if ((i & 1) == 0) {
            this.thumbnails = null;
        } else {
            this.thumbnails = profileImages;
        }
        if ((i & 2) == 0) {
            this.userThumbnails = null;
        } else {
            this.userThumbnails = profileImages2;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfoResult)) {
            return false;
        }
        UserInfoResult userInfoResult = (UserInfoResult) obj;
        if (!Intrinsics.areEqual(this.thumbnails, userInfoResult.thumbnails)) {
            return false;
        }
        return Intrinsics.areEqual(this.userThumbnails, userInfoResult.userThumbnails);
    }

    @Override
    public final int hashCode() {
        // Null fields count as 0, so the result is 31 times the thumbnails hash plus the
        // userThumbnails hash, which is consistent with equals.
        int i;
        ProfileImages profileImages = this.thumbnails;
        int i2 = 0;
        if (profileImages == null) {
            i = 0;
        } else {
            i = profileImages.hashCode();
        }
        int i3 = i * 31;
        ProfileImages profileImages2 = this.userThumbnails;
        if (profileImages2 != null) {
            i2 = profileImages2.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UserInfoResult(thumbnails=");
        sb.append(this.thumbnails);
        sb.append(", userThumbnails=");
        sb.append(this.userThumbnails);
        sb.append(')');
        return sb.toString();
    }
}
