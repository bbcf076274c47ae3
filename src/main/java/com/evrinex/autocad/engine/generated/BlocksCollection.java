/*
 * Singleton bridge from Kotlin callers to native block-collection calls. Each request method
 * encodes its argument into a small JSON object string, wraps the success and error functions in a
 * MessagingApiCallback adapter, and passes both to a private native method, so results come back
 * through the adapter, not as a return value. Change events take a separate path:
 * registerEventHandler installs the event adapter, while addChangedEventsCallback and
 * removeChangedEventsCallback set the shared static changedCallback and start or stop native
 * Changed events.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.MessagingApiCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

import strings.StringUtils;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;

@Keep
public final class BlocksCollection {
    /**
     * Package-private so the event adapter can read it. It holds at most one Changed listener, and
     * a later addChangedEventsCallback replaces the earlier one.
     */
    static Function1 changedCallback;
    public static final BlocksCollection INSTANCE = new BlocksCollection();

    private BlocksCollection() {
    }

    public final void addChangedEventsCallback(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        changedCallback = callback;
        // The callback is stored before events are started, so a Changed event fired as soon as
        // the native side starts already has a listener to reach.
        jniStartChangedEvents("{}");
    }

    public final void generatePreviewById(long blockId, Function1 success, Function2 error) {
        // For blockId 42 this builds {"blockId":42}; checkedJson receives both callbacks with
        // their parameter names before its Json encoder is used.
        String args = StringBuilders.concat("{\"blockId\":", StringUtils.checkedJson("success", "error", success, error).encodeToString(LongSerializer.INSTANCE, blockId), "}");
        // The adapter takes error first and success second, the reverse of this method's parameter
        // order.
        BlocksCollection$generatePreviewById$1 callback = new BlocksCollection$generatePreviewById$1(error, success);
        jniGeneratePreviewById(args, callback);
    }

    public final void generatePreviewByName(String blockName, Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(blockName, "blockName");
        // The name is JSON-encoded as a quoted string, so quotes and backslashes are escaped;
        // "Door" gives {"blockName":"Door"}.
        String args = StringBuilders.concat("{\"blockName\":", StringUtils.checkedJson("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, blockName), "}");
        BlocksCollection$generatePreviewByName$1 callback = new BlocksCollection$generatePreviewByName$1(error, success);
        jniGeneratePreviewByName(args, callback);
    }

    public final void getBlocks(Function1 success, Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");
        // The request takes no arguments, so an empty JSON object is sent.
        jniGetBlocks("{}", new BlocksCollection$getBlocks$1(error, success));
    }

    public final void getBlocksWithExclusion(int flags, Function1 success, Function2 error) {
        // flags is sent as a plain JSON integer, e.g. 3 gives {"flags":3}.
        String args = StringBuilders.concat("{\"flags\":", StringUtils.checkedJson("success", "error", success, error).encodeToString(IntSerializer.INSTANCE, flags), "}");
        BlocksCollection$getBlocksWithExclusion$1 callback = new BlocksCollection$getBlocksWithExclusion$1(error, success);
        jniGetBlocksWithExclusion(args, callback);
    }

    private final native void jniGeneratePreviewById(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniGeneratePreviewByName(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniGetBlocks(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniGetBlocksWithExclusion(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniRegisterEventHandler(EventCallback eventCallback);

    private final native void jniStartChangedEvents(String str);

    private final native void jniStopChangedEvents(String str);

    private final native void jniUnregisterEventHandler();

    /**
     * Each call builds a new adapter and hands it to the native side. That adapter is what invokes
     * changedCallback, so this call is needed in addition to addChangedEventsCallback.
     */
    public final void registerEventHandler() {
        BlocksCollection$registerEventHandler$1 callback = new BlocksCollection$registerEventHandler$1();
        jniRegisterEventHandler(callback);
    }

    /**
     * Stops native Changed events and clears changedCallback until the next
     * addChangedEventsCallback sets it.
     */
    public final void removeChangedEventsCallback() {
        jniStopChangedEvents("{}");
        changedCallback = null;
    }

    /**
     * Releases the native event handler but leaves changedCallback as it is; call
     * removeChangedEventsCallback as well to clear it.
     */
    public final void unregisterEventHandler() {
        jniUnregisterEventHandler();
    }
}
