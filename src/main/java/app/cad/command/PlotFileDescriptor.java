/*
 * Describes one plot file by path, app-level file type, truncated path and URL. toEnginePlotFile
 * converts it to the engine's PlotFile by matching the app type's value against each engine type's
 * value. The same four fields cross Android parcels, with the file type written through its own
 * writeToParcel between the path and the truncated path.
 */
package app.cad.command;

import android.os.Parcel;
import android.os.Parcelable;

import collections.JsonElements;
import app.text.StringHelpers;
import com.evrinex.autocad.engine.generated.PlotFile;
import com.evrinex.autocad.engine.generated.PlotFileType;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class PlotFileDescriptor implements Parcelable {
   public final String path;
   public final app.cad.command.PlotFileType fileType;
   public final String truncatedPath;
   public final String url;
   public static final Parcelable.Creator<PlotFileDescriptor> CREATOR = new ModelCreator(8);

   public PlotFileDescriptor(String path, app.cad.command.PlotFileType fileType, String truncatedPath, String url) {
      this.path = path;
      this.fileType = fileType;
      this.truncatedPath = truncatedPath;
      this.url = url;
   }

   public final PlotFile toEnginePlotFile() {
      app.cad.command.PlotFileType type = this.fileType;
      PlotFileType[] engineTypes = PlotFileType.values();
      // The lookup map is sized from the number of engine types, never below 16, and it is rebuilt
      // on every call.
      int capacity = JsonElements.mapCapacity(engineTypes.length);
      if (capacity < 16) {
         capacity = 16;
      }

      // Index the engine plot file types by their value
      LinkedHashMap typesByValue = new LinkedHashMap(capacity);

      for(PlotFileType engineType : engineTypes) {
         // Keys are each engine type's getValue(), so if two types shared a value, the later one
         // in values() order would replace the earlier.
         typesByValue.put(engineType.getValue(), engineType);
      }

      PlotFileType engineType = (PlotFileType)typesByValue.get(type.value);
      // An app type whose value has no engine counterpart ends the conversion with
      // IllegalStateException instead of producing a PlotFile with a null type.
      if (engineType == null) {
         throw new IllegalStateException("Invalid EnginePlotFileType type");
      } else {
         return new PlotFile(this.path, engineType, this.truncatedPath, this.url);
      }
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof PlotFileDescriptor)) {
         return false;
      } else {
         PlotFileDescriptor other = (PlotFileDescriptor)o;
         if (!Intrinsics.areEqual(this.path, other.path)) {
            // File types are compared with != by reference, not through equals.
            return false;
         } else if (this.fileType != other.fileType) {
            return false;
         } else if (!Intrinsics.areEqual(this.truncatedPath, other.truncatedPath)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.url, other.url);
         }
      }
   }

   @Override
   public int hashCode() {
      byte prime = 31;
      // Calls hashCode on url, fileType and path directly, so these three must be non-null.
      return this.url.hashCode() + com.google.android.gms.internal.play_billing.j3_2.j((this.fileType.hashCode() + this.path.hashCode() * prime) * prime, this.truncatedPath, prime);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("PlotFile(path=")).append(this.path).append(", fileType=").append(this.fileType).append(", truncatedPath=").append(this.truncatedPath).append(", url=");
      char suffix = ')';
      return StringHelpers.appendStringAndChar(builder, this.url, suffix);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.path);
      this.fileType.writeToParcel(out, flags);
      out.writeString(this.truncatedPath);
      out.writeString(this.url);
   }
}
