/*
 * An immutable parcelable triple of three required strings: a primary id, a secondary id and a
 * secondary display name. The constructor rejects null for each of them, so equals and hashCode
 * can call the fields directly. Equality needs all three strings to match. hashCode folds
 * primaryId, then secondaryId, then secondaryDisplayName. writeToParcel writes the strings in
 * declaration order, and the creator must read them back in that order.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import app.text.StringHelpers;
import com.google.android.gms.internal.play_billing.j3_2;

public final class DomainIdentifier2 implements Parcelable {
    /**
     * Shares its factory class with DimStyle2, built with another integer. It must read primaryId,
     * secondaryId and secondaryDisplayName in that order.
     */
    public static final Parcelable.Creator<DomainIdentifier2> CREATOR = new ParcelFactory(7);
    public final String primaryId;
    public final String secondaryDisplayName;
    public final String secondaryId;

    public DomainIdentifier2(String primaryId, String secondaryId, String secondaryDisplayName) {
        Intrinsics.checkNotNullParameter(primaryId, "primaryId");
        Intrinsics.checkNotNullParameter(secondaryId, "secondaryId");
        Intrinsics.checkNotNullParameter(secondaryDisplayName, "secondaryDisplayName");
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        this.secondaryDisplayName = secondaryDisplayName;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomainIdentifier2)) {
            return false;
        }
        DomainIdentifier2 domainIdentifier2 = (DomainIdentifier2) obj;
        if (!Intrinsics.areEqual(this.primaryId, domainIdentifier2.primaryId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secondaryId, domainIdentifier2.secondaryId)) {
            return false;
        }
        return Intrinsics.areEqual(this.secondaryDisplayName, domainIdentifier2.secondaryDisplayName);
    }

    public final int hashCode() {
        // Starts from primaryId's hash times 31, combines secondaryId, then adds
        // secondaryDisplayName's hash, so every field that equals checks takes part.
        return this.secondaryDisplayName.hashCode() + j3_2.j(this.primaryId.hashCode() * 31, this.secondaryId, 31);
    }

    public final String toString() {
        // The printed label is "DomainIdentifier", not the class name.
        StringBuilder sb = new StringBuilder("DomainIdentifier(primaryId=");
        sb.append(this.primaryId);
        sb.append(", secondaryId=");
        sb.append(this.secondaryId);
        sb.append(", secondaryDisplayName=");
        return StringHelpers.appendStringAndChar(sb, this.secondaryDisplayName, ')');
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order here is the parcel format, so reordering these lines breaks reading back
        // previously written data.
        parcel.writeString(this.primaryId);
        parcel.writeString(this.secondaryId);
        parcel.writeString(this.secondaryDisplayName);
    }
}
