/*
 * An immutable profile-image record of a url, an optional local path and a size string, with value
 * equality over all three. Only url is checked for null, so localPath and size may be null when
 * built.
 */
package app.cloud2;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileImage2 {
    public final String url;
    public final String localPath;
    public final String size;

    public ProfileImage2(String url, String str, String str2) {
        // A null url throws here, naming "url"; the other two arguments go unchecked.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.localPath = str;
        this.size = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProfileImage2) {
                ProfileImage2 profileImage = (ProfileImage2) obj;
                // Intrinsics.areEqual accepts nulls, so two null localPath or size values count as
                // equal. The fields are compared in the order url, localPath, size.
                if (Intrinsics.areEqual(this.url, profileImage.url)) {
                    if (Intrinsics.areEqual(this.localPath, profileImage.localPath)) {
                        if (Intrinsics.areEqual(this.size, profileImage.size)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.size.hashCode() + com.google.android.gms.internal.play_billing.j3_2.j(this.url.hashCode() * 31, this.localPath, 31);
    }

    @Override
    public final String toString() {
        // The printed label is "ProfileImage", without the 2.
        StringBuilder sb = new StringBuilder("ProfileImage(url=");
        sb.append(this.url);
        sb.append(", localPath=");
        sb.append(this.localPath);
        sb.append(", size=");
        return StringUtils.appendAndClose(sb, this.size, ')');
    }
}
