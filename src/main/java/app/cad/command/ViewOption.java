package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A plot view option as parcels carry it; no caller names a constant yet.
 */
public enum ViewOption implements Parcelable {
    ;

    public static final Parcelable.Creator<ViewOption> CREATOR = new ModelCreator(15);

    @Override
    public final int describeContents() {
        return 0;
    }

    /** Written as the constant's name, which the creator reads back with valueOf. */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
