/*
 * Offers one shared instance whose methods ask native code for localized string lists tied to unit
 * and mode settings. Each method builds a JSON argument string, either an empty object or one
 * holding an encoded unit. It passes that string with a callback object that decodes the reply and
 * calls the caller's success or error function. Results come back only through those functions,
 * not as return values.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.MessagingApiCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

import strings.StringUtils;

@Keep
public final class SystemVariablesUIHelper {
  public static final SystemVariablesUIHelper INSTANCE = new SystemVariablesUIHelper();
  private SystemVariablesUIHelper() {
  }

  public final void  getLocalizedAUnitsStrings(Function1 success, Function2 error) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(error, "error");
    // The request takes no arguments, so an empty JSON object is sent.
    jniGetLocalizedAUnitsStrings("{}", new SystemVariablesUIHelper$getLocalizedAUnitsStrings$1(error, success));
  }

  public final void  getLocalizedAuprecStrings(AUnits unit, Function1 success, Function2 error) {
    Intrinsics.checkNotNullParameter(unit, "unit");
    // The unit is encoded with AUnitsSerializer and wrapped as {"unit":...}. Success and error go
    // through the helper that returns the encoder instead of being null-checked directly.
    jniGetLocalizedAuprecStrings(StringBuilders.concat("{\"unit\":", StringUtils.checkCallbacksGetJson("success", "error", success, error).encodeToString(AUnitsSerializer.INSTANCE, unit), "}"), new SystemVariablesUIHelper$getLocalizedAuprecStrings$1(error, success));
  }

  public final void  getLocalizedInsUnitsStrings(Function1 success, Function2 error) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(error, "error");
    jniGetLocalizedInsUnitsStrings("{}", new SystemVariablesUIHelper$getLocalizedInsUnitsStrings$1(error, success));
  }

  public final void  getLocalizedLUnitsStrings(Function1 success, Function2 error) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(error, "error");
    jniGetLocalizedLUnitsStrings("{}", new SystemVariablesUIHelper$getLocalizedLUnitsStrings$1(error, success));
  }

  public final void  getLocalizedLuprecStrings(LUnits unit, Function1 success, Function2 error) {
    Intrinsics.checkNotNullParameter(unit, "unit");
    // This has the same shape as the Auprec request, but the unit is an LUnits value encoded with
    // LUnitsSerializer.
    jniGetLocalizedLuprecStrings(StringBuilders.concat("{\"unit\":", StringUtils.checkCallbacksGetJson("success", "error", success, error).encodeToString(LUnitsSerializer.INSTANCE, unit), "}"), new SystemVariablesUIHelper$getLocalizedLuprecStrings$1(error, success));
  }

  public final void  getLocalizedOsModeStrings(Function1 success, Function2 error) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(error, "error");
    jniGetLocalizedOsModeStrings("{}", new SystemVariablesUIHelper$getLocalizedOsModeStrings$1(error, success));
  }

  /**
   * Each native function receives the JSON argument text and the callback object that will get the
   * reply.
   */
  private final native void  jniGetLocalizedAUnitsStrings(String __args, MessagingApiCallback __callback);
  private final native void  jniGetLocalizedAuprecStrings(String __args, MessagingApiCallback __callback);
  private final native void  jniGetLocalizedInsUnitsStrings(String __args, MessagingApiCallback __callback);
  private final native void  jniGetLocalizedLUnitsStrings(String __args, MessagingApiCallback __callback);
  private final native void  jniGetLocalizedLuprecStrings(String __args, MessagingApiCallback __callback);
  private final native void  jniGetLocalizedOsModeStrings(String __args, MessagingApiCallback __callback);
}
