/*
 * Exposes test-support queries and commands as asynchronous native calls. Each method sends a JSON
 * argument string to a native function together with a completion object, which decodes the reply
 * and calls success or error. The MsgPosted and TimerFired event streams each keep one listener in
 * a static field, read by the handler object given to jniRegisterEventHandler. Add methods store
 * the listener before starting native events, and remove methods stop the events before clearing
 * the field.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

@Keep
public final class TestInfrastructure {
	public static final TestInfrastructure INSTANCE = new TestInfrastructure();
	
	private TestInfrastructure() {}
	
	/**
	 * Set by addMsgPostedEventsCallback and cleared by removeMsgPostedEventsCallback; only one
	 * listener is kept, so a later add replaces the earlier one.
	 */
	static Function1 msgPostedCallback;
	/**
	 * Follows the same one-listener rule for TimerFired events, and is read by the event handler
	 * on each TimerFired delivery.
	 */
	static Function1 timerFiredCallback;
	
	/**
	 * Queries without input send the empty JSON object "{}". The completion object decodes the
	 * "result" member as a Long for success.
	 */
	public final void getDeviceDependentView(Function1 success, Function2 error) {
		Intrinsics.checkNotNullParameter(success, "success");
		Intrinsics.checkNotNullParameter(error, "error");
		jniGetDeviceDependentView("{}", new TestInfrastructure$getDeviceDependentView$1(error, success));
	}
	
	public final void getAllXrefs(Function1 success, Function2 error) {
		Intrinsics.checkNotNullParameter(success, "success");
		Intrinsics.checkNotNullParameter(error, "error");
		jnigetAllXrefs("{}", new TestInfrastructure$getAllXrefs$1(error, success));
	}
	
	/**
	 * success receives a Boolean decoded from "result". A null success or error fails the
	 * Intrinsics checks before anything reaches native code.
	 */
	public final void didDrawAllOleObjectsOnCanvas(Function1 success, Function2 error) {
		Intrinsics.checkNotNullParameter(success, "success");
		Intrinsics.checkNotNullParameter(error, "error");
		jniDidDrawAllOleObjectsOnCanvas("{}", new TestInfrastructure$didDrawAllOleObjectsOnCanvas$1(error, success));
	}
	
	public final void isActiveDocument(Function1 success, Function2 error) {
		Intrinsics.checkNotNullParameter(success, "success");
		Intrinsics.checkNotNullParameter(error, "error");
		jniIsActiveDocument("{}", new TestInfrastructure$isActiveDocument$1(error, success));
	}
	
	/**
	 * Commands with no reply value take a no-argument success function, and their completion
	 * object ignores the payload native code sends on success.
	 */
	public final void startLongModalOpeartion(Function0 success, Function2 error) {
		Intrinsics.checkNotNullParameter(success, "success");
		Intrinsics.checkNotNullParameter(error, "error");
		jnistartLongModalOpeartion("{}", new TestInfrastructure$startLongModalOpeartion$1(error, success));
	}
	
	public final void endProgress(Function0 success, Function2 error) {
		Intrinsics.checkNotNullParameter(success, "success");
		Intrinsics.checkNotNullParameter(error, "error");
		jniendProgress("{}", new TestInfrastructure$endProgress$1(error, success));
	}
	
	public final void endLongModalOpeartion(Function0 success, Function2 error) {
		Intrinsics.checkNotNullParameter(success, "success");
		Intrinsics.checkNotNullParameter(error, "error");
		jniendLongModalOpeartion("{}", new TestInfrastructure$endLongModalOpeartion$1(error, success));
	}
	
	/**
	 * The body has the shape {"filepath":…, "status":…}, with filepath encoded through
	 * StringSerializer and status through BooleanSerializer.
	 */
	public final void completeDownload(String filepath, boolean status, Function0 success, Function2 error) {
		Intrinsics.checkNotNullParameter(filepath, "filepath");
		jniCompleteDownload(StringUtils.concat("{\"filepath\":", StringUtils.createCallbackArgs("success", "error", success, error).encode(StringSerializer.INSTANCE, filepath), ", \"status\":", NativeHelpersKt.getJson().encode(BooleanSerializer.INSTANCE, status), "}"), new TestInfrastructure$completeDownload$1(error, success));
	}
	
	public final void addMsgPostedEventsCallback(Function1 callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		// The listener is stored before events start, so an event delivered right after the start
		// call finds it instead of being skipped by the handler's null check.
		msgPostedCallback = callback;
		jniStartMsgPostedEvents("{}");
	}
	
	public final void removeMsgPostedEventsCallback() {
		// Events are stopped before the field is cleared, which is the reverse of the add order.
		jniStopMsgPostedEvents("{}");
		msgPostedCallback = null;
	}
	
	public final void addTimerFiredEventsCallback(Function1 callback) {
		Intrinsics.checkNotNullParameter(callback, "callback");
		timerFiredCallback = callback;
		jniStartTimerFiredEvents("{}");
	}
	
	public final void removeTimerFiredEventsCallback() {
		jniStopTimerFiredEvents("{}");
		timerFiredCallback = null;
	}
	
	/**
	 * The handler object created here is what reads msgPostedCallback and timerFiredCallback when
	 * native events arrive.
	 */
	public final void registerEventHandler() {
		jniRegisterEventHandler(new TestInfrastructure$registerEventHandler$1());
	}
	
	public final void unregisterEventHandler() {
		jniUnregisterEventHandler();
	}
	
	private native void jniRegisterEventHandler(EventCallback handler);
	private native void jniUnregisterEventHandler();
	private native void jniStartMsgPostedEvents(String args);
	private native void jniStopMsgPostedEvents(String args);
	private native void jniStartTimerFiredEvents(String args);
	private native void jniStopTimerFiredEvents(String args);
	private native void jniIsActiveDocument(String args, MessagingApiCallback jniCallback);
	private native void jnistartLongModalOpeartion(String args, MessagingApiCallback jniCallback);
	private native void jniendProgress(String args, MessagingApiCallback jniCallback);
	private native void jniendLongModalOpeartion(String args, MessagingApiCallback jniCallback);
	private native void jniDidDrawAllOleObjectsOnCanvas(String args, MessagingApiCallback jniCallback);
	private native void jnigetAllXrefs(String args, MessagingApiCallback jniCallback);
	private native void jniGetDeviceDependentView(String args, MessagingApiCallback jniCallback);
	private native void jniCompleteDownload(String args, MessagingApiCallback jniCallback);
}
