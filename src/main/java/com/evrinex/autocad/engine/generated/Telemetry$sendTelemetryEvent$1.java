/*
 * Completion object for one sendTelemetryEvent request. On failure, native code sends JSON that
 * decodes into FabricError, and its status and result become the two arguments of the error
 * function. On success, the payload is ignored and the no-argument success function runs.
 */
package com.evrinex.autocad.engine.generated;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class Telemetry$sendTelemetryEvent$1 implements MessagingApiCallback {
	final Function2 $error;
	final Function0 $success;
	
	public Telemetry$sendTelemetryEvent$1(Function2 $error, Function0 $success) {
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
		
		$success.invoke();
	}
}
