/*
 * Carries a drawing layout's id, name and current flag across Android parcels and compares
 * instances field by field. writeToParcel emits the id, the name, then the flag as an int of 1 or
 * 0. The reader behind CREATOR has to read them back in that same order.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import strings.StringUtils;
import kotlin.jvm.internal.Intrinsics;

public final class Layout2 implements Parcelable {
   public final String id;
   public final String name;
   public final boolean isCurrent;
   public static final Parcelable.Creator<Layout2> CREATOR = new ParcelFactory(18);

   public Layout2(String id, String name, boolean isCurrent) {
      this.id = id;
      this.name = name;
      this.isCurrent = isCurrent;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof Layout2)) {
         return false;
      } else {
         Layout2 other = (Layout2)o;
         // This is a null-safe comparison, so two null ids or two null names count as equal here.
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else {
            return this.isCurrent == other.isCurrent;
         }
      }
   }

   @Override
   public int hashCode() {
      byte prime = 31;
      // Calls id.hashCode() directly, so id must be non-null here; the name and the current flag
      // follow with multiplier 31.
      int idHash = this.id.hashCode();
      int result = com.google.android.gms.internal.play_billing.j3_2.j(idHash * prime, this.name, prime);
      return result + (this.isCurrent ? 1 : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("Layout(id=")).append(this.id).append(", name=").append(this.name).append(", isCurrent=");
      char suffix = ')';
      return StringUtils.appendBooleanAndChar(builder, this.isCurrent, suffix);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.id);
      out.writeString(this.name);
      // Encodes the flag as int 1 for true and 0 for false.
      int current;
      if (this.isCurrent) {
         current = 1;
      } else {
         current = 0;
      }

      out.writeInt(current);
   }
}
