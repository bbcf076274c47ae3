package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The state of an external reference as the engine reports it; value is the engine's status code
 * (XrefStatus), and valueMap finds a constant by that code. Parcels carry the constant's name.
 */
public enum EndpointType implements Parcelable {
    HOST(0),
    RESOLVED(1),
    UNLOADED(2),
    UNREFERENCED(3),
    ORPHANED(4),
    UNRESOLVEDFILENOTFOUND(5),
    UNRESOLVEDUNKNOWN(6);

    public static final Parcelable.Creator<EndpointType> CREATOR = new ParcelCreator(1);
    public static final Map<Integer, EndpointType> valueMap;
    public final int value;

    static {
        Map<Integer, EndpointType> map = new LinkedHashMap<>();
        for (EndpointType type : values()) {
            map.put(type.value, type);
        }
        valueMap = map;
    }

    EndpointType(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
