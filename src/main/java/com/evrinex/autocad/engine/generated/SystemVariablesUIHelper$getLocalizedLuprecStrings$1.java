/*
 * Converts the native reply to the Luprec strings request into a call on one of the caller's
 * functions. An error reply is decoded into a status and result, and a success reply into a list
 * of plain strings.
 */
package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class SystemVariablesUIHelper$getLocalizedLuprecStrings$1 implements MessagingApiCallback
{
  final Function2  error;
  final Function1  success;
  public SystemVariablesUIHelper$getLocalizedLuprecStrings$1(Function2  error, Function1  success) {
    this.error = error;
    this.success = success;
  }
  @Override
  public void onError(String args) {
    Intrinsics.checkNotNullParameter(args, "args");
    // Malformed error text throws during decoding, before the error function is reached.
    FabricError e = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
    error.invoke(e.getStatus(), e.getResult());
  }
  @Override
  public void onSuccess(String args) {
    Intrinsics.checkNotNullParameter(args, "args");
    JsonObject reply = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
    // Only the result entry of the reply object is used. {"result":["p","q"]} hands [p, q] to
    // success, and a reply without result throws.
    success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), (JsonElement) MapsKt.getValue(reply, "result")));
  }
}
