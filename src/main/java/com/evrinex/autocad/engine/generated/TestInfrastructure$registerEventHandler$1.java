/*
 * Dispatches native events for TestInfrastructure. A TimerFired or MsgPosted event has its payload
 * decoded into a map of the matching event-args type, and the "obj" entry goes to the
 * corresponding static listener when one is set. An event that passes neither check throws
 * IllegalArgumentException.
 */
package com.evrinex.autocad.engine.generated;

import collections.JsonElements;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.StringSerializer;

public final class TestInfrastructure$registerEventHandler$1 implements EventCallback {
	public void onEvent(String name, String args) {
		// TimerFired is tested through matchesEvent with both strings, while MsgPosted below is
		// compared by plain string equality on the name.
		if(StringUtils.matchesEvent(name, "name", args, "args", "TimerFired")) {
			Map map = (Map) NativeHelpersKt.getJson().decodeString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, TimerFiredEventArgs.Companion.serializer()));
			Function1 callback = TestInfrastructure.timerFiredCallback;
			if(callback != null) {
				Object value = JsonElements.get(map, "obj");
				
				callback.invoke(value);
			}
		} else {
			if(!name.equals("MsgPosted")) {
				throw new IllegalArgumentException(("TestInfrastructure unhandled event - ".concat(name)));
			}
			Map map = (Map) NativeHelpersKt.getJson().decodeString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, MsgPostedEventArgs.Companion.serializer()));
			Function1 callback = TestInfrastructure.msgPostedCallback;
			if(callback != null) {
				Object value = JsonElements.get(map, "obj");
				
				callback.invoke(value);
			}
		}
	}
}
