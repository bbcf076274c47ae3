/*
 * Exposes a native block conversion engine as a singleton. Each call sends a small JSON string to
 * a native method. Request methods wrap the caller's success and error lambdas in the matching
 * adapter class, which decodes the native reply. Event subscriptions store a lambda in a static
 * field and then tell native code to start emitting. registerEventHandler installs the dispatcher
 * that reads those fields when events arrive.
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
public final class BlockConvert {

    public static final BlockConvert INSTANCE = new BlockConvert();
    /**
     * Package-private so the event dispatcher can read them. A null field means events of that
     * kind are decoded but dropped.
     */
    static Function1 candidatesReadyCallback;
    static Function1 searchResultReadyCallback;
    static Function1 thumbnailsReadyCallback;

    private BlockConvert() {
    }

    public final void addCandidatesReadyEventsCallback(Function1 function1) {
        // The callback is stored before native events start, so an event emitted right away
        // already finds it.
        candidatesReadyCallback = function1;
        jniStartCandidatesReadyEvents("{}");
    }

    public final void removeCandidatesReadyEventsCallback() {
        // Native events are stopped before the field is cleared, the reverse of the add order.
        jniStopCandidatesReadyEvents("{}");
        candidatesReadyCallback = null;
    }

    public final void registerEventHandler() {
        // A new dispatcher is created on each call. It keeps no state of its own and reads this
        // class's static fields.
        jniRegisterEventHandler(new BlockConvert$registerEventHandler$1());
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
        thumbnailsReadyCallback = null;
    }

    public final void addSearchResultReadyEventsCallback(Function1 function1) {
        searchResultReadyCallback = function1;
        jniStartSearchResultReadyEvents("{}");
    }

    public final void removeSearchResultReadyEventsCallback() {
        jniStopSearchResultReadyEvents("{}");
        searchResultReadyCallback = null;
    }

    public final void currentParameters(Function1 function1, Function2 errorCallback) {
        // The adapter takes the error lambda first, while this method takes the success lambda
        // first.
        jniCurrentParameters("{}", new BlockConvert$currentParameters$1(errorCallback, function1));
    }

    public final void candidates(BlockReplacementCandidateType blockReplacementCandidateType, Function1 function1, Function2 errorCallback) {
        // The argument JSON is assembled by hand, with the encoded type spliced in as the value of
        // "type". If the type encodes as 3, the native side receives {"type":3}.
        jniCandidates("{\"type\":" + StringUtils.argumentEncoder("success", "error", function1, errorCallback).encodeToString(BlockReplacementCandidateTypeSerializer.INSTANCE, blockReplacementCandidateType) + "}", new BlockConvert$candidates$1(errorCallback, function1));
    }

    public final void result(BlockConvertResponse blockConvertResponse, Function0 function0, Function2 errorCallback) {
        // Same pattern with the response object under "res". The success side is a Function0, so
        // the caller receives no value.
        jniResult("{\"res\":" + StringUtils.resultEncoder("success", "error", function0, errorCallback).encodeToString(BlockConvertResponse.Companion.serializer(), blockConvertResponse) + "}", new BlockConvert$result$1(errorCallback, function0));
    }

    public final void displaySuggestedBlocks(Function1 function1, Function2 errorCallback) {
        // JNI binds by method name, so this spelling with a lower-case d must match the native
        // symbol exactly.
        jnidisplaySuggestedBlocks("{}", new BlockConvert$displaySuggestedBlocks$1(errorCallback, function1));
    }

    /**
     * These natives are bound through JNI, so their names and signatures must stay in step with
     * the native library.
     */
    private final native void jniCandidates(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniCurrentParameters(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniResult(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniStartCandidatesReadyEvents(String str);

    private final native void jniStartSearchResultReadyEvents(String str);

    private final native void jniStartThumbnailsReadyEvents(String str);

    private final native void jniStopCandidatesReadyEvents(String str);

    private final native void jniStopSearchResultReadyEvents(String str);

    private final native void jniStopThumbnailsReadyEvents(String str);

    private final native void jniUnregisterEventHandler();

    private final native void jnidisplaySuggestedBlocks(String str, MessagingApiCallback messagingApiCallback);
}
