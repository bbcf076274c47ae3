/*
 * Bridges native DynamicLinker events to Kotlin function callbacks held in three static fields,
 * one each for Begin, End and Failed. Each add method stores its callback and then asks native
 * code to start that event stream. Each remove method asks native code to stop the stream but
 * leaves the field set. registerEventHandler installs one EventCallback that routes events by name
 * to the stored callbacks. startObserving and stopObserving send native requests and report back
 * through MessagingApiCallback, turning error replies into a FabricError.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Keep
public final class DynamicLinker {
	/**
	 * Read by the handler at dispatch time; while this is null, Begin events are decoded and then
	 * dropped.
	 */
	static Function1 beginCallback;
	static Function0 endCallback;
	static Function0 failedCallback;
	public static final DynamicLinker INSTANCE = new DynamicLinker();

	private DynamicLinker() {
	}

	/**
	 * The callback is stored before the native start, so Begin events sent once the stream is
	 * running already find it; a second call replaces the earlier callback.
	 */
	public final void addBeginEventsCallback(Function1 callback) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
		beginCallback = callback;
		// Passes an empty JSON object as the request arguments, as every native call here that
		// takes a string does.
		jniStartBeginEvents("{}");
	}

	public final void addEndEventsCallback(Function0 callback) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
		endCallback = callback;
		jniStartEndEvents("{}");
	}

	public final void addFailedEventsCallback(Function0 callback) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
		failedCallback = callback;
		jniStartFailedEvents("{}");
	}

	public final void registerEventHandler() {
		jniRegisterEventHandler(new EventCallback() {
			@Override
			public void onEvent(String name, String args) {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
				String str;
				// Each hash case is followed by an equals check on the name, so only the exact
				// strings Begin, End and Failed reach a callback; every other name falls through
				// to the throw.
				switch ((str = name).hashCode()) {
					case 64063625:
						if (str.equals("Begin")) {
							// The args go through a String-to-DynamicLinkerBeginEventArgs map
							// serializer before the callback is checked, so decoding runs even
							// when no Begin callback is set.
							Map map = (Map) NativeHelpersKt.getJson().b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, DynamicLinkerBeginEventArgs.Companion.serializer()));
							Function1 function1 = DynamicLinker.beginCallback;
							if (function1 != null) {
								function1.invoke(bo.c0_2.B(map, "obj"));
								return;
							}
							return;
						}
						break;
					case 69819:
						if (str.equals("End")) {
							Function0 endFunction = DynamicLinker.endCallback;
							if (endFunction != null) {
								endFunction.invoke();
								return;
							}
							return;
						}
						break;
					case 2096857181:
						if (str.equals("Failed")) {
							Function0 failedFunction = DynamicLinker.failedCallback;
							if (failedFunction != null) {
								failedFunction.invoke();
								return;
							}
							return;
						}
						break;
				}
				throw new IllegalArgumentException("DynamicLinker unhandled event - " + name);
			}
		});
	}

	/**
	 * Only stops the native stream; beginCallback keeps its old value until the next add call
	 * replaces it.
	 */
	public final void removeBeginEventsCallback() {
		jniStopBeginEvents("{}");
	}

	public final void removeEndEventsCallback() {
		jniStopEndEvents("{}");
	}

	public final void removeFailedEventsCallback() {
		jniStopFailedEvents("{}");
	}

	/**
	 * On success the native reply is ignored; on error the reply is decoded as a FabricError, and
	 * its status and result are passed to error as two arguments.
	 */
	public final void startObserving(Function0 success, Function2 error) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(success, "success");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
		jniStartObserving("{}", new MessagingApiCallback() {
			@Override
			public void onError(String args) {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
				FabricError e = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
				error.invoke(e.getStatus(), e.getResult());
			}

			@Override
			public void onSuccess(String args) {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
				success.invoke();
			}
		});
	}

	public final void stopObserving(Function0 success, Function2 error) {
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(success, "success");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
		jniStopObserving("{}", new MessagingApiCallback() {
			@Override
			public void onError(String args) {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
				FabricError e = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
				error.invoke(e.getStatus(), e.getResult());
			}

			@Override
			public void onSuccess(String args) {
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
				success.invoke();
			}
		});
	}

	/**
	 * Detaches only the native handler; the stored callbacks stay set.
	 */
	public final void unregisterEventHandler() {
		jniUnregisterEventHandler();
	}

	private native void jniRegisterEventHandler(EventCallback p0);

	private native void jniStartBeginEvents(String p0);

	private native void jniStartEndEvents(String p0);

	private native void jniStartFailedEvents(String p0);

	private native void jniStartObserving(String p0, MessagingApiCallback p1);

	private native void jniStopBeginEvents(String p0);

	private native void jniStopEndEvents(String p0);

	private native void jniStopFailedEvents(String p0);

	private native void jniStopObserving(String p0, MessagingApiCallback p1);

	private native void jniUnregisterEventHandler();
}
