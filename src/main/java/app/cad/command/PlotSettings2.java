/*
 * Holds in final fields a plot request: a plot type, an output device name, a list of layouts and
 * a flag for shared support files. Equality is by value over all four fields. writeToParcel writes
 * the type inline, then the device string, then the layouts as a count followed by each layout
 * inline, and last the flag as 1 or 0.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import strings.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class PlotSettings2 implements Parcelable {
    public static final Parcelable.Creator<PlotSettings2> CREATOR = new ModelCreator(14);
    public final PlotType2 plotType;
    public final String outputDevice;
    /**
     * Raw list; writeToParcel casts each element to PlotLayout2, so any other element type throws
     * ClassCastException when parcelled.
     */
    public final ArrayList layouts;
    public final boolean useSharedSupportFiles;

    public PlotSettings2(PlotType2 plotType, String outputDevice, ArrayList layouts, boolean useSharedSupportFiles) {
        Intrinsics.checkNotNullParameter(plotType, "plotType");
        Intrinsics.checkNotNullParameter(outputDevice, "outputDevice");
        this.plotType = plotType;
        this.outputDevice = outputDevice;
        this.layouts = layouts;
        this.useSharedSupportFiles = useSharedSupportFiles;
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
        if (obj instanceof PlotSettings2) {
            PlotSettings2 plotSettings = (PlotSettings2) obj;
            // List equality is element by element and order-sensitive, so the same layouts in
            // another order make the settings unequal.
            if (this.plotType == plotSettings.plotType && Intrinsics.areEqual(this.outputDevice, plotSettings.outputDevice) && this.layouts.equals(plotSettings.layouts) && this.useSharedSupportFiles == plotSettings.useSharedSupportFiles) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (this.useSharedSupportFiles ? 1 : 0) + ((this.layouts.hashCode() + com.google.android.gms.internal.play_billing.j3_2.j(this.plotType.hashCode() * 31, this.outputDevice, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PlotSettings(plotType=");
        sb.append(this.plotType);
        sb.append(", outputDevice=");
        sb.append(this.outputDevice);
        sb.append(", layouts=");
        sb.append(this.layouts);
        sb.append(", useSharedSupportFiles=");
        return StringUtils.appendBooleanAndChar(sb, this.useSharedSupportFiles, ')');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        this.plotType.writeToParcel(parcel, i);
        parcel.writeString(this.outputDevice);
        ArrayList layouts = this.layouts;
        // The count goes first so a reader knows how many layout records follow; an empty list
        // writes 0 and nothing else.
        parcel.writeInt(layouts.size());
        Iterator it = layouts.iterator();
        while (it.hasNext()) {
            ((PlotLayout2) it.next()).writeToParcel(parcel, i);
        }
        parcel.writeInt(this.useSharedSupportFiles ? 1 : 0);
    }
}
