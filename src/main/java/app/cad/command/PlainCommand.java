/*
 * Holds one fixed script, _COMMANDPREVIEW 1, _UNDO and _END, each on its own line, passed to the
 * x_2 base together with a single newline. Both command and fallbackCommand hold that same text,
 * and e() returns the fallback copy. Equality and hashing use only command, so every instance
 * equals every other.
 */
package app.cad.command;

import app.text.StringHelpers;
import com.launchdarkly.sdk.android.x_2;
import kotlin.jvm.internal.Intrinsics;

public final class PlainCommand extends x_2 {
   public final String command;
   public final String fallbackCommand;

   public PlainCommand() {
      super("_COMMANDPREVIEW 1\n_UNDO\n_END\n", "\n");
      this.command = "_COMMANDPREVIEW 1\n_UNDO\n_END\n";
      this.fallbackCommand = "_COMMANDPREVIEW 1\n_UNDO\n_END\n";
   }

   @Override
   public final String e() {
      return this.fallbackCommand;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof PlainCommand)) {
         return false;
      } else {
         PlainCommand other = (PlainCommand)o;
         if (!Intrinsics.areEqual(this.command, other.command)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.command.hashCode();
      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("PlainCommand(command=");
      char suffix = ')';
      return StringHelpers.appendStringAndChar(builder, this.command, suffix);
   }
}
