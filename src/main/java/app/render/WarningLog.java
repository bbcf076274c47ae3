package app.render;

import android.util.Log;

import java.util.HashSet;

/**
 * Static holder for the set of messages that have already been logged.
 */
public abstract class WarningLog {
   public static final WarningCache holder = new WarningCache();

   /**
    * Logs each distinct message once. Later identical messages are skipped for as long as
    * WarningCache.entries keeps them.
    */
   public static void warnOnce(String message) {
      HashSet entries = WarningCache.entries;
      // Each distinct message is logged only once
      if(!entries.contains(message)) {
         Log.w("LOTTIE", message, null);
         entries.add(message);
      }
   }

   public static void ensureLoaded() {
      // Intentionally does nothing.
   }
}
