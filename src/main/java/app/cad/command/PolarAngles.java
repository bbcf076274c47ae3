/*
 * A parcelable list of entries together with a selected position. equals compares the lists
 * element by element and then the index, and hashCode combines the two the same way. The parcel
 * format is the list size, each entry written by itself, then the index, and the ModelCreator must
 * read it back in that order.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;
import strings.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class PolarAngles implements Parcelable {
    public static final Parcelable.Creator<PolarAngles> CREATOR = new ModelCreator(18);

    public final ArrayList polarAngles;

    /**
     * Nothing here ties this index to the list size, so it can fall outside the list.
     */
    public final int selectedIndex;

    /**
     * The list is stored as given, without a copy or a null check, so later changes to the
     * caller's list show up in this object and in its hash.
     */
    public PolarAngles(int selectedIndex, ArrayList polarAngles) {
        this.polarAngles = polarAngles;
        this.selectedIndex = selectedIndex;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolarAngles)) {
            return false;
        }
        PolarAngles other = (PolarAngles) obj;
        if (!this.polarAngles.equals(other.polarAngles)) {
            return false;
        }
        return this.selectedIndex == other.selectedIndex;
    }

    public final int hashCode() {
        return Integer.hashCode(this.selectedIndex) + (this.polarAngles.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PolarAngles(polarAngles=");
        sb.append(this.polarAngles);
        sb.append(", selectedIndex=");
        return StringUtils.appendIntAndChar(sb, this.selectedIndex, ')');
    }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        ArrayList arrayList = this.polarAngles;
        // The size comes first so the reader knows how many entries follow. Worked example: two
        // entries with index 1 write int 2, two entry records, then int 1.
        parcel.writeInt(arrayList.size());
        Iterator it = arrayList.iterator();
        // Each element is cast to NamedValue, so a list holding any other type throws
        // ClassCastException partway through the write.
        while (it.hasNext()) {
            ((NamedValue) it.next()).writeToParcel(parcel, i);
        }
        parcel.writeInt(this.selectedIndex);
    }
}
