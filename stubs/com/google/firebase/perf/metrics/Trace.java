// Stand-in for Firebase Performance's Trace (the registry doesn't serve Firebase Performance): a
// named trace with its custom attributes, parcelled as the name and then the attributes.
package com.google.firebase.perf.metrics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class Trace implements Parcelable {
    public final String name;
    private final Map<String, String> attributes = new HashMap<>();

    public Trace(Parcel in, boolean dataOnly) {
        this.name = in.readString();
        in.readMap(attributes, Trace.class.getClassLoader());
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeMap(attributes);
    }
}
