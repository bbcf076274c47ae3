package app.filebrowser;

import android.os.Parcel;
import android.os.Parcelable;

import app.cad.command.ParcelCreator;

/**
 * How a file list is shown: the regular browser or one of the pickers. The order counts: the
 * list adapter and the hint text switch on the ordinal. Parcels carry the constant's name.
 */
public enum PreviewMode implements Parcelable {
    REGULAR,
    FOLDER_PICKER,
    INTERNAL_FILE_PICKER,
    EXTERNAL_FILE_PICKER;

    public static final Parcelable.Creator<PreviewMode> CREATOR = new ParcelCreator(5);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
