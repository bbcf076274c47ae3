/*
 * An immutable parcelable record of a name, a numeric id and two boolean flags. equals and
 * hashCode both use all four fields, so equal objects hash alike. writeToParcel writes the id, the
 * name, then each flag as an int, and the CREATOR must read them back in that same order.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;
import com.google.android.gms.internal.play_billing.j3_2;

public final class DimStyle2 implements Parcelable {
    /**
     * The creator comes from the same factory class that DomainIdentifier2 uses, built with a
     * different integer. It must rebuild the object from id, name, isDependent and isCurrent in
     * the order they are written.
     */
    public static final Parcelable.Creator<DimStyle2> CREATOR = new ParcelFactory(6);
    public final boolean isCurrent;
    public final boolean isDependent;
    public final String name;

    public final long id;

    public DimStyle2(String name, long id, boolean isDependent, boolean isCurrent) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isDependent = isDependent;
        this.isCurrent = isCurrent;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DimStyle2)) {
            return false;
        }
        DimStyle2 dimStyle2 = (DimStyle2) obj;
        if (this.id != dimStyle2.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, dimStyle2.name)) {
            return false;
        }
        if (this.isDependent != dimStyle2.isDependent) {
            return false;
        }
        return this.isCurrent == dimStyle2.isCurrent;
    }

    public final int hashCode() {
        // Folds id, then name, then isDependent and finally isCurrent, multiplying the running
        // value by 31 between steps, which keeps it consistent with equals.
        return (this.isCurrent ? 1 : 0) + (((this.isDependent ? 1 : 0) + j3_2.j(Long.hashCode(this.id) * 31, this.name, 31)) * 31);
    }

    public final String toString() {
        // The printed label is "DimStyle", not the class name.
        StringBuilder sb = new StringBuilder("DimStyle(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", isDependent=");
        sb.append(this.isDependent);
        sb.append(", isCurrent=");
        return StringUtils.appendBooleanAndChar(sb, this.isCurrent, ')');
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.id);
        parcel.writeString(this.name);
        // i2 starts at 1 and is cleared when the style is not current, so isCurrent is written as
        // 1 or 0, the same encoding isDependent uses.
        int i2 = 1;
        parcel.writeInt(this.isDependent ? 1 : 0);
        if (!this.isCurrent) {
            i2 = 0;
        }
        parcel.writeInt(i2);
    }
}
