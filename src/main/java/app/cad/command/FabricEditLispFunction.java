/*
 * Describes a call to the Lisp function fabric_set_edit_vars with three flags. Each flag is passed
 * as the integer 1 or 0, in the order selection, grips, clear undo. The booleans are also kept as
 * fields, so equality, hashing and the text form work on them rather than on the argument list.
 */
package app.cad.command;

import app.collections.Lists;
import strings.StringUtils;

public final class FabricEditLispFunction extends LispFunction {
   public final boolean selectionEnabled;
   public final boolean gripsEnabled;
   public final boolean clearUndo;

   public FabricEditLispFunction(boolean selectionEnabled, boolean gripsEnabled, boolean clearUndo) {
      super("fabric_set_edit_vars", Lists.toList(new Integer[]{selectionEnabled ? 1 : 0, gripsEnabled ? 1 : 0, clearUndo ? 1 : 0}));
      this.selectionEnabled = selectionEnabled;
      this.gripsEnabled = gripsEnabled;
      this.clearUndo = clearUndo;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof FabricEditLispFunction)) {
         return false;
      } else {
         FabricEditLispFunction other = (FabricEditLispFunction)o;
         if (this.selectionEnabled != other.selectionEnabled) {
            return false;
         } else if (this.gripsEnabled != other.gripsEnabled) {
            return false;
         } else {
            return this.clearUndo == other.clearUndo;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the flags with multiplier 31, so true, false, true gives (1*31 + 0)*31 + 1 = 962,
      // and all false gives 0.
      int result = (this.selectionEnabled ? 1 : 0) * 31;
      result = (result + (this.gripsEnabled ? 1 : 0)) * 31;
      return result + (this.clearUndo ? 1 : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("FabricEditLispFunction(selectionEnabled=")).append(this.selectionEnabled).append(", gripsEnabled=").append(this.gripsEnabled).append(", clearUndo=");
      char suffix = ')';
      return StringUtils.appendBooleanAndChar(builder, this.clearUndo, suffix);
   }
}
