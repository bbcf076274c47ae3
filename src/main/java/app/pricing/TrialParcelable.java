/*
 * Parcelable holding a non-null trial id. Writing it stores only that string, and reading it back
 * is left to the ParcelCreator in CREATOR.
 */
package app.pricing;

import android.os.Parcel;
import android.os.Parcelable;

import app.tasks.ParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class TrialParcelable extends SubscriptionParcelable {
    public static final Parcelable.Creator<TrialParcelable> CREATOR = new ParcelCreator(25);
    public final String trialId;

    public TrialParcelable(String trialId) {
        super();
        // Null is rejected here, so writeString always receives a real id.
        Intrinsics.checkNotNullParameter(trialId, "trialId");
        this.trialId = trialId;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.trialId);
    }
}
