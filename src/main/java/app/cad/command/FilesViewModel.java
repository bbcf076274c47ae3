package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The drawing's linear unit format (LUNITS); value is the engine's LUnits code.
 */
public enum FilesViewModel implements Parcelable {
    SCIENTIFIC(1),
    DECIMAL(2),
    ENGINEERING(3),
    ARCHITECTURAL(4),
    FRACTIONAL(5);

    public static final Parcelable.Creator<FilesViewModel> CREATOR = new ParcelFactory(16);
    public static final app.delegate.UnitsBridge Companion = new app.delegate.UnitsBridge();
    /** Each constant under its engine code. */
    public static final Map<Integer, FilesViewModel> byValue = new LinkedHashMap<>();
    public final int value;

    static {
        for (FilesViewModel item : values()) {
            byValue.put(item.value, item);
        }
    }

    FilesViewModel(int value) {
        this.value = value;
    }

    /** The constant with the engine code given, or null for an unknown code. */
    public static FilesViewModel fromValue(int value) {
        return byValue.get(value);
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
