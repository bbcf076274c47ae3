/*
 * A colour given only by a category name, stored with type CATEGORY and -1 for each channel. Its
 * parcel form is that single name, without the channels or type that the parent writes.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryColor extends AcadColor {
    public static final Creator<CategoryColor> CREATOR = new ParcelFactory(9);
    public final String categoryName;

    public CategoryColor(String categoryName) {
        super(-1, -1, -1, categoryName, ColorType2.CATEGORY);
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.categoryName = categoryName;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.categoryName);
    }
}
