/*
 * A parcelable pair of a display string and a non-null setting object of type
 * FetchParentCoroutine. The setting is compared by identity in equals but hashed with its own
 * hashCode. Writing puts the string first and then lets the setting write itself into the same
 * parcel, so the creator must read the string and then the setting.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizedInsUnits2 implements Parcelable {
    /**
     * The creator must read the string and then the setting, in the order writeToParcel writes
     * them.
     */
    public static final Parcelable.Creator<LocalizedInsUnits2> CREATOR = new ParcelFactory(25);
    public final String localizedName;
    public final FetchParentCoroutine setting;

    public LocalizedInsUnits2(String localizedName, FetchParentCoroutine setting) {
        Intrinsics.checkNotNullParameter(localizedName, "localizedName");
        Intrinsics.checkNotNullParameter(setting, "setting");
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
        // setting is compared with ==, so two pairs are equal only when they hold the very same
        // setting instance and the same string.
        return !(obj instanceof LocalizedInsUnits2) ? false : !Intrinsics.areEqual(this.localizedName, ((LocalizedInsUnits2) obj).localizedName) ? false : this.setting == ((LocalizedInsUnits2) obj).setting;
    }

    public int hashCode() {
        return (this.localizedName.hashCode() * 31) + this.setting.hashCode();
    }

    public String toString() {
        return "LocalizedInsUnits(localizedName=" + this.localizedName + ", setting=" + this.setting + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.localizedName);
        // The setting writes itself into the same parcel after the string, passing the same flags
        // on.
        this.setting.writeToParcel(parcel, i);
    }
}
