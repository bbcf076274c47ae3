/*
 * Wraps one native call that fetches the available line weights for a chosen unit. getLineWeights
 * encodes the unit into a small JSON request and passes it to the native method along with a
 * callback object. That callback later turns the native reply into either an AllLineWeights value
 * for success or a status/result pair for error.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import collections.JsonElements;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import jsonformat.JsonFormat;

import strings.StringBuilders;

@Keep
public final class LineWeightsCollection {
    public static final LineWeightsCollection INSTANCE = new LineWeightsCollection();

    private LineWeightsCollection() {}

    /**
     * success receives the decoded AllLineWeights, and error receives the FabricError status and
     * result.
     */
    public final void getLineWeights(LineWeightUnits units, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(units, "units");
        // The request is {"units":<code>}; for example, Millimeters gives {"units":1}. The format
        // that encodes units comes from StringUtils.callbackArgs, which is also handed both
        // callbacks.
        jniGetLineWeights(StringBuilders.concat("{\"units\":", StringUtils.callbackArgs("success", "error", success, error).encodeToString(LineWeightUnitsSerializer.INSTANCE, units), "}"), new MessagingApiCallback() { // from class: com.evrinex.autocad.engine.generated.LineWeightsCollection.getLineWeights.1
            @Override // com.evrinex.autocad.engine.MessagingApiCallback
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonFormat json = NativeHelpersKt.getJson();
                // The error reply is parsed as a whole FabricError object, so its status and
                // result are read directly and not from a "result" wrapper.
                FabricError e2 = (FabricError) json.decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(e2.getStatus(), e2.getResult());
            }

            @Override // com.evrinex.autocad.engine.MessagingApiCallback
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The success reply is a JSON object. Only its "result" member is decoded; any
                // other members are ignored.
                JsonElement obj = (JsonElement) JsonElements.getMember((JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer()), "result");
                JsonFormat json = NativeHelpersKt.getJson();
                success.invoke(json.decodeFromJsonElement(AllLineWeights.Companion.serializer(), obj));
            }
        });
    }

    private final native void jniGetLineWeights(String request, MessagingApiCallback callback);
}
