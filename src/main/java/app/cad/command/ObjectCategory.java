/*
 * Groups ObjectProperty entries under a PropertyCategory and a display name, as a Parcelable value
 * with field-based equality. writeToParcel sends the category, the name and a counted list of
 * properties. CREATOR, a ModelCreator of kind 0, reads them back in that same order, so a change
 * on one side needs the same change on the other.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectCategory implements Parcelable {
    public static final Parcelable.Creator<ObjectCategory> CREATOR = new ModelCreator(0);

    /**
     * A raw list that writeToParcel casts to ObjectProperty, so other element types fail with a
     * ClassCastException only when writing. It is not null-checked, and a null list shows up later
     * as a NullPointerException in equals, hashCode or writeToParcel.
     */
    public final ArrayList properties;
    public final String displayName;
    public final PropertyCategory type;

    public ObjectCategory(PropertyCategory type, String displayName, ArrayList properties) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.type = type;
        this.displayName = displayName;
        this.properties = properties;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ObjectCategory)) {
                return false;
            }
            ObjectCategory objectCategory = (ObjectCategory) other;
            // The category is compared by identity, the name by value, and the list element by
            // element in order. The same properties in a different order are therefore not equal.
            if (this.type != objectCategory.type || !Intrinsics.areEqual(this.displayName, objectCategory.displayName) || !this.properties.equals(objectCategory.properties)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Uses the same three fields as equals, so equal categories hash alike.
        return this.properties.hashCode() + com.google.android.gms.internal.play_billing.j3_2.j(this.type.hashCode() * 31, this.displayName, 31);
    }

    public final String toString() {
        PropertyCategory propertyCategory = this.type;
        String str = this.displayName;
        ArrayList arrayList = this.properties;
        StringBuilder sb = new StringBuilder("ObjectCategory(type=");
        sb.append(propertyCategory);
        sb.append(", displayName=");
        sb.append(str);
        sb.append(", properties=");
        sb.append(arrayList);
        sb.append(")");
        return sb.toString();
    }

    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        this.type.writeToParcel(out, flags);
        out.writeString(this.displayName);
        ArrayList properties = this.properties;
        // The count comes from size(), and case 0 of ModelCreator uses it to know how many entries
        // follow.
        out.writeInt(properties.size());
        for (ObjectProperty property : (ArrayList<ObjectProperty>) properties) {
            property.writeToParcel(out, flags);
        }
    }
}
