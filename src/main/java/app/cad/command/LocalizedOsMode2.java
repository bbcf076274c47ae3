/*
 * A parcelable pair of a display string and a non-null OsnapMode setting. equals needs an equal
 * string and the identical setting instance, and hashCode combines the string hash times 31 with
 * the setting's hash. writeToParcel writes the string and then lets the setting write itself.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizedOsMode2 implements Parcelable {
    /**
     * The creator must read the string first and then the setting, in the order writeToParcel
     * writes them.
     */
    public static final Parcelable.Creator<LocalizedOsMode2> CREATOR = new ParcelFactory(28);
    public final String localizedName;
    public final OsnapMode setting;

    public LocalizedOsMode2(String localizedName, OsnapMode setting) {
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
        // The setting is compared by identity (==), not with equals.
        return !(obj instanceof LocalizedOsMode2) ? false : !Intrinsics.areEqual(this.localizedName, ((LocalizedOsMode2) obj).localizedName) ? false : this.setting == ((LocalizedOsMode2) obj).setting;
    }

    public int hashCode() {
        return (this.localizedName.hashCode() * 31) + this.setting.hashCode();
    }

    public String toString() {
        return "LocalizedOsMode(localizedName=" + this.localizedName + ", setting=" + this.setting + ")";
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.localizedName);
        // The setting appends its own data after the string, passing the same flags on.
        this.setting.writeToParcel(parcel, i);
    }
}
