/*
 * Converts the native reply to MTextToolbar.getAvailableFonts into a call on the caller's lambdas.
 * success gets the list of TextFont decoded from the reply's "result" entry, and error gets the
 * status and result of a decoded FabricError.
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

public final class MTextToolbar$getAvailableFonts$1
  implements MessagingApiCallback {
  final Function2 error;
  final Function1 success;

  public MTextToolbar$getAvailableFonts$1(Function2 error, Function1 success) {
    this.error = error;
    this.success = success;
  }

  @Override
  public void onSuccess(String args) {

    // Parsing to a JsonObject first means only the "result" entry is decoded as a list, so other
    // entries in the reply are not checked against TextFont.
    JsonObject returnObjInvoke =
      (JsonObject)NativeHelpersKt.getJson().decodeFromString(args,
        JsonObject.Companion.serializer());


    Object returnValInvoke =
      NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(TextFont.Companion.serializer()),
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
