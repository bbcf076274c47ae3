/*
 * Dispatches progress events from native code by name to the callbacks held in Progress's static
 * fields. Every payload except End is read with a map serializer keyed by strings, and its "obj"
 * entry goes to the matching callback. Begin, BeginModal and BeginModeless carry
 * ProgressBeginEventArgs, Advance carries ProgressAdvanceEventArgs, and Tick carries an int. If a
 * callback field is still null, the event is read and then dropped.
 */
package com.evrinex.autocad.engine.generated;

import collections.JsonElements;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Invoked from native code
 */
public final class Progress$registerEventHandler$1 implements EventCallback {
  @Override
  public void onEvent(String name, String args) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(args, "args");
    switch (name) {
      case "Begin":
        Map begin = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ProgressBeginEventArgs.Companion.serializer()));
        // The static field is read when the event arrives, so the function most recently stored by
        // addBeginEventsCallback is used. The field stays null until one has been stored, which is
        // why the null check is needed.
        Function1 beginCallback = Progress.beginCallback;
        if (beginCallback != null) {
          beginCallback.invoke(JsonElements.getValue(begin, "obj"));
        }

        return;
      case "BeginModal":
        Map beginModal = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ProgressBeginEventArgs.Companion.serializer()));
        Function1 beginModalCallback = Progress.beginModalCallback;
        if (beginModalCallback != null) {
          beginModalCallback.invoke(JsonElements.getValue(beginModal, "obj"));
        }

        return;
      case "BeginModeless":
        Map beginModeless = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ProgressBeginEventArgs.Companion.serializer()));
        Function1 beginModelessCallback = Progress.beginModelessCallback;
        if (beginModelessCallback != null) {
          beginModelessCallback.invoke(JsonElements.getValue(beginModeless, "obj"));
        }

        return;
      case "Advance":
        Map advance = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, ProgressAdvanceEventArgs.Companion.serializer()));
        Function1 advanceCallback = Progress.advanceCallback;
        if (advanceCallback != null) {
          advanceCallback.invoke(JsonElements.getValue(advance, "obj"));
        }

        return;
      case "End":
        // End carries no data, so args is not read and the callback takes no arguments.
        Function0 endCallback = Progress.endCallback;
        if (endCallback != null) {
          endCallback.invoke();
        }

        return;
      case "Tick":
        // Tick values are plain ints under string keys, unlike the structured args of the other
        // events.
        Map tick = (Map)NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE));
        Function1 tickCallback = Progress.tickCallback;
        if (tickCallback != null) {
          tickCallback.invoke(JsonElements.getValue(tick, "obj"));
        }

        return;
      default:
        // Any name other than the six handled here throws, so each new native event name needs its
        // own case.
        throw new IllegalArgumentException("Progress unhandled event - " + name);
    }
  }
}
