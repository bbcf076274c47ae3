/*
 * Bridges the app's SysVarKey set and the engine's system variables. Construction creates an event
 * queue, registers the engine's variable event handler and adds a SysVarChangeHandler for
 * observed-variable changes. registerObservedVariables asks the engine to observe every keyed
 * name, and refreshVariables reads them all and dispatches one batch to the queue. Writes go out
 * as Lisp setvar or setenv expressions, either through a coroutine block whose result resumes the
 * caller or fire-and-forget through evaluate.
 */
package app.canvas;

import com.evrinex.autocad.engine.generated.EvaluateLispFlags;
import com.evrinex.autocad.engine.generated.SystemVariable;
import com.evrinex.autocad.engine.generated.SystemVariableCollection;

import com.evrinex.autocad.engine.generated.CommandLine;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.compose.ListLambda;
import logging.Logger3;

import app.cad.command.SysVarKey;
import app.cad.command.SystemVariable2;
import app.canvas.tasks.CoroutineBlock;
import app.events.EventQueue;
import kotlinx.coroutines.Dispatchers;

public final class SystemVariableSync {
   public final CommandSession owner;
   /**
    * Queue onto which refreshVariables dispatches each batch of keyed values.
    */
   public final EventQueue eventQueue;

   public SystemVariableSync(CommandSession owner) {
      this.owner = owner;
      this.eventQueue = new EventQueue(8, false);
      SystemVariableCollection collection = SystemVariableCollection.INSTANCE;
      collection.registerEventHandler();
      collection.addObservedVariablesChangedEventsCallback(new SysVarChangeHandler(this, 2));
   }

   // Keeps only the variables that have a known key.
   public static final ArrayList toObservedVariables(SystemVariableSync sync, List variables) {
      // Example: a list holding one variable whose name is a known key and one with an unknown
      // name yields a one-element list; the unknown one is skipped without any log. The output
      // keeps the input order.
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

   public final Object evaluateVariables(List variables, kotlin.coroutines.Continuation<? super app.result.Result<List<SystemVariable2>>> continuation) {
      kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      // The variables and this sync are captured in a CoroutineBlock, and the suspended result is
      // a Result wrapping a list of SystemVariable2 values.
      return bp.f0_2.G(gp.m_2.a, new CoroutineBlock(variables, this, null, 8), continuation);
   }

   // Builds a Lisp setvar expression and evaluates it on the main dispatcher.
   public final Object setVariable(SysVarKey key, String value, kotlin.coroutines.Continuation continuation) {
      // With value "1" this builds (setvar "NAME" 1) followed by a newline, where NAME is
      // key.getVariableName(); a string value must already carry its own quotes.
      String expression = "(setvar \"" + key.getVariableName() + "\" " + value + ")\n";
      Set flags = pq.d_2.x(EvaluateLispFlags.None);
      kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
      return bp.f0_2.G(gp.m_2.a, new CoroutineBlock(expression, flags, null, 4), continuation);
   }

   // The editor's settings below are sent as Lisp without waiting for the engine's answer; a
   // failure is only logged.
   private static void evaluate(String expression) {
      Function1<Object, Unit> success = result -> Unit.INSTANCE;
      // The expression is trimmed so that its trailing newline does not end up inside the log
      // line.
      Function2<Object, Object, Unit> error = (code, message) -> {
         Logger3.logMessage("System variable not set: " + expression.trim() + " " + message);
         return Unit.INSTANCE;
      };
      CommandLine.INSTANCE.evaluateLisp(expression, EnumSet.of(EvaluateLispFlags.None), success, error);
   }

   // value is inserted unquoted, as in setVariable.
   public final void setValue(SysVarKey key, String value) {
      evaluate("(setvar \"" + key.name + "\" " + value + ")\n");
   }

   /**
    * The int is written in decimal, so 5 sends (setvar "<key name>" 5) for YUKONFEATURES.
    */
   public final void setFeatureFlag(int value) {
      setValue(SysVarKey.YUKONFEATURES, String.valueOf(value));
   }

   // The default is the value kept in the engine's profile, which new drawings start with.
   public final void setFeatureFlagDefault(int value) {
      // Unlike setValue, the number goes in quoted, so setenv receives a string: 5 gives (setenv
      // "<key name>" "5").
      evaluate("(setenv \"" + SysVarKey.YUKONFEATURES.name + "\" \"" + value + "\")\n");
   }

   public final void setActivityInsightsViewedLogging(int value) {
      setValue(SysVarKey.ACTIVITYINSIGHTSVIEWEDLOGGING, String.valueOf(value));
   }

   public final void setActivityInsightsSupport(int value) {
      setValue(SysVarKey.ACTIVITYINSIGHTSSUPPORT, String.valueOf(value));
   }

   public final void setFindIncludeOptions(int value) {
      setValue(SysVarKey.FINDINCLUDEOPTIONS, String.valueOf(value));
   }

   public final void setFindMatchOptions(int value) {
      setValue(SysVarKey.FINDMATCHOMPTIONS, String.valueOf(value));
   }

   private static List<String> keyNames() {
      List<String> names = new ArrayList<>();
      // One entry per SysVarKey constant, in the order values() returns them; both observing and
      // refreshing use this list.
      for (SysVarKey key : SysVarKey.values()) {
         names.add(key.name);
      }
      return names;
   }

   // Asks the engine to report changes of every variable that has a key.
   public final void registerObservedVariables() {
      // A failure is only logged; nothing here retries the request.
      SystemVariableCollection.INSTANCE.startObservingVariables(keyNames(), () -> Unit.INSTANCE, (code, message) -> {
         Logger3.logMessage("Observing system variables failed: " + message);
         return Unit.INSTANCE;
      });
   }

   // Reads every keyed variable again and hands the values to the listeners as one batch.
   public final void refreshVariables() {
      SystemVariableCollection.INSTANCE.getVariables(keyNames(), (Function1<Object, Unit>) variables -> {
         // Unknown names are dropped before dispatch, so the queue only ever carries keyed
         // variables, wrapped in a ListLambda.
         eventQueue.dispatch(new ListLambda(4, toObservedVariables(this, (List) variables)));
         return Unit.INSTANCE;
      }, (code, message) -> {
         Logger3.logMessage("Reading system variables failed: " + message);
         return Unit.INSTANCE;
      });
   }
}
