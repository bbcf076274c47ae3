/*
 * Describes a call to the Lisp function fabric_touch_init with four integer arguments: selection
 * and grips as 1 or 0, then the fixed values 1 and 2. Equality, hashing and the text form use only
 * the two flags, since the trailing values never vary between instances.
 */
package app.cad.command;

import app.collections.Lists;
import strings.StringUtils;

public final class FabricTouchInitLispFunction extends LispFunction {
   public final boolean selectionEnabled;
   public final boolean gripsEnabled;

   public FabricTouchInitLispFunction(boolean selectionEnabled, boolean gripsEnabled) {
      super("fabric_touch_init", Lists.toList(new Integer[]{selectionEnabled ? 1 : 0, gripsEnabled ? 1 : 0, 1, 2}));
      this.selectionEnabled = selectionEnabled;
      this.gripsEnabled = gripsEnabled;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof FabricTouchInitLispFunction)) {
         return false;
      } else {
         FabricTouchInitLispFunction other = (FabricTouchInitLispFunction)o;
         if (this.selectionEnabled != other.selectionEnabled) {
            return false;
         } else {
            return this.gripsEnabled == other.gripsEnabled;
         }
      }
   }

   @Override
   public int hashCode() {
      // With both flags true this gives 1*31 + 1 = 32, and with both false it gives 0.
      int result = (this.selectionEnabled ? 1 : 0) * 31;
      return result + (this.gripsEnabled ? 1 : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("FabricTouchInitializationLispFunction(selectionEnabled=")).append(this.selectionEnabled).append(", gripsEnabled=");
      char suffix = ')';
      return StringUtils.appendBooleanAndChar(builder, this.gripsEnabled, suffix);
   }
}
