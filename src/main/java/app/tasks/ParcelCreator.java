package app.tasks;

import android.os.Parcel;
import android.os.Parcelable;

import app.pricing.AcknowledgedParcelable;
import app.pricing.TrialParcelable;
import app.pricing.UnlockParcelable;

/**
 * Parcelable creator of the subscription states, chosen by the kind given at construction: 23 the
 * acknowledged state, 24 the unlock state (each written as a single 1), any other kind (25) a
 * trial, written as its id.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 23:
                parcel.readInt();
                return new AcknowledgedParcelable();
            case 24:
                parcel.readInt();
                return new UnlockParcelable();
            default:
                return new TrialParcelable(parcel.readString());
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 23:
                return new AcknowledgedParcelable[size];
            case 24:
                return new UnlockParcelable[size];
            default:
                return new TrialParcelable[size];
        }
    }
}
