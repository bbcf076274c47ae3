/*
 * Immutable description of a file brought in from outside: the source type, the source Uri, the
 * local File, and two flags taken in order from the constructor's last two booleans (canEdit, then
 * forceCopy). getFile returns the File, and equals, hashCode and toString cover all five fields.
 */
package app.cloud2;

import android.net.Uri;
import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalFileInfo {
    public final File data;
    public final boolean canEdit;
    public final boolean forceCopy;
    public final FileSourceType trigger;
    public final Uri sourceUri;

    public ExternalFileInfo(FileSourceType trigger, Uri uri, File file, boolean z, boolean z2) {
        this.trigger = trigger;
        this.sourceUri = uri;
        this.data = file;
        this.canEdit = z;
        this.forceCopy = z2;
    }

    public final File getFile() {
        return data;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalFileInfo)) {
            return false;
        }
        ExternalFileInfo externalFileInfo = (ExternalFileInfo) obj;
        // trigger is compared by reference, while the Uri and the File go through
        // Intrinsics.areEqual, which tolerates null.
        if (this.trigger != externalFileInfo.trigger) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceUri, externalFileInfo.sourceUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, externalFileInfo.data)) {
            return false;
        }
        if (this.canEdit != externalFileInfo.canEdit) {
            return false;
        }
        return this.forceCopy == externalFileInfo.forceCopy;
    }

    public final int hashCode() {
        // Unlike equals, this calls hashCode on trigger, sourceUri and data directly, so a null in
        // any of them throws NullPointerException.
        return (((((((this.trigger.hashCode() * 31) + this.sourceUri.hashCode()) * 31) + this.data.hashCode()) * 31) + (this.canEdit ? 1 : 0)) * 31) + (this.forceCopy ? 1 : 0);
    }

    public final String toString() {
        return b5.a_2.p(new StringBuilder("ExternalFile(trigger=").append(this.trigger).append(", sourceUri=").append(this.sourceUri)
                .append(", data=").append(this.data).append(", canEdit=").append(this.canEdit).append(", forceCopy="), this.forceCopy, ')');
    }
}
