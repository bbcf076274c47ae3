/*
 * Carries one measurement event (name, parameters, origin and timestamp) through a Parcel in the
 * safe-parcel format. The parameters are an InstallListener, written as a nested parcelable in
 * field 3, so the event and its bundle travel as one object.
 */
package app.delegate;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.parcel.MultiParcelCreator;

/**
 * A measurement event: its name, parameters, origin and time; safe-parcelled as fields 2 to 5.
 */
public final class LayersBindingFactory extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LayersBindingFactory> CREATOR = new MultiParcelCreator(8);

    public final String name;
    public final InstallListener params;
    public final String origin;
    public final long timestamp;

    public LayersBindingFactory(String name, InstallListener params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeString(out, 2, name, false);
        // The caller's flags are passed on to the nested InstallListener's writeToParcel.
        SafeParcelWriter.writeParcelable(out, 3, params, flags, false);
        SafeParcelWriter.writeString(out, 4, origin, false);
        // A long has no null case, so this write takes no null flag.
        SafeParcelWriter.writeLong(out, 5, timestamp);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
