package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

/** The tracking bits of the AUTOSNAP system variable that the snap settings switch on and off. */
public enum SysVarMask implements Parcelable {
    POLAR_TRACKING(8),
    OSNAP_TRACKING(16);

    public static final Parcelable.Creator<SysVarMask> CREATOR = new ParcelFactory(1);
    /** The bit in AUTOSNAP. */
    public final int flag;

    SysVarMask(int flag) {
        this.flag = flag;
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
