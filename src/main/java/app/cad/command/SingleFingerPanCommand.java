package app.cad.command;

import kotlin.collections.SetsKt;

import java.util.Set;

/**
 * Sent with the apostrophe prefix. true sends "SINGLEFINGERPAN 0" and false sends "SINGLEFINGERPAN
 * 1".
 */
public class SingleFingerPanCommand extends BaseCommand {
   public SingleFingerPanCommand(boolean value) {
      // The engine setting is the inverse of the given value
      super("SINGLEFINGERPAN " + (!value ? 1 : 0), 58, "'", null);
   }

   /**
    * Reports the KEEP_SELECTION and SUPPRESS_ECHO flags for this command.
    */
   @Override
   public final Set getCancelCommands() {
      return SetsKt.setOf(new CommandFlag[]{CommandFlag.KEEP_SELECTION, CommandFlag.SUPPRESS_ECHO});
   }
}
