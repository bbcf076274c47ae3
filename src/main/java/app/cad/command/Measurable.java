package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A parcelled engine value read by ParcelFactory's kind 5; no caller names a constant yet.
 */
public enum Measurable implements Parcelable {
    ;

    public static final Parcelable.Creator<Measurable> CREATOR = new ParcelFactory(5);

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
