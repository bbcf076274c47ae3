/*
 * Immutable, parcelable pair of the active tool and the current color. equals and hashCode cover
 * both, and toString labels the pair DrawingSketchEventArgs. writeToParcel writes the tool as its
 * constant name before the color.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;

public final class SketchEventArgs2 implements Parcelable {

    public static final Parcelable.Creator<SketchEventArgs2> CREATOR = new ParcelFactory(11);

    public final AcadColor currentColor;

    public final ToolType activeTool;

    /**
     * Parameter order is tool then color; both must be non-null.
     */
    public SketchEventArgs2(ToolType toolType, AcadColor acadColor) {
        Intrinsics.checkNotNullParameter(toolType, "activeTool");
        Intrinsics.checkNotNullParameter(acadColor, "currentColor");
        this.activeTool = toolType;
        this.currentColor = acadColor;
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
        if (!(obj instanceof SketchEventArgs2)) {
            return false;
        }
        SketchEventArgs2 sketchEventArgs2 = (SketchEventArgs2) obj;
        // The tool is compared by reference with !=.
        if (this.activeTool != sketchEventArgs2.activeTool) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentColor, sketchEventArgs2.currentColor)) {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // 31 times the tool's hash plus the color's hash.
        return this.currentColor.hashCode() + (this.activeTool.hashCode() * 31 );
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DrawingSketchEventArgs(activeTool=");
        sb.append(this.activeTool);
        sb.append(", currentColor=");
        sb.append(this.currentColor);
        sb.append( ")" );
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The tool is written as its name string, so the reader must look it up by that name.
        // Renaming a constant breaks reading parcels written with the old name.
        parcel.writeString(this.activeTool.name());
        // writeParcelable also records the color's class name, so the reader needs a class loader
        // that can find it.
        parcel.writeParcelable(this.currentColor, flags);
    }
}
