/*
 * Exposes the native MText editor as a singleton whose public methods encode their arguments into
 * a JSON object string and pass it to a native method. Request methods also pass a new
 * MessagingApiCallback for each call, which later runs the caller's success or error lambda. Event
 * methods store a lambda in a static field and ask the native side to start or stop sending that
 * event. The stored lambdas are read by the dispatcher that registerEventHandler passes to the
 * native side.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.StringSerializer;

import strings.StringUtils;

@Keep
public final class MTextEditor {
  /**
   * This is the single instance, since the constructor is private; callers reach every method
   * through it.
   */
  public static final MTextEditor INSTANCE = new MTextEditor();

  private MTextEditor() {}

  /**
   * Each native method receives a JSON object string. The start and stop event methods are always
   * given "{}".
   */
  private final native void jniStartCaretPositionChangedEvents(String args);

  private final native void jniStartinvisibleTextCopiedEvents(String args);

  private final native void jniStartClipboardPasteRequestedEvents(String args);

  private final native void jniStartCancelRequestedEvents(String args);

  private final native void jniStartEditingEndedEvents(String args);

  private final native void jniStopEditingEndedEvents(String args);

  private final native void jniStartEditingStartedEvents(String args);

  private final native void jniStopEditingStartedEvents(String args);

  private final native void jniStopCancelRequestedEvents(String args);

  private final native void jniStopClipboardPasteRequestedEvents(String args);

  private final native void jniStopinvisibleTextCopiedEvents(String args);

  private final native void jniStopCaretPositionChangedEvents(String args);

  /**
   * Request natives take the encoded arguments plus a callback object whose onSuccess or onError
   * receives the JSON reply.
   */
  private final native void jniEnableIPEMode(
    String args,
    MessagingApiCallback callback
  );

  private final native void jniStartTableCellEditing(
    String args,
    MessagingApiCallback callback
  );

  private final native void jniUpdateTextAttributes(
    String args,
    MessagingApiCallback callback
  );

  private final native void jniShowResult(
    String args,
    MessagingApiCallback callback
  );

  private final native void jniSetCancelResult(
    String args,
    MessagingApiCallback callback
  );

  private final native void jniGetRecentlyUsedTextHeights(
    String args,
    MessagingApiCallback callback
  );

  private final native void jniPasteClipboardData(
    String args,
    MessagingApiCallback callback
  );

  private final native void jniStartShowToolbarEvents(String args);

  private final native void jniStartOnUpdateMTextToolbarEvents(String args);

  private final native void jniStartOnShowEvents(String args);

  private final native void jniStopShowToolbarEvents(String args);

  private final native void jniStopOnUpdateMTextToolbarEvents(String args);

  private final native void jniStopOnShowEvents(String args);

  private final native void jniStartClipboardCopyRequestedEvents(String args);

  private final native void jniStopClipboardCopyRequestedEvents(String args);

  private final native void jniResetUpdateToolbarEvent(
    String args,
    MessagingApiCallback callback
  );

  private final native void jniRegisterEventHandler(EventCallback callback);

  private final native void jniUnregisterEventHandler();

  /**
   * These static slots hold the current lambda for each event. Function0 slots serve events
   * without data, and Function1 slots receive the decoded "obj" value. Each add call overwrites
   * its slot, so only the latest lambda per event is kept.
   */
  static Function0
    editingStartedCallback;

  static Function0
    editingEndedCallback;

  static Function0
    cancelRequestedCallback;

  static Function0
    clipboardPasteRequestedCallback;

  static Function0
    invisibleTextCopiedCallback;

  static Function1
    caretPositionChangedCallback;

  static Function1
    showToolbarCallback;

  static Function1
    onUpdateMTextToolbarCallback;

  static Function1
    onShowCallback;

  static Function1
    clipboardCopyRequestedCallback;

  /**
   * A fresh dispatcher is created on every call. It holds no state of its own, because it reads
   * the static slots when an event arrives.
   */
  public final void registerEventHandler() {
    jniRegisterEventHandler(new MTextEditor$registerEventHandler$1());
  }

  public final void unregisterEventHandler() {
    jniUnregisterEventHandler();
  }

  /**
   * The lambda is stored before native events are started, so an event sent right after the start
   * already finds it instead of null.
   */
  public final void addCancelRequestedEventsCallback(
    Function0 callback
  ) {
    cancelRequestedCallback = callback;
    jniStartCancelRequestedEvents("{}");
  }


  /**
   * This only stops native events; the stored lambda stays in its slot until another add call
   * replaces it.
   */
  public final void removeCancelRequestedEventsCallback() { jniStopCancelRequestedEvents("{}"); }

  public final void enableIPEMode(
    IPEOptions options,
    Function0 success,
    Function2 error
  ) {
    // The payload wraps the encoded options under one key, as {"options":<encoded IPEOptions>}.
    // The encoder comes from StringUtils.jsonWithCallbacks, which is given the success and error
    // lambdas and their key names.
    jniEnableIPEMode(
      "{\"options\":" +
        StringUtils.jsonWithCallbacks("success", "error", success, error)
          .encodeToString(IPEOptions.Companion.serializer(), options) +
        '}',
      new MTextEditor$enableIPEMode$1(error, success)
    );
  }

  public final void pasteClipboardData(
    ClipboardDataArray allClipboardData,
    Function0 success,
    Function2 error
  ) {
    jniPasteClipboardData(
      "{\"allClipboardData\":" +
        StringUtils.jsonWithCallbacks("success", "error", success, error)
          .encodeToString(ClipboardDataArray.Companion.serializer(), allClipboardData) +
        '}',
      new MTextEditor$pasteClipboardData$1(error, success)
    );
  }

  public final void getRecentlyUsedTextHeights(
    Function1 success,
    Function2 error
  ) {
    // No arguments are needed, so the payload is the empty object "{}". The reply is decoded in
    // the callback class.
    jniGetRecentlyUsedTextHeights("{}", new MTextEditor$getRecentlyUsedTextHeights$1(error, success));
  }

  public final void startTableCellEditing(
    String text,
    Function0 success,
    Function2 error
  ) {
    // The text is serialized with StringSerializer rather than concatenated, so it becomes a JSON
    // string value under "text".
    jniStartTableCellEditing(
      "{\"text\":" +
        StringUtils.jsonWithCallbacks("success", "error", success, error)
          .encodeToString(StringSerializer.INSTANCE, text) +
        '}',
      new MTextEditor$startTableCellEditing$1(error, success)
    );
  }

  public final void updateTextAttributes(
    TextAttribute param,
    Function0 success,
    Function2 error
  ) {
    jniUpdateTextAttributes(
      "{\"param\":" +
        StringUtils.jsonWithCallbacks("success", "error", success, error)
          .encodeToString(TextAttribute.Companion.serializer(), param) +
        '}',
      new MTextEditor$updateTextAttributes$1(error, success)
    );
  }

  public final void showResult(
    String content,
    SHOWSTATUS status,
    double textHeight,
    Function0 success,
    Function2 error
  ) {
    // Only content is encoded with the jsonWithCallbacks encoder. status and textHeight use the
    // shared getJson() instance, and the three pieces are then joined by hand.
    String param0Str = StringUtils.jsonWithCallbacks("success", "error", success, error)
      .encodeToString(StringSerializer.INSTANCE, content);
    String param1Str = NativeHelpersKt.getJson().encodeToString(SHOWSTATUSSerializer.INSTANCE,
      status);
    String param2Str = NativeHelpersKt.getJson().encodeToString(DoubleSerializer.INSTANCE, Double
      .valueOf(textHeight));
    // The joined payload has the shape {"content":..., "status":..., "textHeight":...}; for a
    // textHeight of 2.5, the last part reads "textHeight":2.5.
    jniShowResult(
      "{\"content\":" +
        param0Str + "," +
        " \"status\":" +
        param1Str + "," +
        " \"textHeight\":" +
        param2Str + '}',
      new MTextEditor$showResult$1(error, success)
    );
  }

  public final void setCancelResult(
    MTextCancelStatus status,
    Function0 success,
    Function2 error
  ) {

    // status is encoded with MTextCancelStatusSerializer rather than a Companion serializer.
    jniSetCancelResult(
      "{\"status\":" +
        StringUtils.jsonWithCallbacks("success", "error", success, error)
          .encodeToString(MTextCancelStatusSerializer.INSTANCE, status) +
        '}',
      new MTextEditor$setCancelResult$1(error, success)
    );
  }

  public final void addOnUpdateMTextToolbarEventsCallback(
    Function1
      callback
  ) {
    onUpdateMTextToolbarCallback = callback;
    jniStartOnUpdateMTextToolbarEvents("{}");
  }


  public final void removeOnUpdateMTextToolbarEventsCallback() {
    jniStopOnUpdateMTextToolbarEvents("{}");
  }

  public final void resetUpdateToolbarEvent(
    Function0 success,
    Function2 error
  ) {
    // The reply carries nothing to decode, so success runs with no arguments.
    jniResetUpdateToolbarEvent("{}", new MTextEditor$resetUpdateToolbarEvent$1(error, success));
  }

  public final void addShowToolbarEventsCallback(
    Function1 callback
  ) {
    showToolbarCallback = callback;
    jniStartShowToolbarEvents("{}");
  }


  public final void removeShowToolbarEventsCallback() { jniStopShowToolbarEvents("{}"); }

  public final void addOnShowEventsCallback(Function1 callback) {
    onShowCallback = callback;
    jniStartOnShowEvents("{}");
  }


  /**
   * Besides stopping events, this clears the stored lambda. An OnShow event that still arrives
   * then finds null and is dropped by the dispatcher.
   */
  public final void removeOnShowEventsCallback() {
    jniStopOnShowEvents("{}");
    onShowCallback = null;
  }

  public final void addClipboardCopyRequestedEventsCallback(
    Function1 callback
  ) {
    clipboardCopyRequestedCallback = callback;
    jniStartClipboardCopyRequestedEvents("{}");
  }


  public final void removeClipboardCopyRequestedEventsCallback() {
    jniStopClipboardCopyRequestedEvents("{}");
  }


  public final void addinvisibleTextCopiedEventsCallback(Function0 callback) {
    invisibleTextCopiedCallback = callback;
    jniStartinvisibleTextCopiedEvents("{}");
  }

  public final void removeinvisibleTextCopiedEventsCallback() { jniStopinvisibleTextCopiedEvents("{}"); }

  public final void addClipboardPasteRequestedEventsCallback(Function0 callback) {
    clipboardPasteRequestedCallback = callback;
    jniStartClipboardPasteRequestedEvents("{}");
  }

  public final void removeClipboardPasteRequestedEventsCallback() { jniStopClipboardPasteRequestedEvents("{}"); }

  public final void addEditingEndedEventsCallback(Function0 callback) {
    editingEndedCallback = callback;
    jniStartEditingEndedEvents("{}");
  }

  public final void removeEditingEndedEventsCallback() { jniStopEditingEndedEvents("{}"); }

  public final void addEditingStartedEventsCallback(Function0 callback) {
    editingStartedCallback = callback;
    jniStartEditingStartedEvents("{}");
  }

  public final void removeEditingStartedEventsCallback() { jniStopEditingStartedEvents("{}"); }

  /**
   * Caret events carry an IPECaretPos, which the dispatcher passes to this Function1.
   */
  public final void addCaretPositionChangedEventsCallback(Function1 callback) {
    caretPositionChangedCallback = callback;
    jniStartCaretPositionChangedEvents("{}");
  }


  public final void removeCaretPositionChangedEventsCallback() { jniStopCaretPositionChangedEvents("{}"); }
}
