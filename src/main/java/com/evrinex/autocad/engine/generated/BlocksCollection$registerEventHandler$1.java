/*
 * Receives native events for the blocks collection and forwards Changed events to the function
 * stored in BlocksCollection.changedCallback. The args text is decoded as a map from string keys
 * to BlocksCollectionChangedEventArgs, and the entry under "obj" is passed on.
 */
package com.evrinex.autocad.engine.generated;

import collections.JsonElements;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

public final class BlocksCollection$registerEventHandler$1 implements EventCallback {
    @Override // com.evrinex.autocad.engine.EventCallback
    public void onEvent(String name, String args) {
        // Null-checks both arguments and tests whether the event is "Changed"
        if (!StringUtils.checkedEquals(name, "name", args, "args", "Changed")) {
            // Any other event name is rejected with an exception whose message includes that name.
            throw new IllegalArgumentException("BlocksCollection unhandled event - ".concat(name));
        }
        Map map = (Map) NativeHelpersKt.getJson().decodeString(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BlocksCollectionChangedEventArgs.Companion.serializer()));
        Function1 function1 = BlocksCollection.changedCallback;
        // changedCallback is read when each event arrives, so after removeChangedEventsCallback
        // clears it, events are still decoded but then dropped.
        if (function1 != null) {
            function1.invoke(JsonElements.getValue(map, "obj"));
        }
    }
}
