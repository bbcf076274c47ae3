/*
 * Routes named events from native code to whichever callback BlockConvert currently holds for that
 * event. Each case decodes args as a map from strings to that event's payload: an Int for
 * SearchResultReady, a list of BlockReplacementCandidate for ThumbnailsReady, and a candidate type
 * for CandidatesReady. The "obj" entry is then passed on. Because the static fields are read when
 * each event arrives, callbacks swapped by BlockConvert's add and remove methods take effect
 * without registering this handler again.
 */
package com.evrinex.autocad.engine.generated;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import maps.JsonElements;

import com.evrinex.autocad.engine.EventCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;

public final class BlockConvert$registerEventHandler$1 implements EventCallback {
    @Override
    public void onEvent(String name, String args) {
        // A Java string switch compares with equals, and a null name throws NullPointerException
        // here.
        switch (name) {
            case "SearchResultReady": {
                Map map = (Map) NativeHelpersKt.getJson()
                        .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE));
                // Read at event time, so the most recently stored callback is the one invoked.
                Function1 callback = BlockConvert.searchResultReadyCallback;
                if (callback != null) {
                    callback.invoke(JsonElements.getValue(map, "obj"));
                    return;
                }
                // With no callback stored, the decoded payload is simply dropped.
                return;
            }
            case "ThumbnailsReady": {
                Map map = (Map) NativeHelpersKt.getJson()
                        .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE,
                                BuiltinSerializersKt.ListSerializer(BlockReplacementCandidate.Companion.serializer())));
                Function1 callback = BlockConvert.thumbnailsReadyCallback;
                if (callback != null) {
                    callback.invoke(JsonElements.getValue(map, "obj"));
                    return;
                }
                return;
            }
            case "CandidatesReady": {
                Map map = (Map) NativeHelpersKt.getJson()
                        .b(args, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE,
                                BlockReplacementCandidateTypeSerializer.INSTANCE));
                Function1 callback = BlockConvert.candidatesReadyCallback;
                if (callback != null) {
                    callback.invoke(JsonElements.getValue(map, "obj"));
                }
                return;
            }
            default:
                break;
        }
        // Only an unrecognised name reaches this line, because each handled case returns first.
        throw new IllegalArgumentException("BlockConvert unhandled event - ".concat(name));
    }
}
