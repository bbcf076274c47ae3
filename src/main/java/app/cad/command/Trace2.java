/*
 * Carries a trace record across Android parcels: id, name, layout name, creator and modifier with
 * their timestamps as strings, an author list and an optional connected paper. getModifiedDate
 * turns the modification timestamp into a Date on demand. Equality compares every field, and
 * hashCode mixes the same fields with multiplier 31. writeToParcel emits the fields in declaration
 * order, with the authors as a count plus records and the connected paper behind a presence flag.
 * The CREATOR's reader has to follow that exact order.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class Trace2 implements Parcelable {
   public final String id;
   public final String name;
   public final String layoutName;
   public final String createdBy;
   public final String createdAt;
   public final String modifiedBy;
   public final String modifiedAt;
   /**
    * This is a raw list, and writeToParcel casts each element to TraceAuthor.
    */
   public final ArrayList authors;
   /**
    * May be null; hashCode, equals and writeToParcel each handle the missing case.
    */
   public final ConnectedPaperInfo connectedPaper;
   public static final Parcelable.Creator<Trace2> CREATOR = new ModelCreator(26);

   public Trace2(String id, String name, String layoutName, String createdBy, String createdAt, String modifiedBy, String modifiedAt, ArrayList authors, ConnectedPaperInfo connectedPaper) {
      this.id = id;
      this.name = name;
      this.layoutName = layoutName;
      this.createdBy = createdBy;
      this.createdAt = createdAt;
      this.modifiedBy = modifiedBy;
      this.modifiedAt = modifiedAt;
      this.authors = authors;
      this.connectedPaper = connectedPaper;
   }

   // Returns null when the modification time cannot be parsed
   public final Date getModifiedDate() {
      try {
         // A new formatter is built per call because SimpleDateFormat is not thread-safe, and
         // Locale.US keeps parsing independent of the device locale. The Z letter expects a
         // numeric zone offset such as +0000 after the seconds.
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
         // parse(String) reads from the start of the text and may stop before its end, so trailing
         // characters after a valid timestamp do not cause a failure.
         Date date = format.parse(this.modifiedAt);
         return date;
      } catch (Exception e) {
         // A null modifiedAt, or any text that does not match the pattern, ends up here, so
         // callers must handle a null result.
         return null;
      }
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Trace(id=");
      builder.append(this.id);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", layoutName=");
      builder.append(this.layoutName);
      builder.append(", createdBy=");
      builder.append(this.createdBy);
      builder.append(", createdAt=");
      builder.append(this.createdAt);
      builder.append(", modifiedBy=");
      builder.append(this.modifiedBy);
      builder.append(", modifiedAt=");
      builder.append(this.modifiedAt);
      builder.append(", authors=");
      builder.append(this.authors);
      builder.append(", connectedPaper=");
      builder.append(this.connectedPaper);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      int result = com.google.android.gms.internal.play_billing.j3_2.j(this.id.hashCode() * 31, this.name, 31);
      result = com.google.android.gms.internal.play_billing.j3_2.j(result, this.layoutName, 31);
      result = com.google.android.gms.internal.play_billing.j3_2.j(result, this.createdBy, 31);
      result = com.google.android.gms.internal.play_billing.j3_2.j(result, this.createdAt, 31);
      result = com.google.android.gms.internal.play_billing.j3_2.j(result, this.modifiedBy, 31);
      result = com.google.android.gms.internal.play_billing.j3_2.j(result, this.modifiedAt, 31);
      result = (this.authors.hashCode() + result) * 31;
      ConnectedPaperInfo paper = this.connectedPaper;
      // A missing connected paper contributes 0 to the hash.
      return result + (paper == null ? 0 : paper.hashCode());
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof Trace2)) {
         return false;
      } else {
         Trace2 other = (Trace2)o;
         if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.layoutName, other.layoutName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdBy, other.createdBy)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.modifiedBy, other.modifiedBy)) {
            return false;
         } else if (!Intrinsics.areEqual(this.modifiedAt, other.modifiedAt)) {
            return false;
         } else if (!this.authors.equals(other.authors)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.connectedPaper, other.connectedPaper);
         }
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.id);
      out.writeString(this.name);
      out.writeString(this.layoutName);
      out.writeString(this.createdBy);
      out.writeString(this.createdAt);
      out.writeString(this.modifiedBy);
      out.writeString(this.modifiedAt);
      out.writeInt(this.authors.size());
      Iterator iterator = this.authors.iterator();

      while(iterator.hasNext()) {
         ((TraceAuthor)iterator.next()).writeToParcel(out, flags);
      }

      // Writes 0 alone when there is no connected paper, or 1 followed by its parcel data, so the
      // reader can tell which case follows.
      ConnectedPaperInfo paper = this.connectedPaper;
      if (paper == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         paper.writeToParcel(out, flags);
      }
   }
}
