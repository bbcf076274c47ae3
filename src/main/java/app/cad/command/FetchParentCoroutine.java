package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The drawing's insertion units (INSUNITS); value is the engine's InsUnits code.
 */
public enum FetchParentCoroutine implements Parcelable {
    UNSPECIFIED(0),
    INCHES(1),
    FEET(2),
    MILES(3),
    MILLIMETERS(4),
    CENTIMETERS(5),
    METERS(6),
    KILOMETERS(7),
    MICROINCHES(8),
    MILS(9),
    YARDS(10),
    ANGSTROMS(11),
    NANOMETERS(12),
    MICRONS(13),
    DECIMETERS(14),
    DEKAMETERS(15),
    HECTOMETERS(16),
    GIGAMETERS(17),
    ASTRONOMICAL_UNITS(18),
    LIGHT_YEARS(19),
    PARSECS(20),
    US_SURVEY_FEET(21);

    public static final Parcelable.Creator<FetchParentCoroutine> CREATOR = new ParcelFactory(15);
    /** Each constant under its engine code. */
    public static final app.delegate.InsUnitsBridge Companion = new app.delegate.InsUnitsBridge();
    public static final Map<Integer, FetchParentCoroutine> byValue = new LinkedHashMap<>();
    public final int value;

    static {
        for (FetchParentCoroutine item : values()) {
            byValue.put(item.value, item);
        }
    }

    FetchParentCoroutine(int value) {
        this.value = value;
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
