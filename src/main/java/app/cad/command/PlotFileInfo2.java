/*
 * Bundles a host plot file, its xref plot files and the plot settings, so they cross Android
 * parcels together and compare as a unit. writeToParcel emits the host file, then the xref count
 * and each xref, then the settings. The CREATOR's reader must follow that order.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import app.text.StringHelpers;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PlotFileInfo2 implements Parcelable {
   public final PlotFileDescriptor hostFile;
   /**
    * This is a raw list, and writeToParcel casts each element to PlotFileDescriptor, so other
    * element types fail there.
    */
   public final List xrefs;
   public final PlotSettings2 plotSettings;
   public static final Parcelable.Creator<PlotFileInfo2> CREATOR = new ModelCreator(9);

   public PlotFileInfo2(PlotFileDescriptor hostFile, List xrefs, PlotSettings2 plotSettings) {
      this.hostFile = hostFile;
      this.xrefs = xrefs;
      this.plotSettings = plotSettings;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof PlotFileInfo2)) {
         return false;
      } else {
         PlotFileInfo2 other = (PlotFileInfo2)o;
         if (!Intrinsics.areEqual(this.hostFile, other.hostFile)) {
            return false;
         } else if (!Intrinsics.areEqual(this.xrefs, other.xrefs)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.plotSettings, other.plotSettings);
         }
      }
   }

   @Override
   public int hashCode() {
      // The host file's hash times 31 is folded with the xref list through
      // StringHelpers.hashCombine, and the settings hash is added last.
      return this.plotSettings.hashCode() + StringHelpers.hashCombine(this.xrefs, this.hostFile.hashCode() * 31, 31);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PlotFileInfo(hostFile=");
      builder.append(this.hostFile);
      builder.append(", xrefs=");
      builder.append(this.xrefs);
      builder.append(", plotSettings=");
      builder.append(this.plotSettings);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      this.hostFile.writeToParcel(out, flags);
      // An empty xref list writes a count of 0 and no xref records.
      out.writeInt(this.xrefs.size());
      Iterator iterator = this.xrefs.iterator();

      while(iterator.hasNext()) {
         ((PlotFileDescriptor)iterator.next()).writeToParcel(out, flags);
      }

      this.plotSettings.writeToParcel(out, flags);
   }
}
