/*
 * Immutable, parcelable summary of one kind of object: an internal name, a display name, a count
 * and a group flag. All four fields take part in equals, hashCode and toString, and writeToParcel
 * writes them in declaration order.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ObjectType implements Parcelable {

    public static final Parcelable.Creator<ObjectType> CREATOR = new ModelCreator(5);

    public final String name;

    public final String displayName;

    public final int count;

    public final boolean isGroup;

    /**
     * count comes first among the parameters although it is declared third. name and displayName
     * must be non-null; count and isGroup are unchecked primitives.
     */
    public ObjectType(int count, String name, String displayName, boolean isGroup) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.name        = name;
        this.displayName = displayName;
        this.count       = count;
        this.isGroup     = isGroup;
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
        if (!(obj instanceof ObjectType)) {
            return false;
        }
        ObjectType objectType = (ObjectType) obj;
        // Stops at the first differing field, so objects that differ only in count are unequal.
        if (!Intrinsics.areEqual(this.name, objectType.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayName, objectType.displayName)) {
            return false;
        }
        if (this.count != objectType.count) {
            return false;
        }
        if (this.isGroup != objectType.isGroup) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds name, displayName and count in that order, then adds 1 when isGroup is true and 0
        // otherwise.
        int nameHash  = com.google.android.gms.internal.play_billing.j3_2.j(this.name.hashCode() * 31 , this.displayName, 31);
        int countHash = com.google.android.gms.internal.play_billing.j3_2.u(this.count                   , nameHash                , 31);
        int groupBit  = this.isGroup ? 1 : 0;
        return countHash + groupBit;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ObjectType(name=");
        sb.append( this.name);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", isGroup=");
        // Prints like ObjectType(name=..., displayName=..., count=3, isGroup=false).
        return StringUtils.appendBooleanAndChar(sb, this.isGroup, ')');
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.displayName);
        parcel.writeInt(this.count);
        // The flag travels as int 1 or 0, so the reader must turn it back into a boolean after
        // reading name, displayName and count in that order.
        parcel.writeInt(this.isGroup ? 1 : 0);
    }
}
