/*
 * Two-argument engine error callbacks: each shared instance receives a numeric code and a message,
 * and the variant fixed at construction picks the log line to write. Six branches write a specific
 * error text to Logger3, some with the code and some with only the message. IGNORE_ERROR,
 * IGNORE_ERROR_2 and any variant from 8 up only check the message for null and do nothing else.
 * FONT_SUBSTITUTION_ERROR is passed to font reloading and IGNORE_ERROR to the progress stop call
 * elsewhere in this package.
 */
package app.canvas;

import logging.Logger3;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EngineLogAction extends Lambda implements Function2 {
   public static final EngineLogAction INPUT_DEVICES_ERROR = new EngineLogAction(2, 0);
   public static final EngineLogAction FONT_SUBSTITUTION_ERROR = new EngineLogAction(2, 1);
   public static final EngineLogAction REDO_STATUS_ERROR = new EngineLogAction(2, 2);
   public static final EngineLogAction REDO_STATUS_ERROR_2 = new EngineLogAction(2, 3);
   public static final EngineLogAction STARTUP_CONFIG_ERROR = new EngineLogAction(2, 4);
   public static final EngineLogAction STYLUS_THRESHOLDS_ERROR = new EngineLogAction(2, 5);
   public static final EngineLogAction TEXT_EXTENTS_ERROR = new EngineLogAction(2, 6);
   public static final EngineLogAction TEXT_EXTENTS_ERROR_2 = new EngineLogAction(2, 7);
   public static final EngineLogAction IGNORE_ERROR = new EngineLogAction(2, 8);
   public static final EngineLogAction IGNORE_ERROR_2 = new EngineLogAction(2, 9);
   public final int variant;

   public EngineLogAction(int arity, int variant) {
      super(arity);
      this.variant = variant;
   }

   /**
    * The first argument must be a Number and the second a String, otherwise the casts throw
    * ClassCastException. Variants 2 and 3, and likewise 6 and 7, share one branch, so both
    * instances of each pair log the same text.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      int code = ((Number)first).intValue();
      String message = (String)second;
      Object result;
      switch(this.variant) {
      case 0:
         result = this.logInputDevicesError(code, message);
         break;
      case 1:
         result = this.logFontSubstitutionError(code, message);
         break;
      case 2:
      case 3:
         result = this.logRedoStatusError(code, message);
         break;
      case 4:
         result = this.logStartupConfigError(code, message);
         break;
      case 5:
         result = this.logStylusThresholdsError(code, message);
         break;
      case 6:
      case 7:
         result = this.logTextExtentsError(code, message);
         break;
      default:
         result = this.ignoreError(code, message);
      }

      return result;
   }

   /**
    * Example: code 3 and message "busy" give the log line "Failed setting input devices
    * availability: 3 - busy".
    */
   private final Unit logInputDevicesError(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      String text = "Failed setting input devices availability: " + code + " - " + message;
      Object[] formatArgs = new Object[0];
      Logger3.INSTANCE.error(text, formatArgs);
      return Unit.INSTANCE;
   }

   /**
    * The code is accepted but left out of the text; only the error string follows the fixed
    * prefix.
    */
   private final Unit logFontSubstitutionError(int code, String error) {
      Intrinsics.checkNotNullParameter(error, "error");
      String text = "Error loading substitution fonts: ".concat(error);
      Object[] formatArgs = new Object[0];
      Logger3.INSTANCE.error(text, formatArgs);
      return Unit.INSTANCE;
   }

   /**
    * As with font errors, the code is not part of the logged text.
    */
   private final Unit logRedoStatusError(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      String text = "Error fetching redo status: ".concat(message);
      Object[] formatArgs = new Object[0];
      Logger3.INSTANCE.error(text, formatArgs);
      return Unit.INSTANCE;
   }

   /**
    * The message comes before the code here: code 7 and message "failed" give
    * "StartupConfig.commit error: failed, code: 7".
    */
   private final Unit logStartupConfigError(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      String text = "StartupConfig.commit error: " + message + ", code: " + code;
      Object[] formatArgs = new Object[0];
      Logger3.INSTANCE.error(text, formatArgs);
      return Unit.INSTANCE;
   }

   private final Unit logStylusThresholdsError(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      String text = "Canvas.setStylusNativePressureThresholds error: " + message + ", code: " + code;
      Object[] formatArgs = new Object[0];
      Logger3.INSTANCE.error(text, formatArgs);
      return Unit.INSTANCE;
   }

   private final Unit logTextExtentsError(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      String text = "HeadupDisplay->setTextExtents FAILED: ".concat(message);
      Object[] formatArgs = new Object[0];
      Logger3.INSTANCE.error(text, formatArgs);
      return Unit.INSTANCE;
   }

   /**
    * Accepts the pair and drops it; only a null message still throws, through the parameter check.
    */
   private final Unit ignoreError(int code, String message) {
      Intrinsics.checkNotNullParameter(message, "<anonymous parameter 1>");
      return Unit.INSTANCE;
   }
}
