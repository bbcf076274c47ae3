package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

/** The unit line weights are listed in; lineWeightUnits is the engine's LineWeightUnits value. */
public enum LengthUnit implements Parcelable {
    INCHES(0),
    MILLIMETERS(1);

    public static final Parcelable.Creator<LengthUnit> CREATOR = new ParcelFactory(21);
    public final int lineWeightUnits;

    LengthUnit(int lineWeightUnits) {
        this.lineWeightUnits = lineWeightUnits;
    }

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
