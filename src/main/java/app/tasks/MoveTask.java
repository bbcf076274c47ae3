package app.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrinex.autocad.services.settings.model.ThemeType;

/**
 * The Parcelable.Creator that several parcelable types share; kind picks the type that it reads.
 */
@SuppressWarnings("rawtypes")
public final class MoveTask implements Parcelable.Creator {
    private final int kind;

    public MoveTask(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 9:
                // ThemeType writes its constant name.
                return ThemeType.valueOf(in.readString());
            default:
                throw new IllegalStateException("no parcelable type " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 9:
                return new ThemeType[size];
            default:
                throw new IllegalStateException("no parcelable type " + kind);
        }
    }
}
