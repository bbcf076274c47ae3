/*
 * Singleton front end for a native block replacement engine, built in the same shape as
 * BlockConvert but with only candidates and result requests and two event kinds. Request methods
 * pass a hand-built JSON argument and a reply adapter to a native method. Event subscriptions keep
 * a lambda in a static field and start the native stream. The dispatcher installed by
 * registerEventHandler reads those fields when events arrive.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;

import strings.StringUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Keep
public final class BlockReplacement {

    public static final BlockReplacement INSTANCE = new BlockReplacement();
    /**
     * Package-private so the event dispatcher can read them when events arrive.
     */
    static Function1 candidatesReadyCallback;
    static Function1 thumbnailsReadyCallback;

    private BlockReplacement() {
    }

    public final void addCandidatesReadyEventsCallback(Function1 function1) {
        // The callback is stored before native events start, so an event emitted right away
        // already finds it.
        candidatesReadyCallback = function1;
        jniStartCandidatesReadyEvents("{}");
    }

    public final void removeCandidatesReadyEventsCallback() {
        jniStopCandidatesReadyEvents("{}");
    }

    public final void registerEventHandler() {
        // Each call creates a new stateless dispatcher that reads this class's static fields.
        jniRegisterEventHandler(new BlockReplacement$registerEventHandler$1());
    }

    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }

    public final void addThumbnailsReadyEventsCallback(Function1 function1) {
        thumbnailsReadyCallback = function1;
        jniStartThumbnailsReadyEvents("{}");
    }

    public final void removeThumbnailsReadyEventsCallback() {
        jniStopThumbnailsReadyEvents("{}");
    }

    public final void candidates(BlockReplacementCandidateType blockReplacementCandidateType, Function1 function1, Function2 errorCallback) {
        // The encoded candidate type is spliced in as the value of "type". If it encodes as 3, the
        // native side receives {"type":3}. The adapter takes the error lambda first.
        jniCandidates("{\"type\":" + StringUtils.argumentEncoder("success", "error", function1, errorCallback).encodeToString(BlockReplacementCandidateTypeSerializer.INSTANCE, blockReplacementCandidateType) + "}", new BlockReplacement$candidates$1(errorCallback, function1));
    }

    public final void result(BlockReplacementResponse blockReplacementResponse, Function0 function0, Function2 errorCallback) {
        // The response is encoded under "res". Success is a Function0, so the caller receives no
        // value.
        jniResult("{\"res\":" + StringUtils.resultEncoder("success", "error", function0, errorCallback).encodeToString(BlockReplacementResponse.Companion.serializer(), blockReplacementResponse) + "}", new BlockReplacement$result$1(errorCallback, function0));
    }

    /**
     * These natives are bound through JNI by name, so names and signatures must stay in step with
     * the native library.
     */
    private final native void jniCandidates(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniResult(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniStartCandidatesReadyEvents(String str);

    private final native void jniStartThumbnailsReadyEvents(String str);

    private final native void jniStopCandidatesReadyEvents(String str);

    private final native void jniStopThumbnailsReadyEvents(String str);

    private final native void jniUnregisterEventHandler();
}
