/*
 * Exposes system variable operations through one shared instance. Its methods encode their
 * arguments as small JSON objects and hand them to native functions. Requests with a single answer
 * carry a callback object that decodes the reply and calls the caller's success or error function.
 * Change notifications travel separately: registerEventHandler installs the event receiver, and
 * the add and remove methods switch native events on or off while setting the static callback
 * field that the receiver reads.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

@Keep
public final class SystemVariableCollection {
  public static final SystemVariableCollection INSTANCE = new SystemVariableCollection();
  /**
   * This field is shared with the event receiver in this package. While it is null, change events
   * are decoded but not delivered.
   */
  static Function1 observedVariablesChangedCallback;
  private SystemVariableCollection() {
  }

  public final void  addObservedVariablesChangedEventsCallback(Function1 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    // The field is set before native events start, so an event arriving at once already finds the
    // callback.
    observedVariablesChangedCallback = callback;
    jniStartObservedVariablesChangedEvents("{}");
  }

  public final void  getObservedVariableNames(Function1 success, Function2 error) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(error, "error");
    // The request needs no arguments, so an empty JSON object is sent.
    jniGetObservedVariableNames("{}", new SystemVariableCollection$getObservedVariableNames$1(error, success));
  }

  public final void  getVariables(List<String> names, Function1 success, Function2 error) {
    Intrinsics.checkNotNullParameter(names, "names");
    // Builds {"names":[...]} around the encoded list, so names A and B give {"names":["A","B"]}.
    // Success and error are handed to the helper that supplies the encoder rather than being
    // null-checked here.
    jniGetVariables(StringBuilders.concat("{\"names\":", StringUtils.checkCallbacksGetJson("success", "error", success, error).encodeToString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), names), "}"), new SystemVariableCollection$getVariables$1(error, success));
  }

  public final void  registerEventHandler() {
    jniRegisterEventHandler(new SystemVariableCollection$registerEventHandler$1());
  }

  public final void  removeObservedVariablesChangedEventsCallback() {
    // Native events stop before the field is cleared, the reverse of the order used when adding.
    jniStopObservedVariablesChangedEvents("{}");
    observedVariablesChangedCallback = null;
  }

  public final void  startObservingVariables(List<String> names, Function0 success, Function2 error) {
    Intrinsics.checkNotNullParameter(names, "names");
    // The payload has the same shape as in getVariables, but it goes through the helper for
    // callbacks whose success function takes no value.
    jniStartObservingVariables(StringBuilders.concat("{\"names\":", StringUtils.checkActionCallbacksGetJson("success", "error", success, error).encodeToString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), names), "}"), new SystemVariableCollection$startObservingVariables$1(error, success));
  }

  public final void  stopObservingVariables(List<String> names, Function0 success, Function2 error) {
    Intrinsics.checkNotNullParameter(names, "names");
    jniStopObservingVariables(StringBuilders.concat("{\"names\":", StringUtils.checkActionCallbacksGetJson("success", "error", success, error).encodeToString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), names), "}"), new SystemVariableCollection$stopObservingVariables$1(error, success));
  }

  public final void  unregisterEventHandler() {
    jniUnregisterEventHandler();
  }

  private final native void  jniGetObservedVariableNames(String __args, MessagingApiCallback __callback);
  private final native void  jniGetVariables(String __args, MessagingApiCallback __callback);
  private final native void  jniRegisterEventHandler(EventCallback __callback);
  private final native void  jniStartObservedVariablesChangedEvents(String __args);
  private final native void  jniStartObservingVariables(String __args, MessagingApiCallback __callback);
  private final native void  jniStopObservedVariablesChangedEvents(String __args);
  private final native void  jniStopObservingVariables(String __args, MessagingApiCallback __callback);
  private final native void  jniUnregisterEventHandler();
}
