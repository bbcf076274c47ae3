/*
 * Carries the native reply to getCurrentIncrementalAngList back to the caller's functions. onError
 * gives the string and FabricError's serializer to the shared Json helper, then passes the
 * resulting status and result to error. onSuccess turns the string into a JsonObject, takes its
 * "result" member, and applies AllPolarAngles's serializer to it before calling success.
 */
package com.evrinex.autocad.engine.generated;

import collections.JsonElements;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Invoked from native code
 */
public final class PolarAnglesCollection$getCurrentIncrementalAngList$1 implements MessagingApiCallback {
  final Function2 error;

  final Function1 success;

  public PolarAnglesCollection$getCurrentIncrementalAngList$1(Function2 error, Function1 success) {
    this.error = error;
    this.success = success;
  }

  @Override
  public void onError(String args) {
    Intrinsics.checkNotNullParameter(args, "args");
    FabricError e = (FabricError)NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
    error.invoke(e.getStatus(), e.getResult());
  }

  @Override
  public void onSuccess(String args) {
    Intrinsics.checkNotNullParameter(args, "args");
    JsonObject resultPayload = (JsonObject)NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
    // The reply is an object that wraps the data under "result"; only that member is handed to the
    // AllPolarAngles serializer.
    JsonElement index = (JsonElement)JsonElements.getValue(resultPayload, "result");
    json.JsonConfiguration json = NativeHelpersKt.getJson();
    DeserializationStrategy strategy = AllPolarAngles.Companion.serializer();
    Object value = json.a(strategy, index);
    success.invoke(value);
  }
}
