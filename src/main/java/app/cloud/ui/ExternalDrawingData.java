/*
 * Value object for a drawing to import from a Uri, with its FileSourceType trigger, an optional
 * parent CloudStorageItem and a forceCopy flag. equals, hashCode and toString use all four fields,
 * so two instances with the same values compare equal and hash alike.
 */
package app.cloud.ui;

import android.net.Uri;

import app.cloud2.FileSourceType;
import strings.StringUtils;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem;
import kotlin.jvm.internal.Intrinsics;

public final class ExternalDrawingData {
    public final Uri uri;
    public final FileSourceType trigger;
    /**
     * May be null; equals and hashCode both handle null, and toString prints it as null.
     */
    public final CloudStorageItem parent;
    public final boolean forceCopy;

    public ExternalDrawingData(Uri uri, FileSourceType fileSourceType, CloudStorageItem cloudStorageItem, boolean z) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(fileSourceType, "trigger");
        this.uri = uri;
        this.trigger = fileSourceType;
        this.parent = cloudStorageItem;
        this.forceCopy = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalDrawingData)) {
            return false;
        }
        ExternalDrawingData externalDrawingData = (ExternalDrawingData) other;
        // trigger is compared by identity, which is enough for enum constants.
        if (!Intrinsics.areEqual(this.uri, externalDrawingData.uri) || this.trigger != externalDrawingData.trigger || !Intrinsics.areEqual(this.parent, externalDrawingData.parent) || this.forceCopy != externalDrawingData.forceCopy) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: for hashes u, t and p and forceCopy true, the result
        // is ((u*31 + t)*31 + p)*31 + 1, with p taken as 0 when parent is null.
        int iHashCode = ((this.uri.hashCode() * 31) + this.trigger.hashCode()) * 31;
        CloudStorageItem cloudStorageItem = this.parent;
        int iHashCode2 = (iHashCode + (cloudStorageItem != null ? cloudStorageItem.hashCode() : 0)) * 31;
        return iHashCode2 + (this.forceCopy ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExternalDrawingData(uri=");
        sb.append(this.uri);
        sb.append(", trigger=");
        sb.append(this.trigger);
        sb.append(", parent=");
        sb.append(this.parent);
        sb.append(", forceCopy=");
        return StringUtils.appendBooleanAndChar(sb, this.forceCopy, ')');
    }
}
