/*
 * Turns the native reply to MTextEditor.getRecentlyUsedTextHeights into a call on the caller's
 * lambdas. success gets the decoded list of strings, and error gets the status and result of a
 * decoded FabricError.
 */
package com.evrinex.autocad.engine.generated;

import collections.JsonElements;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.StringSerializer;

public final class MTextEditor$getRecentlyUsedTextHeights$1
  implements MessagingApiCallback {
  final Function2 error;
  final Function1 success;

  public MTextEditor$getRecentlyUsedTextHeights$1(Function2 error, Function1 success) {
    this.error = error;
    this.success = success;
  }

  @Override
  public void onSuccess(String args) {
    // The payload is parsed in two steps: first as a generic JsonObject, which throws if args is
    // not a JSON object, and then only its "result" entry is decoded. For example,
    // {"result":["2.5","5"]} gives the list ["2.5","5"].
    JsonObject returnObjInvoke =
      (JsonObject)NativeHelpersKt.getJson().decodeFromString(args,
        JsonObject.Companion.serializer());

    Object returnValInvoke =
      NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE),
        (JsonElement)JsonElements.getElement(returnObjInvoke, "result"));

    success.invoke(returnValInvoke);
  }


  @Override
  public void onError(String args) {
    FabricError fe = (FabricError)
      NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
    error.invoke(
      fe.getStatus(),
      fe.getResult()
    );
  }
}
