package app.canvas;

import com.evrinex.autocad.engine.generated.EvaluateLispFlags;
import com.evrinex.autocad.engine.generated.SystemVariable;
import com.evrinex.autocad.engine.generated.SystemVariableCollection;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.cad.command.SysVarKey;
import app.cad.command.SystemVariable2;
import app.canvas.tasks.CoroutineBlock;
import app.events.EventQueue;

public final class SystemVariableSync {
   public final CommandSession owner;
   public final EventQueue eventQueue;

   /**
    * Each instance registers another change callback on the shared collection when it is
    * constructed.
    */
   public SystemVariableSync(CommandSession owner) {
      this.owner = owner;
      this.eventQueue = new EventQueue(8, false);
      SystemVariableCollection collection = SystemVariableCollection.INSTANCE;
      collection.registerEventHandler();
      collection.addObservedVariablesChangedEventsCallback(new SysVarChangeHandler(this, 2));
   }

   // Keeps only the variables that have a known key.
   public static final ArrayList toObservedVariables(SystemVariableSync sync, List variables) {
      ArrayList observed = new ArrayList<>();
      for (SystemVariable variable : (List<SystemVariable>)variables) {
         String name = variable.getName();
         SysVarKey key = (SysVarKey)SysVarKey.byName.get(name);
         if (key == null) {
            continue;
         }

         observed.add(new SystemVariable2(variable.getValue(), key));
      }

      return observed;
   }

   public final Object evaluateVariables(List variables, ho.j continuation) {
      ip.d_2 defaultDispatcher = bp.o0_2.a;
      return bp.f0_2.G(gp.m_2.a, new CoroutineBlock(variables, this, null, 8), continuation);
   }

   // Builds a Lisp setvar expression and evaluates it on the main dispatcher.
   public final Object setVariable(SysVarKey key, String value, ho.c_2 continuation) {
      // The value is inserted unquoted, so callers pass it already in Lisp form: key name X with
      // value "\"abc\"" gives (setvar "X" "abc") followed by a newline.
      String expression = "(setvar \"" + key.variableName + "\" " + value + ")\n";
      Set flags = pq.d_2.x(EvaluateLispFlags.None);
      ip.d_2 defaultDispatcher = bp.o0_2.a;
      return bp.f0_2.G(gp.m_2.a, new CoroutineBlock(expression, flags, null, 4), continuation);
   }
}
