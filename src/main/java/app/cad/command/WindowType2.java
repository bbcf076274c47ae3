package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The kind of a head-up display window; value is the engine's WindowType code.
 */
public enum WindowType2 implements Parcelable {
    INVALID(0),
    DIMENSION_PROMPT_WINDOW(1),
    LINE_EDIT_WINDOW(2),
    ANGLE_EDIT_WINDOW(3),
    POINTER_INPUT_PROMPT_WINDOW(4),
    POINTER_INPUT_EDIT_X_WINDOW(5),
    POINTER_INPUT_EDIT_Y_WINDOW(6),
    POINTER_INPUT_EDIT_Z_WINDOW(7),
    TEXT_EDIT_WINDOW(8),
    INT_NUMBER_EDIT_WINDOW(9),
    REAL_NUMBER_EDIT_WINDOW(10),
    KEYWORDS_LIST(11);

    public static final Parcelable.Creator<WindowType2> CREATOR = new ModelCreator(29);
    /** Each constant under its engine code. */
    public static final Map<Integer, WindowType2> byValue = new LinkedHashMap<>();
    public final int value;

    static {
        for (WindowType2 item : values()) {
            byValue.put(item.value, item);
        }
    }

    WindowType2(int value) {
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
