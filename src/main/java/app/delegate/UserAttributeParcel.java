/*
 * A parcelable attribute record holding a name, timestamp, origin, a valueType code and long,
 * double and string value slots. The Object constructor fills at most one slot by runtime type and
 * sets valueType 2. The full constructor stores every slot as given, except that valueType 1 takes
 * its double from the float argument. getValue returns the first non-null slot, checking long,
 * then double, then string. writeToParcel writes each field under its own numeric id and leaves
 * out a null long or double.
 */
package app.delegate;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import writing.ParcelWriter;

public final class UserAttributeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new MultiParcelCreator(0xb);

    public final Double doubleValue;

    public final String name;

    public final String origin;

    public final String stringValue;

    public final long timestamp;

    public final int valueType;

    public final Long longValue;

    /**
     * Assigns every slot directly, so more than one value slot can be non-null here.
     */
    public UserAttributeParcel(int valueType, String name, long timestamp, Long longValue, Float floatValue, String stringValue, String origin, Double doubleValue) {
        this.valueType = valueType;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // For valueType 1 the float is widened to double and the doubleValue argument is not read;
        // 1.5f becomes 1.5.
        if (valueType == 1) {
            this.doubleValue = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        } else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    public UserAttributeParcel(long timestamp, Object value, String name, String origin) {
        // Rejects a null or empty name before any field is set.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        this.valueType = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // A null value leaves all three slots null, so getValue returns null.
        if (value == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof Long){
            this.longValue = (Long) value;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (value instanceof String){
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) value;
        } else if (value instanceof Double){
            this.longValue = null;
            this.doubleValue = (Double) value;
            this.stringValue = null;
        } else {
            throw new IllegalArgumentException("User attribute given of un-supported type");
        }
    }

    public UserAttributeParcel(UserAttribute attribute) {
        // Copies timestamp, value, name and origin, so the same type rules and name check apply.
        this(attribute.timestamp, attribute.value, attribute.name, attribute.origin);
    }

    public final Object getValue() {
        Long longValue = this.longValue;
        if (longValue != null) {
            return longValue;
        }
        Double doubleValue = this.doubleValue;
        // If both long and double are set, the long wins.
        return doubleValue != null ? doubleValue : this.stringValue != null ? this.stringValue : null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Each fixed-width field gets a header with its byte size: 4 for the int, 8 for the long
        // or double.
        ParcelWriter.writeHeader(parcel, 1, 0x4);
        parcel.writeInt(valueType);
        ParcelWriter.writeString(parcel, 2, name);
        ParcelWriter.writeHeader(parcel, 3, 0x8);
        parcel.writeLong(timestamp);
        Long longValue = this.longValue;
        // A null longValue writes no field 4 at all, rather than a placeholder.
        if (longValue != null) {
            ParcelWriter.writeHeader(parcel, 4, 0x8);
            parcel.writeLong(longValue.longValue());
        }
        ParcelWriter.writeString(parcel, 6, stringValue);
        ParcelWriter.writeString(parcel, 7, origin);
        Double doubleValue = this.doubleValue;
        // A null doubleValue likewise leaves field 8 out.
        if (doubleValue != null) {
            ParcelWriter.writeHeader(parcel, 8, 0x8);
            parcel.writeDouble(doubleValue.doubleValue());
        }
        // Closes the object begun at start, which beginObject returned.
        ParcelWriter.finishObject(parcel, start);
    }
}
