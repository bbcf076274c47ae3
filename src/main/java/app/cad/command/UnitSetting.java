package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import app.delegate.UnitSettingLookup;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The drawing's angular unit format (AUNITS); value is the engine's AUnits code. Parcels carry
 * the constant's name.
 */
public enum UnitSetting implements Parcelable {
    DECIMAL_DEGREES(0),
    DEGREES_MINUTES_SECONDS(1),
    GRADIANS(2),
    RADIANS(3),
    SURVEYORS_UNITS(4);

    public static final Parcelable.Creator<UnitSetting> CREATOR = new Parcelable.Creator<UnitSetting>() {
        @Override
        public UnitSetting createFromParcel(Parcel parcel) {
            return UnitSetting.valueOf(parcel.readString());
        }

        @Override
        public UnitSetting[] newArray(int size) {
            return new UnitSetting[size];
        }
    };
    public static final UnitSettingLookup Companion = new UnitSettingLookup();
    /** Each constant under its engine code. */
    public static final Map<Integer, UnitSetting> byCode = new LinkedHashMap<>();
    public final int value;

    static {
        for (UnitSetting item : values()) {
            byCode.put(item.value, item);
        }
    }

    UnitSetting(int value) {
        this.value = value;
    }

    /** The constant with the engine code given, or null for an unknown code. */
    public static UnitSetting fromValue(int value) {
        return byCode.get(value);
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
