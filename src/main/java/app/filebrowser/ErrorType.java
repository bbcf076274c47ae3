package app.filebrowser;

import android.os.Parcel;
import android.os.Parcelable;

import app.cad.command.ParcelCreator;

/**
 * The error an alert reports. The order counts: AlertTypeOrdinalMap and ErrorDialogFragment pick
 * the alert's title and text by the ordinal. Parcels carry the constant's name.
 */
public enum ErrorType implements Parcelable {
    GENERAL,
    UNSUPPORTED_FILE_TYPE,
    OFFLINE,
    SHARE_LINK_TOGGLE_OFF,
    SHARE_LINK_EXPIRED,
    NOT_SUPPORTED_SHARDED_FILE,
    FILENAME_CONTAINS_EMOJIS,
    FILENAME_INVALID_CHARS,
    FILENAME_TOO_LONG;

    public static final Parcelable.Creator<ErrorType> CREATOR = new ParcelCreator(4);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
