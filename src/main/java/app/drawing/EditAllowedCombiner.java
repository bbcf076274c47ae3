/*
 * Combines three values into one Boolean. The result is true only when the first and third are
 * Boolean TRUE and the second is a FileEntry that reports isReadOnly() while its writable field is
 * false.
 */
package app.drawing;

import app.cloud2.FileEntry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditAllowedCombiner extends Lambda implements po.g_2 {

   @Override
   public final Object c(Object first, Object second, Object third) {
      Boolean firstFlag = (Boolean) first;
      FileEntry entry = (FileEntry) second;
      Boolean thirdFlag = (Boolean) third;
      boolean allowed;
      // Intrinsics.areEqual counts a null flag as not true, so a missing first or third value
      // gives false, as does a null entry.
      if (Intrinsics.areEqual(firstFlag, true) && entry != null && entry.isReadOnly() && !entry.writable && Intrinsics.areEqual(thirdFlag, true)) {
         allowed = true;
      } else {
         allowed = false;
      }

      return allowed;
   }

   public EditAllowedCombiner(int arity) {
      super(arity);
   }
}
