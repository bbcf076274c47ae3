/*
 * Value class with final fields that pairs a display name with an integer setting, compared and
 * hashed by both. In the parcel the name string comes first, then the int.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizedPrecisionUnits implements Parcelable {
    /**
     * The shared creator picked by this argument rebuilds instances, and it must read the string
     * before the int.
     */
    public static final Parcelable.Creator<LocalizedPrecisionUnits> CREATOR = new ParcelFactory(24);
    public final String localizedName;
    public final int setting;

    /**
     * No range check is made on setting; any int is stored as given.
     */
    public LocalizedPrecisionUnits(String localizedName, int setting) {
        Intrinsics.checkNotNullParameter(localizedName, "localizedName");
        this.localizedName = localizedName;
        this.setting = setting;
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
        if (!(obj instanceof LocalizedPrecisionUnits)) {
            return false;
        }
        LocalizedPrecisionUnits localizedPrecisionUnits = (LocalizedPrecisionUnits) obj;
        if (!Intrinsics.areEqual(this.localizedName, localizedPrecisionUnits.localizedName)) {
            return false;
        }
        return this.setting == localizedPrecisionUnits.setting;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so the hash is name hash * 31 + setting; a
        // name hash of 10 and a setting of 3 give 313.
        return Integer.hashCode(this.setting) + (this.localizedName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringUtils.appendIntAndChar(new StringBuilder("LocalizedAuprecUnits(localizedName=").append(this.localizedName).append(", setting="), this.setting, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.localizedName);
        parcel.writeInt(this.setting);
    }
}
