/*
 * Entry point for telemetry. sendTelemetryEvent encodes its argument into a JSON request and
 * passes it to native code along with a completion object. Events arrive through a handler object
 * registered with native code, which reads the static listener field. Adding a listener stores it
 * before starting native events, and removing stops the events before clearing the field.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import strings.StringBuilders;

@Keep
public final class Telemetry {
	public static final Telemetry INSTANCE = new Telemetry();
	
	private Telemetry() {}
	
	/**
	 * Holds at most one listener, so a second add replaces the first; the event handler reads this
	 * field on each OnTelemetryEvent.
	 */
	static Function1 onTelemetryEventCallback;
	
	public final void registerEventHandler() {
		jniRegisterEventHandler(new Telemetry$registerEventHandler$1());
	}
	
	public final void sendTelemetryEvent(TelemetryEventArgs args, Function0 success, Function2 error) {
		Intrinsics.checkNotNullParameter(args, "args");
		// The request body has the form {"args":…} around the encoded TelemetryEventArgs.
		jniSendTelemetryEvent(StringBuilders.concat("{\"args\":", StringUtils.createCallbackArgs("success", "error", success, error).encode(TelemetryEventArgs.Companion.serializer(), args), "}"), new Telemetry$sendTelemetryEvent$1(error, success));
	}
	
	public final void addOnTelemetryEventEventsCallback(Function1 callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		onTelemetryEventCallback = callback;
		jniStartOnTelemetryEventEvents("{}");
	}
	
	public final void removeOnTelemetryEventEventsCallback() {
		jniStopOnTelemetryEventEvents("{}");
		onTelemetryEventCallback = null;
	}
	
	public final void unregisterEventHandler() {
		jniUnregisterEventHandler();
	}
	
	private native void jniRegisterEventHandler(EventCallback handler);
	private native void jniUnregisterEventHandler();
	private native void jniStartOnTelemetryEventEvents(String args);
	private native void jniStopOnTelemetryEventEvents(String args);
	private native void jniSendTelemetryEvent(String args, MessagingApiCallback jniCallback);
}
