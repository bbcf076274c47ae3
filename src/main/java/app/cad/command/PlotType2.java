package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a plot covers; value is the engine's PlotType code.
 */
public enum PlotType2 implements Parcelable {
    MODEL(0),
    CURRENT_LAYOUT(1),
    ALL_LAYOUTS(2);

    public static final Parcelable.Creator<PlotType2> CREATOR = new ModelCreator(16);
    /** Each constant under its engine code. */
    public static final Map<Integer, PlotType2> byValue = new LinkedHashMap<>();
    public final int value;

    static {
        for (PlotType2 item : values()) {
            byValue.put(item.value, item);
        }
    }

    PlotType2(int value) {
        this.value = value;
    }

    /** Kept for callers that go through the companion; the lookup is byValue. */
    public static final Object Companion = new Object();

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
