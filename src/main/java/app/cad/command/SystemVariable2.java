/*
 * Value class with final fields that pairs a system variable key with its value string. It is
 * compared by key reference and by value text.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class SystemVariable2 implements Parcelable {
    public static final Parcelable.Creator<SystemVariable2> CREATOR = new ModelCreator(24);
    public final SysVarKey name;
    public final String value;

    /**
     * The value comes first in the parameter list, though the key is the first field and is
     * parcelled first, so callers must pass the value before the key.
     */
    public SystemVariable2(String value, SysVarKey name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemVariable2)) {
            return false;
        }
        SystemVariable2 systemVariable = (SystemVariable2) obj;
        if (this.name != systemVariable.name) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, systemVariable.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is key hash * 31 + value hash; a key hash of 2 and a value hash of 7 give 69.
        return this.value.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SystemVariable(name=");
        sb.append(this.name);
        sb.append(", value=");
        return StringHelpers.appendStringAndChar(sb, this.value, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The key writes itself inline and the value string follows; a reader must take them in
        // this order.
        this.name.writeToParcel(parcel, i);
        parcel.writeString(this.value);
    }
}
