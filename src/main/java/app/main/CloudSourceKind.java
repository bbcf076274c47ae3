package app.main;

import android.os.Parcel;
import android.os.Parcelable;

import app.cad.command.ParcelCreator;

/**
 * Where the user started adding or connecting a cloud source. The order counts: analytics labels
 * and the external file opener switch on the ordinal (empty state, sources page, folder, editor).
 */
public enum CloudSourceKind implements Parcelable {
    INTRO,
    SOURCES,
    FOLDER,
    EDITOR;

    public static final Parcelable.Creator<CloudSourceKind> CREATOR = new ParcelCreator(2);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
