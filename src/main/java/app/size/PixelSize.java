/*
 * An immutable pair of positive width and height, compared by value and parcelled as width and
 * then height.
 */
package app.size;

import android.os.Parcel;
import android.os.Parcelable;

import app.tasks.MoveTask;

import app.text.StringHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class PixelSize extends Size {

    public static final Parcelable.Creator<PixelSize> CREATOR = new MoveTask(2);

    public final int width;
    public final int height;

    /**
     * The fields are assigned before the check, but the throw still keeps any instance from
     * escaping; for example, (100, 0) and (-1, 5) are rejected.
     */
    public PixelSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (!(width > 0 && height > 0)) {
            throw new IllegalArgumentException("width and height must be > 0.");
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof PixelSize) && this.width == ((PixelSize) other).width && this.height == ((PixelSize) other).height;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Works out to 31 * width + height; for example, (2, 3) gives 65.
        return Integer.hashCode(this.height) + (Integer.hashCode(this.width) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PixelSize(width=");
        sb.append(this.width);
        sb.append(", height=");
        return StringHelpers.appendIntAndString(sb, this.height, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
    }
}
