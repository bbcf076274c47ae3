package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How a colour is given: an explicit colour, by layer, by block, varying over a selection, or a
 * trace category's colour.
 */
public enum ColorType2 implements Parcelable {
    REGULAR,
    BYLAYER,
    BYBLOCK,
    VARIES,
    CATEGORY;

    public static final Parcelable.Creator<ColorType2> CREATOR = new ParcelFactory(10);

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
