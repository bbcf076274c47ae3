package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The kind of a file sent to plotting; value is the engine's PlotFileType code. Parcels carry the
 * constant's name.
 */
public enum PlotFileType implements Parcelable {
    Drawing(0),
    DwgZip(1);

    public static final Parcelable.Creator<PlotFileType> CREATOR = new ModelCreator(10);
    public final int value;

    PlotFileType(int value) {
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name());
    }
}
