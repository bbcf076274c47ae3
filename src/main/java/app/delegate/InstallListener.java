/*
 * Wraps a measurement event's parameter bundle for passing through a Parcel in the safe-parcel
 * format, with the bundle written as field 2 between an object header and its finish.
 */
package app.delegate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.MultiParcelCreator;

/**
 * The parameters of a measurement event, held in a bundle; safe-parcelled as field 2.
 */
public final class InstallListener extends AbstractSafeParcelable {
    public static final Parcelable.Creator<InstallListener> CREATOR = new MultiParcelCreator(7);

    public final Bundle bundle;

    public InstallListener(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBundle(out, 2, new Bundle(bundle), false);
        // finishObjectHeader needs the start position that beginObjectHeader returned, so that the
        // object's size can be filled in.
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
