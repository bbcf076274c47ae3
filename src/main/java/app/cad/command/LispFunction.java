package app.cad.command;

import java.util.ArrayList;
import java.util.List;

/**
 * A Lisp call form under a function name: the arguments, numbers or strings, are written as
 * their text.
 */
public abstract class LispFunction extends ParenthesizedForm {

   public LispFunction(String name, List<?> arguments) {
      super(name, texts(arguments));
   }

   private static List<String> texts(List<?> arguments) {
      List<String> texts = new ArrayList<>();
      for (Object argument : arguments) {
         texts.add(String.valueOf(argument));
      }
      return texts;
   }
}
