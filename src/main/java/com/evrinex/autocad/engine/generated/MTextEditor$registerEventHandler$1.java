/*
 * Dispatches native MText editor events by name to the static callbacks stored on MTextEditor. For
 * events that carry data, the JSON payload is decoded into a map from string keys to that event's
 * type, and the callback receives the "obj" entry. Events without data ignore the payload. If no
 * callback is stored for a known name, the event is dropped quietly, while a name the switch does
 * not know throws.
 */
package com.evrinex.autocad.engine.generated;

import collections.JsonElements;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.StringSerializer;

public final class MTextEditor$registerEventHandler$1
  implements EventCallback {
  // Event payloads are maps whose "obj" entry holds the event argument.
  @Override
  public void onEvent(String eventName, String eventPayload) {
    // A switch on a String throws NullPointerException when eventName is null, before any case is
    // tried.
    switch (eventName) {

      case "ShowToolbar": {
        // The map's value type is fixed per event, here ShowToolBarInfo. A payload whose entries
        // do not match it makes decoding throw, so no callback runs.
        Map map = (Map)NativeHelpersKt
          .getJson()
          .decodeFromString(eventPayload,
            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ShowToolBarInfo
              .Companion.serializer()));
        Function1 eventCallback =
          MTextEditor
            .showToolbarCallback;
        // The static field is read once into a local, so the null check and the call see the same
        // value even if the field is replaced in between.
        if (eventCallback !=
          null)
          eventCallback.invoke(JsonElements.getElement(map, "obj"));
        return;
      }


      // EditingEnded, like the other events without data, never reads eventPayload, so its content
      // does not matter.
      case "EditingEnded": {
        Function0 eventCallback =
          MTextEditor
            .editingEndedCallback;
        if (eventCallback !=
          null)
          eventCallback.invoke();
        return;
      }


      case "CaretPositionChanged": {
        Map map = (Map)NativeHelpersKt
          .getJson()
          .decodeFromString(eventPayload,
            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, IPECaretPos.Companion
              .serializer()));
        Function1 eventCallback =
          MTextEditor
            .caretPositionChangedCallback;
        if (eventCallback !=
          null)
          eventCallback.invoke(JsonElements.getElement(map, "obj"));
        return;
      }


      case "ClipboardCopyRequested": {
        Map map = (Map)NativeHelpersKt
          .getJson()
          .decodeFromString(eventPayload,
            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ClipboardDataArray
              .Companion.serializer()));
        Function1 eventCallback =
          MTextEditor
            .clipboardCopyRequestedCallback;
        if (eventCallback !=
          null)
          eventCallback.invoke(JsonElements.getElement(map, "obj"));
        return;
      }


      case "EditingStarted": {
        Function0 eventCallback =
          MTextEditor
            .editingStartedCallback;
        if (eventCallback !=
          null)
          eventCallback.invoke();
        return;
      }


      // Here each map value is a list of TextAttribute, so the callback receives the whole list
      // found under "obj".
      case "OnUpdateMTextToolbar": {
        Map map = (Map)NativeHelpersKt
          .getJson()
          .decodeFromString(eventPayload,
            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE,
              BuiltinSerializersKt.ListSerializer(TextAttribute.Companion
                .serializer())));
        Function1 eventCallback =
          MTextEditor
            .onUpdateMTextToolbarCallback;
        if (eventCallback !=
          null)
          eventCallback.invoke(JsonElements.getElement(map, "obj"));
        return;
      }


      case "OnShow": {
        Map map = (Map)NativeHelpersKt
          .getJson()
          .decodeFromString(eventPayload,
            BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, MTextOnShowEventArgs
              .Companion
              .serializer()));
        Function1 eventCallback =
          MTextEditor
            .onShowCallback;
        if (eventCallback !=
          null)
          eventCallback.invoke(JsonElements.getElement(map, "obj"));
        return;
      }


      case "invisibleTextCopied": {
        Function0 eventCallback =
          MTextEditor
            .invisibleTextCopiedCallback;
        if (eventCallback !=
          null)
          eventCallback.invoke();
        return;
      }


      case "ClipboardPasteRequested": {
        Function0 eventCallback =
          MTextEditor
            .clipboardPasteRequestedCallback;
        if (eventCallback !=
          null)
          eventCallback.invoke();
        return;
      }


      case "CancelRequested": {
        Function0 eventCallback =
          MTextEditor
            .cancelRequestedCallback;
        if (eventCallback !=
          null)
          eventCallback.invoke();
        return;
      }

      // Only names that are not listed reach this point. Every listed case returns, even when its
      // callback is null.
      default:
        break;
    }


    // The message carries the unknown name; for example, "Foo" gives "MTextEditor unhandled event
    // - Foo".
    throw new IllegalArgumentException("MTextEditor unhandled event - " +
      eventName);
  }
}
