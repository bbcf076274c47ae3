/*
 * Builds the type 3 command that switches to a named layout: _LAYOUT _SET followed by the name, so
 * Sheet1 gives _LAYOUT _SET Sheet1. Equality and hashing use only the layout name.
 */
package app.cad.command;

import app.text.StringHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutSwitchCommand extends AbstractCommand {
   public final String layoutName;

   public LayoutSwitchCommand(String layoutName) {
      // String.concat throws NullPointerException for a null argument, so layoutName must be
      // non-null.
      super("_LAYOUT _SET ".concat(layoutName), 3);
      this.layoutName = layoutName;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof LayoutSwitchCommand)) {
         return false;
      } else {
         LayoutSwitchCommand other = (LayoutSwitchCommand)o;
         if (!Intrinsics.areEqual(this.layoutName, other.layoutName)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.layoutName.hashCode();
      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("LAYOUT_SWITCH(layoutName=");
      char suffix = ')';
      return StringHelpers.appendStringAndChar(builder, this.layoutName, suffix);
   }
}
