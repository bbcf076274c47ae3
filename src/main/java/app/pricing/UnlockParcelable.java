/*
 * Field-less parcelable in the SubscriptionParcelable family. writeToParcel stores only the int 1,
 * and CREATOR, a ParcelCreator, handles reading.
 */
package app.pricing;

import android.os.Parcel;
import android.os.Parcelable;

import app.tasks.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockParcelable extends SubscriptionParcelable {
    public static final Parcelable.Creator<UnlockParcelable> CREATOR = new ParcelCreator(24);

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(1);
    }
}
