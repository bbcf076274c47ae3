package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The drawing's trace mode, as the engine's TRACEMODE system variable gives it: no trace open, a
 * trace open for editing, or one open for viewing only. label is the name analytics report.
 */
public enum CanvasModeType implements Parcelable {
    NONE(0, "None"),
    EDITABLE(1, "Editable"),
    VIEW_ONLY(2, "View Only");

    public static final Parcelable.Creator<CanvasModeType> CREATOR = new ModelCreator(28);

    /** Each mode under its TRACEMODE value. */
    public static final Map<Integer, CanvasModeType> byValue = new LinkedHashMap<>();

    static {
        for (CanvasModeType mode : values()) {
            byValue.put(mode.value, mode);
        }
    }

    public final int value;
    public final String label;

    CanvasModeType(int value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
