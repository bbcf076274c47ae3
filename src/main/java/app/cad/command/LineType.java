/*
 * Carries one line type definition across Android parcels: id, name, current flag, comments, dash
 * list, scale-to-fit flag and pattern length. Equality checks every field, and hashCode mixes the
 * same fields with multiplier 31, so equal values hash alike. writeToParcel emits the fields in
 * declaration order, with the dash list written as a count followed by each dash's own parcel
 * data. The CREATOR's reader has to consume them in that order.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class LineType implements Parcelable {
   public final long id;
   public final String name;
   public final boolean isCurrent;
   public final String comments;
   /**
    * This is a raw list whose elements writeToParcel casts to LinetypeDash, so any other element
    * type fails there with ClassCastException.
    */
   public final ArrayList dashes;
   public final boolean isScaledToFit;
   public final double patternLength;
   public static final Parcelable.Creator<LineType> CREATOR = new ParcelFactory(19);

   public LineType(long id, String name, boolean isCurrent, String comments, ArrayList dashes, boolean isScaledToFit, double patternLength) {
      this.id = id;
      this.name = name;
      this.isCurrent = isCurrent;
      this.comments = comments;
      this.dashes = dashes;
      this.isScaledToFit = isScaledToFit;
      this.patternLength = patternLength;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("LineType(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", isCurrent=");
      builder.append(this.isCurrent);
      builder.append(", comments=");
      builder.append(this.comments);
      builder.append(", dashes=");
      builder.append(this.dashes);
      builder.append(", isScaledToFit=");
      builder.append(this.isScaledToFit);
      builder.append(", patternLength=");
      builder.append(this.patternLength);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      int result = com.google.android.gms.internal.play_billing.j3_2.j(Long.hashCode(this.id) * 31, this.name, 31);
      result = com.google.android.gms.internal.play_billing.j3_2.j((result + (this.isCurrent ? 1 : 0)) * 31, this.comments, 31);
      // Calls dashes.hashCode(), so the list must be non-null; list hashing depends on element
      // order, which matches the ordered equals check below.
      result = (this.dashes.hashCode() + result) * 31;
      result = (result + (this.isScaledToFit ? 1 : 0)) * 31;
      return Double.hashCode(this.patternLength) + result;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof LineType)) {
         return false;
      } else {
         LineType other = (LineType)o;
         if (this.id != other.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (this.isCurrent != other.isCurrent) {
            return false;
         } else if (!Intrinsics.areEqual(this.comments, other.comments)) {
            return false;
         } else if (!this.dashes.equals(other.dashes)) {
            return false;
         } else if (this.isScaledToFit != other.isScaledToFit) {
            return false;
         } else {
            // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, which
            // agrees with Double.hashCode in hashCode.
            return Double.compare(this.patternLength, other.patternLength) == 0;
         }
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeLong(this.id);
      out.writeString(this.name);
      out.writeInt(this.isCurrent ? 1 : 0);
      out.writeString(this.comments);
      // The count goes first so a reader knows how many dash records follow; an empty list writes
      // just 0.
      out.writeInt(this.dashes.size());
      Iterator iterator = this.dashes.iterator();

      while(iterator.hasNext()) {
         ((LinetypeDash)iterator.next()).writeToParcel(out, flags);
      }

      out.writeInt(this.isScaledToFit ? 1 : 0);
      out.writeDouble(this.patternLength);
   }
}
