package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The object snap modes of the OSMODE system variable, in the engine's order. flag is the mode's
 * bit in OSMODE; byValue finds a mode by that bit. The snap settings list shows the modes by
 * ordinal, NONE first and SUPPRESS_ALL last.
 */
public enum OsnapMode implements Parcelable {
    NONE(0),
    ENDPOINT(1),
    MIDPOINT(2),
    CENTER(4),
    NODE(8),
    QUADRANT(16),
    INTERSECTION(32),
    INSERTION(64),
    PERPENDICULAR(128),
    TANGENT(256),
    NEAREST(512),
    GEOMETRIC_CENTER(1024),
    APPARENT_INTERSECTION(2048),
    EXTENSION(4096),
    PARALLEL(8192),
    SUPPRESS_ALL(16384);

    public static final Parcelable.Creator<OsnapMode> CREATOR = new ModelCreator(6);
    /** Every mode under its OSMODE bit. */
    public static final Map byValue = new LinkedHashMap();

    static {
        for (OsnapMode mode : values()) {
            byValue.put(mode.flag, mode);
        }
    }

    public final int flag;

    OsnapMode(int flag) {
        this.flag = flag;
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
