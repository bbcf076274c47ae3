package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The state the drawing's script runner starts in; no caller names another state yet.
 */
public enum ClearedState implements Parcelable {
    NONE;

    public static final Parcelable.Creator<ClearedState> CREATOR = new ModelCreator(20);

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
