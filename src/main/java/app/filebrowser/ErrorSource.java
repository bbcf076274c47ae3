package app.filebrowser;

import android.os.Parcel;
import android.os.Parcelable;

import app.cad.command.ParcelCreator;

/**
 * The screen an error alert was raised from; the alert's OK button hands it on. Parcels carry the
 * constant's name.
 */
public enum ErrorSource implements Parcelable {
    EDITOR,
    FILE_MANAGER;

    public static final Parcelable.Creator<ErrorSource> CREATOR = new ParcelCreator(6);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
