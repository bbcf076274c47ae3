/*
 * A parcelable pair of a display string and a plain int setting. Only the string is null-checked.
 * The int takes any value, with no range check here. equals compares the string by value and the
 * int numerically, and hashCode is the string hash times 31 plus Integer.hashCode of the setting.
 * writeToParcel writes the string and then the int.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

public final class LocalizedLuprecUnits implements Parcelable {
    /**
     * The creator must read a string and then an int, matching writeToParcel.
     */
    public static final Parcelable.Creator<LocalizedLuprecUnits> CREATOR = new ParcelFactory(27);
    public final String localizedName;
    public final int setting;

    public LocalizedLuprecUnits(String localizedName, int setting) {
        Intrinsics.checkNotNullParameter(localizedName, "localizedName");
        this.localizedName = localizedName;
        this.setting = setting;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof LocalizedLuprecUnits) ? false : !Intrinsics.areEqual(this.localizedName, ((LocalizedLuprecUnits) obj).localizedName) ? false : this.setting == ((LocalizedLuprecUnits) obj).setting;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so for a setting of 3 the result is the name's
        // hash times 31 plus 3.
        return (this.localizedName.hashCode() * 31) + Integer.hashCode(this.setting);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("LocalizedLuprecUnits(localizedName=");
        sb.append(this.localizedName);
        sb.append(", setting=");
        return StringUtils.appendIntAndChar(sb, this.setting, ')');
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.localizedName);
        // The setting goes out as a raw int after the string, so the reader must take the string
        // first.
        parcel.writeInt(this.setting);
    }
}
