/*
 * A singleton Size with no fixed pixel dimensions. It is parcelled as the single int 1 and has a
 * MoveTask(1) creator.
 */
package app.size;

import android.os.Parcel;
import android.os.Parcelable;

import app.tasks.MoveTask;

import kotlin.jvm.internal.Intrinsics;

public final class OriginalSize extends Size {

    public static final OriginalSize INSTANCE = new OriginalSize();
    public static final Parcelable.Creator<OriginalSize> CREATOR = new MoveTask(1);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "coil.size.OriginalSize";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Only the int 1 is written, because the object has no fields.
        parcel.writeInt(1);
    }
}
