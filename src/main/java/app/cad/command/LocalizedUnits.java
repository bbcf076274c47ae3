/*
 * Value class with final fields that pairs a display name with a UnitSetting. It is compared by
 * name text and by the setting reference, and it is written to a Parcel as the name followed by
 * the setting.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizedUnits implements Parcelable {
    public static final Parcelable.Creator<LocalizedUnits> CREATOR = new ParcelFactory(23);
    public final String localizedName;
    public final UnitSetting setting;

    public LocalizedUnits(String localizedName, UnitSetting setting) {
        Intrinsics.checkNotNullParameter(localizedName, "localizedName");
        Intrinsics.checkNotNullParameter(setting, "setting");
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
        if (!(obj instanceof LocalizedUnits)) {
            return false;
        }
        LocalizedUnits localizedUnits = (LocalizedUnits) obj;
        if (!Intrinsics.areEqual(this.localizedName, localizedUnits.localizedName)) {
            return false;
        }
        // The setting is compared by reference with ==, not with equals.
        return this.setting == localizedUnits.setting;
    }

    @Override
    public final int hashCode() {
        // Hash is name hash * 31 plus the setting's hash; a name hash of 1 and a setting hash of 4
        // give 35.
        return this.setting.hashCode() + (this.localizedName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LocalizedAUnits(localizedName=" + this.localizedName + ", setting=" + this.setting + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.localizedName);
        // The setting writes itself inline rather than through writeParcelable, so no class name
        // precedes it and a reader must know its type.
        this.setting.writeToParcel(parcel, i);
    }
}
