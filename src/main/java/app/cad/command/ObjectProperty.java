/*
 * Immutable, parcelable triple of a property type, a display name and an arbitrary non-null value.
 * equals and hashCode cover all three. writeToParcel writes the type first through its own
 * writeToParcel, then the name, then the value.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectProperty implements Parcelable {

    public static final Parcelable.Creator<ObjectProperty> CREATOR = new ModelCreator(3);

    public final PropertyType type;

    public final String displayName;

    /**
     * Held as Object and written with Parcel.writeValue, so it must be a type that method can
     * marshal; any other type makes writeToParcel throw.
     */
    public final Object value;

    public ObjectProperty(PropertyType propertyType, String displayName, Object value) {
        Intrinsics.checkNotNullParameter(propertyType, "type");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(value, "value");
        this.type = propertyType;
        this.displayName = displayName;
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectProperty)) {
            return false;
        }
        ObjectProperty objectProperty = (ObjectProperty) obj;
        // The type is compared by reference with !=, not with equals.
        if (this.type != objectProperty.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, objectProperty.displayName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, objectProperty.value)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The value's own hashCode is added last, after type and display name.
        return this.value.hashCode() + com.google.android.gms.internal.play_billing.j3_2.j(this.type.hashCode() * 31                    , this.displayName, 31);
    }

    @Override
    public final String toString() {
        return "ObjectProperty(type=" + this.type + ", displayName=" + this.displayName + ", value=" + this.value + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Calling writeToParcel directly writes no class name, so the reader must rebuild the type
        // with its known creator before it reads the name and value.
        this.type.writeToParcel(parcel, flags);
        parcel.writeString(this.displayName);
        parcel.writeValue(this.value);
    }
}
