/*
 * Completion object for an isActiveDocument query. Error replies decode into FabricError, whose
 * status and result go to the error function. Success replies are parsed as a JsonObject, and only
 * the "result" member is kept for the one-argument success function.
 */
package com.evrinex.autocad.engine.generated;

import collections.JsonElements;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.BooleanSerializer;

public final class TestInfrastructure$isActiveDocument$1 implements MessagingApiCallback {
	final Function2 $error;
	final Function1 $success;
	
	public TestInfrastructure$isActiveDocument$1(Function2 $error, Function1 $success) {
		this.$error = $error;
		this.$success = $success;
	}
	
	public void onError(String args) {
		Intrinsics.checkNotNullParameter(args, "args");
		FabricError error = (FabricError) NativeHelpersKt.getJson().decodeString(args, FabricError.Companion.serializer());
		
		$error.invoke(error.getStatus(), error.getResult());
	}
	
	public void onSuccess(String args) {
		Intrinsics.checkNotNullParameter(args, "args");
		
		// The reply is parsed into a generic JsonObject first, because the typed decode below
		// applies to the "result" member alone and not to the whole reply.
		JsonObject base = (JsonObject) NativeHelpersKt.getJson().decodeString(args, JsonObject.Companion.serializer());
		Object result = JsonElements.get(base, "result");
		
		// The "result" element is decoded with BooleanSerializer before it reaches
		// success.
		$success.invoke(NativeHelpersKt.getJson().decodeElement(BooleanSerializer.INSTANCE, (JsonElement) result));
	}
}
