/*
 * Delivers the outcome of ProjectAware.setUpProject from native code. An error string goes with
 * FabricError's serializer to the shared Json helper, and its status and result reach error. A
 * success string is turned into a JsonObject, whose "result" member is given to
 * ProjectSetupResult's serializer before the outcome is passed to success.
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
public final class ProjectAware$setUpProject$1 implements MessagingApiCallback {
  final Function2 error;

  final Function1 success;

  public ProjectAware$setUpProject$1(Function2 error, Function1 success) {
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
    JsonObject result = (JsonObject)NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
    json.JsonConfiguration json = NativeHelpersKt.getJson();
    DeserializationStrategy strategy = ProjectSetupResult.Companion.serializer();
    // Only the "result" member of the reply is used; any other members of the object are ignored
    // here.
    JsonElement value = (JsonElement)JsonElements.getValue(result, "result");
    success.invoke(json.a(strategy, value));
  }
}
