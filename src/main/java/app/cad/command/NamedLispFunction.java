/*
 * Names a Lisp function call by any name and argument list given.
 */
package app.cad.command;

import java.util.List;

public final class NamedLispFunction extends LispFunction {
   public NamedLispFunction(String name, List<Object> arguments) {
      super(name, arguments);
   }
}
