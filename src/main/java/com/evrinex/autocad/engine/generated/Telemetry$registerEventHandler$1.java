/*
 * Receives native events for Telemetry, decodes each OnTelemetryEvent payload and forwards it to
 * the listener that Telemetry currently stores, if there is one. An event that fails the
 * matchesEvent check for OnTelemetryEvent throws IllegalArgumentException with the event name
 * appended.
 */
package com.evrinex.autocad.engine.generated;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

import collections.JsonElements;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.StringSerializer;

public final class Telemetry$registerEventHandler$1 implements EventCallback {
	public void onEvent(String name, String args) {
		if(StringUtils.matchesEvent(name, "name", args, "args", "OnTelemetryEvent") == false) {
			throw new IllegalArgumentException(("Telemetry unhandled event - ".concat(name)));
		}
		// The payload decodes as a map from string keys to TelemetryEventArgs, and only the "obj"
		// entry is passed on.
		Map map = (Map) NativeHelpersKt.getJson().decodeString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, TelemetryEventArgs.Companion.serializer()));
		Function1 callback = Telemetry.onTelemetryEventCallback;
		if(callback != null) {
			Object value = JsonElements.get(map, "obj");
			
			callback.invoke(value);
		}
	}
}
