/*
 * Dispatches the events BlockReplacement subscribes to. CandidatesReady args decode as a map of
 * candidate types, and ThumbnailsReady args as a map of candidate lists. The "obj" entry goes to
 * the callback BlockReplacement stores when the event arrives.
 */
package com.evrinex.autocad.engine.generated;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import strings.StringUtils;

import maps.JsonElements;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.StringSerializer;

public final class BlockReplacement$registerEventHandler$1 implements EventCallback {
    @Override
    public void onEvent(String name, String args) {
        // Validates both arguments and tells whether this is the candidates event.
        if (StringUtils.matchesEvent(name, "name", args, "args", "CandidatesReady")) {
            Map map = (Map) NativeHelpersKt.getJson()
                    .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, BlockReplacementCandidateTypeSerializer.INSTANCE));
            // Read at event time, so the most recently stored callback is the one invoked. If it
            // is null, the payload is dropped.
            Function1 callback = BlockReplacement.candidatesReadyCallback;
            if (callback != null) {
                callback.invoke(JsonElements.getValue(map, "obj"));
                return;
            }
        } else {
            // Any name other than the two handled ones ends here with IllegalArgumentException.
            if (!name.equals("ThumbnailsReady")) {
                throw new IllegalArgumentException("BlockReplacement unhandled event - ".concat(name));
            }
            Map map = (Map) NativeHelpersKt.getJson()
                    .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE,
                            BuiltinSerializersKt.ListSerializer(BlockReplacementCandidate.Companion.serializer())));
            // With no stored callback, the decoded thumbnail list is dropped.
            Function1 callback = BlockReplacement.thumbnailsReadyCallback;
            if (callback != null) {
                callback.invoke(JsonElements.getValue(map, "obj"));
            }
        }
    }
}
