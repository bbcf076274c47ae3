/*
 * A multileader style entry with an id, a name and a flag for whether it is the current style,
 * kept as value data. equals compares all three fields, hashCode combines them, and writeToParcel
 * flattens them.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MLeaderStyle implements Parcelable {
    public static final Creator<MLeaderStyle> CREATOR = new ParcelFactory(29);
    public final long id;
    public final String name;
    public final boolean isCurrent;

    /**
     * Takes isCurrent before name, while the parcel holds id, then name, then isCurrent; keep both
     * orders in step when adding fields.
     */
    public MLeaderStyle(long id, boolean isCurrent, String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
        this.isCurrent = isCurrent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof MLeaderStyle
                && this.id == ((MLeaderStyle) o).id
                && Intrinsics.areEqual(this.name, ((MLeaderStyle) o).name)
                && this.isCurrent == ((MLeaderStyle) o).isCurrent;
    }

    @Override
    public int hashCode() {
        int hash = com.google.android.gms.internal.play_billing.j3_2.j(Long.hashCode(id) * 31, name, 31);
        // Adds 1 to the hash only for the current style, so two styles that differ only in
        // isCurrent hash one apart.
        int current = isCurrent ? 1 : 0;
        return hash + (current != 0 ? 1 : current);
    }

    @Override
    public String toString() {
        return StringUtils.appendBooleanAndChar(
                new StringBuilder("MLeaderStyle(id=").append(id).append(", name=").append(name).append(", isCurrent="),
                isCurrent,
                ')');
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeLong(id);
        out.writeString(name);
        // The flag is written as the int 1 or 0, so a reader tests it against zero.
        out.writeInt(isCurrent ? 1 : 0);
    }
}
