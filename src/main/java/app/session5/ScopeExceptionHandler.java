/*
 * Coroutine exception handler that logs uncaught exceptions with a prefix naming their scope. The
 * constructor that is called sets kind, and kind decides how owner is cast back and which logger
 * it supplies. The throwable's message and the prefix then go to StringBuilders.logMessage.
 */
package app.session5;

import app.analytics2.TrackerRepository;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import logging.Logger;
import strings.StringBuilders;

public final class ScopeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   // 0: session manager scope, otherwise repository scope
   public final int kind;
   public final Object owner;

   public ScopeExceptionHandler(SessionManager2 owner) {
      super(CoroutineExceptionHandler.Key);
      this.kind = 0;
      this.owner = owner;
   }

   public ScopeExceptionHandler(TrackerRepository owner) {
      super(CoroutineExceptionHandler.Key);
      this.kind = 1;
      this.owner = owner;
   }

   @Override
   public final void handleException(CoroutineContext context, Throwable throwable) {
      Logger logger;
      String message;
      String prefix;
      // Kind 0 is set only by the SessionManager2 constructor and kind 1 only by the
      // TrackerRepository one, so each cast matches the stored owner.
      switch(this.kind) {
      case 0:
         logger = ((SessionManager2)this.owner).getLogger();
         message = throwable.getMessage();
         prefix = "[scope] Uncaught exception: ";
         break;
      default:
         logger = ((TrackerRepository)this.owner).logger;
         message = throwable.getMessage();
         prefix = "[repositoryScope] Uncaught exception: ";
         break;
      }

      StringBuilders.logMessage(prefix, message, logger);
   }
}
