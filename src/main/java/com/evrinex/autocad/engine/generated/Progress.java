/*
 * Bridges native progress reporting to Kotlin functions through a singleton. abort, startObserving
 * and stopObserving send an empty JSON object along with a one-shot callback object that forwards
 * the native reply. Events reach the six static callback fields only through the dispatcher that
 * registerEventHandler hands to native code. Each add...EventsCallback stores its function in the
 * matching field and then asks native code to start that event stream, and each remove... asks
 * native code to stop it.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class Progress {
  /**
   * These static slots are read by Progress$registerEventHandler$1 and are package-private so that
   * class can reach them. Each slot holds one function, so a second add call replaces the first.
   */
  static Function1 advanceCallback;

  static Function1 beginCallback;

  static Function1 beginModalCallback;

  static Function1 beginModelessCallback;

  static Function0 endCallback;

  static Function1 tickCallback;

  public static final Progress INSTANCE = new Progress();

  private Progress() {
  }

  public final void abort(Function0 success, Function2 error) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(error, "error");
    // The argument string is always "{}". The outcome arrives through the callback object, not as
    // a return value.
    jniAbort("{}", new Progress$abort$1(error, success));
  }

  public final void addAdvanceEventsCallback(Function1 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    // The callback is stored before the native start call, so it is already in place for events
    // raised once that call returns.
    advanceCallback = callback;
    jniStartAdvanceEvents("{}");
  }

  public final void addBeginEventsCallback(Function1 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    beginCallback = callback;
    jniStartBeginEvents("{}");
  }

  public final void addBeginModalEventsCallback(Function1 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    beginModalCallback = callback;
    jniStartBeginModalEvents("{}");
  }

  public final void addBeginModelessEventsCallback(Function1 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    beginModelessCallback = callback;
    jniStartBeginModelessEvents("{}");
  }

  public final void addEndEventsCallback(Function0 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    endCallback = callback;
    jniStartEndEvents("{}");
  }

  public final void addTickEventsCallback(Function1 callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    tickCallback = callback;
    jniStartTickEvents("{}");
  }

  public final void registerEventHandler() {
    // A new dispatcher is created on each call. It has no fields of its own and reads the static
    // callback fields when events arrive.
    jniRegisterEventHandler(new Progress$registerEventHandler$1());
  }

  public final void removeAdvanceEventsCallback() {
    // This only asks native code to stop Advance events. advanceCallback is left unchanged until
    // the next addAdvanceEventsCallback replaces it.
    jniStopAdvanceEvents("{}");
  }

  public final void removeBeginEventsCallback() {
    jniStopBeginEvents("{}");
  }

  public final void removeBeginModalEventsCallback() {
    jniStopBeginModalEvents("{}");
  }

  public final void removeBeginModelessEventsCallback() {
    jniStopBeginModelessEvents("{}");
  }

  public final void removeEndEventsCallback() {
    jniStopEndEvents("{}");
  }

  public final void removeTickEventsCallback() {
    jniStopTickEvents("{}");
  }

  public final void startObserving(Function0 success, Function2 error) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(error, "error");
    // Like abort, this sends empty arguments and reports the result through its own callback
    // object, whose success takes no arguments.
    jniStartObserving("{}", new Progress$startObserving$1(error, success));
  }

  public final void stopObserving(Function0 success, Function2 error) {
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(error, "error");
    jniStopObserving("{}", new Progress$stopObserving$1(error, success));
  }

  public final void unregisterEventHandler() {
    // Unlike the other native calls, this one passes no argument string.
    jniUnregisterEventHandler();
  }

  private native void jniAbort(String args, MessagingApiCallback callback);

  private native void jniRegisterEventHandler(EventCallback callback);

  private native void jniStartAdvanceEvents(String arg);

  private native void jniStartBeginEvents(String arg);

  private native void jniStartBeginModalEvents(String arg);

  private native void jniStartBeginModelessEvents(String arg);

  private native void jniStartEndEvents(String arg);

  private native void jniStartObserving(String args, MessagingApiCallback callback);

  private native void jniStartTickEvents(String arg);

  private native void jniStopAdvanceEvents(String arg);

  private native void jniStopBeginEvents(String arg);

  private native void jniStopBeginModalEvents(String arg);

  private native void jniStopBeginModelessEvents(String arg);

  private native void jniStopEndEvents(String arg);

  private native void jniStopObserving(String args, MessagingApiCallback callback);

  private native void jniStopTickEvents(String arg);

  private native void jniUnregisterEventHandler();
}
