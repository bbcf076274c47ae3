/*
 * A profile image made of a local path, a URL and a size, compared and hashed by all three fields;
 * only url is checked for null at construction.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileImage2 {

    public final String localPath;
    public final String url;
    public final String size;

    public ProfileImage2(String localPath, String url, String size) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.localPath = localPath;
        this.url = url;
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof ProfileImage2
                && Intrinsics.areEqual(this.localPath, ((ProfileImage2) o).localPath)
                && Intrinsics.areEqual(this.url, ((ProfileImage2) o).url)
                && Intrinsics.areEqual(this.size, ((ProfileImage2) o).size);
    }

    @Override
    public int hashCode() {
        // Combines localPath's hash times 31 with url through the play_billing helper, then adds
        // size's hash, in the same field order that equals uses.
        int hash = com.google.android.gms.internal.play_billing.j3_2.j(this.localPath.hashCode() * 31, this.url, 31);
        return this.size.hashCode() + hash;
    }

    @Override
    public String toString() {
        // The text starts with "ProfileImage(", not the class name, and the helper is given the
        // size and a closing ')'.
        return StringHelpers.appendStringAndChar(
                new StringBuilder("ProfileImage(localPath=").append(localPath).append(", url=").append(url)
                        .append(", size="),
                this.size,
                ')'
        );
    }
}
