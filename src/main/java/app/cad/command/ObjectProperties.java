/*
 * Parcelable value holding a list of object types, a list of object categories and a filter
 * string. writeToParcel writes the type count and each ObjectType, then the category count and
 * each ObjectCategory, then the filter. CREATOR, a ModelCreator with id 2, has to read that same
 * layout. equals and hashCode cover all three fields.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectProperties implements Parcelable {
    public static final Parcelable.Creator<ObjectProperties> CREATOR = new ModelCreator(2);
    public final ArrayList<ObjectCategory> categories;
    public final String objectTypeFilter;
    public final ArrayList<ObjectType> objectTypes;

    public ObjectProperties(ArrayList<ObjectType> objectTypes, ArrayList<ObjectCategory> categories, String objectTypeFilter) {
        // Only the filter is checked. Both lists are kept as the very objects passed in, so later
        // changes by the caller show through, and a null list fails later in equals, hashCode or
        // writeToParcel.
        Intrinsics.checkNotNullParameter(objectTypeFilter, "objectTypeFilter");
        this.objectTypes = objectTypes;
        this.categories = categories;
        this.objectTypeFilter = objectTypeFilter;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ObjectProperties) {
                ObjectProperties objectProperties = (ObjectProperties) obj;
                // ArrayList.equals compares element by element in order, so the same items in
                // another order are unequal.
                if (this.objectTypes.equals(objectProperties.objectTypes) && this.categories.equals(objectProperties.categories) && Intrinsics.areEqual(this.objectTypeFilter, objectProperties.objectTypeFilter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For list hashes t and c and filter hash f, the result is (t*31 + c)*31 + f, wrapping on
        // int overflow.
        int hashCode = (this.categories.hashCode() + (this.objectTypes.hashCode() * 31)) * 31;
        return this.objectTypeFilter.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ObjectProperties(objectTypes=");
        sb.append(this.objectTypes);
        sb.append(", categories=");
        sb.append(this.categories);
        sb.append(", objectTypeFilter=");
        return StringHelpers.appendStringAndChar(sb, this.objectTypeFilter, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        ArrayList<ObjectType> list = this.objectTypes;
        // The count prefix tells the reader how many records follow; an empty list writes just 0.
        parcel.writeInt(list.size());
        for (ObjectType objectType : list) {
            objectType.writeToParcel(parcel, i);
        }
        ArrayList<ObjectCategory> list2 = this.categories;
        parcel.writeInt(list2.size());
        for (ObjectCategory objectCategory : list2) {
            objectCategory.writeToParcel(parcel, i);
        }
        parcel.writeString(this.objectTypeFilter);
    }
}
