package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The group a selection property is listed under in the properties palette.
 */
public enum PropertyCategory implements Parcelable {
    GENERAL,
    GEOMETRY,
    TEXT,
    ANNOTATION,
    MISC,
    UNSUPPORTED;

    public static final Parcelable.Creator<PropertyCategory> CREATOR = new ModelCreator(1);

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
