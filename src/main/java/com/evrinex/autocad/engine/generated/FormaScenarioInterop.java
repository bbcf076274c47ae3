/*
 * Wraps two native lookups that take string identifiers and answer asynchronously.
 * fetchDerivativeUrn sends a project id and a lineage URN and receives one string. resolveOtgPath
 * sends a derivative URN and receives a list of strings. Each method encodes its arguments into a
 * JSON object and calls the native method with a callback. That callback routes an error reply to
 * error as status and result, or decodes the reply's "result" member for success.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import codec.JsonCodec;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import maps.JsonElements;
import kotlinx.serialization.internal.StringSerializer;
import strings.StringUtils;
import strings.StringBuilders;

@Keep
public final class FormaScenarioInterop {
    public static final FormaScenarioInterop INSTANCE = new FormaScenarioInterop();

    private FormaScenarioInterop() {
    }

    private final native void jniFetchDerivativeUrn(String argsJson, MessagingApiCallback messagingApiCallback);

    private final native void jniResolveOtgPath(String argsJson, MessagingApiCallback messagingApiCallback);

    public final void fetchDerivativeUrn(String accProjectId, String lineageUrn, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(accProjectId, "accProjectId");
        Intrinsics.checkNotNullParameter(lineageUrn, "lineageUrn");
        // The codec returned by jsonCallbacks encodes only the first field, while the second field
        // uses the shared JSON instance; both use the same string serializer.
        JsonCodec json = StringUtils.jsonCallbacks("success", "error", success, error);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The request is built as an object with accProjectId and lineageUrn keys, each value
        // encoded as a JSON string.
        jniFetchDerivativeUrn(StringUtils.concat("{\"accProjectId\":", json.encodeToString(stringSerializer, accProjectId), ", \"lineageUrn\":", NativeHelpersKt.getJson().encodeToString(stringSerializer, lineageUrn), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonElement jsonElement = (JsonElement) JsonElements.get((JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer()), "result");
                // The "result" member is decoded as a single string and handed to success.
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(StringSerializer.INSTANCE, jsonElement));
            }
        });
    }

    public final void resolveOtgPath(String derivativeUrn, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(derivativeUrn, "derivativeUrn");
        // The request has a single derivativeUrn field, encoded with the string serializer.
        jniResolveOtgPath(StringBuilders.concat("{\"derivativeUrn\":", StringUtils.jsonCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, derivativeUrn), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonElement jsonElement = (JsonElement) JsonElements.get((JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer()), "result");
                // The "result" member is decoded as a list of strings, so an empty JSON array
                // reaches success as an empty list.
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), jsonElement));
            }
        });
    }
}
