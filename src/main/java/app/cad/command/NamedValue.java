/*
 * Value class with final fields that holds a display name and a double value. equals and hashCode
 * are not overridden, so only identity equality applies.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class NamedValue implements Parcelable {
    public static final Parcelable.Creator<NamedValue> CREATOR = new ModelCreator(17);
    public final String displayName;
    public final double value;

    public NamedValue(String displayName, double value) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.displayName = displayName;
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.displayName);
        // The value follows the name as a raw double, so NaN and infinities pass through
        // unchanged.
        parcel.writeDouble(this.value);
    }
}
