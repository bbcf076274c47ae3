/*
 * Value class with final fields that pairs a share URL string with a source type. Two instances
 * built from the same pair compare and hash alike, and writeToParcel turns both fields into
 * strings so the object can cross the platform's Parcel boundary.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectedPaperInfo implements Parcelable {
    /**
     * Parcel data carries no field names, so the creator must read the two strings in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ConnectedPaperInfo> CREATOR = new ParcelFactory(4);
    public final String dwgShareUrl;
    public final SourceType sourceType;

    public ConnectedPaperInfo(String dwgShareUrl, SourceType sourceType) {
        Intrinsics.checkNotNullParameter(dwgShareUrl, "dwgShareUrl");
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        this.dwgShareUrl = dwgShareUrl;
        this.sourceType = sourceType;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectedPaperInfo)) {
            return false;
        }
        ConnectedPaperInfo connectedPaperInfo = (ConnectedPaperInfo) obj;
        if (!Intrinsics.areEqual(this.dwgShareUrl, connectedPaperInfo.dwgShareUrl)) {
            return false;
        }
        return this.sourceType == connectedPaperInfo.sourceType;
    }

    @Override
    public final int hashCode() {
        // Hash is url hash * 31 + type hash; a URL hash of 2 and a type hash of 5 give 67.
        return this.sourceType.hashCode() + (this.dwgShareUrl.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ConnectedPaperInfo(dwgShareUrl=" + this.dwgShareUrl + ", sourceType=" + this.sourceType + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.dwgShareUrl);
        // The type is written as its constant name, so renaming a constant changes the parcelled
        // form.
        parcel.writeString(this.sourceType.name());
    }
}
