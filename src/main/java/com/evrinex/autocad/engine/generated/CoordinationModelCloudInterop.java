package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import bo.c0_2;

/**
 * Provides access to various apis to perform operations from coordination model cloud 
 * service
 * 
 */
@Keep
public final class CoordinationModelCloudInterop {
    /**
     * The single shared instance. The private constructor keeps all calls on this receiver.
     */
    public static final CoordinationModelCloudInterop INSTANCE = new CoordinationModelCloudInterop();

    private CoordinationModelCloudInterop() {}

    /**
     * Resolve a CoordinationModelManifest from SVF2 model urn.  
     * @param accProjectId- The ACC project id the urn belongs to.
     * @param lineageUrn- The URN of the lineage.
     * @param region- The region the account is associated with.
     * @param getCallback- Returns the resolved manifest.
     * @param error- An error handler that will be called in case the resolving fails.
     */
    public final void resolveSvf2Manifest(String accProjectId, String lineageUrn, String region, Function1 getCallback, final Function2 error) {
        // All three arguments must be non-null. They are checked before any encoding starts.
        Intrinsics.checkNotNullParameter(accProjectId, "accProjectId");
        Intrinsics.checkNotNullParameter(lineageUrn, "lineageUrn");
        Intrinsics.checkNotNullParameter(region, "region");
        // Each argument is encoded as its own JSON string, so quotes in an id cannot break the
        // object. For example, the result looks like {"accProjectId":"p1", "lineageUrn":"u1",
        // "region":"r1"}.
        String args_accProjectId = com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, accProjectId);
        String args_lineageUrn = com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, lineageUrn);
        String args_region = com.evrinex.autocad.engine.NativeHelpersKt.getJson().encodeToString(StringSerializer.INSTANCE, region);
        String jsonParams = "{\"accProjectId\":" + args_accProjectId + ", \"lineageUrn\":" + args_lineageUrn + ", \"region\":" + args_region + "}";

        jniResolveSvf2Manifest(jsonParams, new MessagingApiCallback() {
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject root = (JsonObject) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, JsonObject.Companion.serializer());
                JsonElement result = (JsonElement) c0_2.B(root, "result");
                // The "result" part of the reply is decoded as a CoordinationModelManifest. A
                // mismatch throws here instead of reaching error.
                getCallback.invoke(com.evrinex.autocad.engine.NativeHelpersKt.getJson().decodeFromJsonElement(CoordinationModelManifest.Companion.serializer(), result));
            }

            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError itemData = (FabricError) com.evrinex.autocad.engine.NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                // Failures are passed to error as the FabricError's status and result.
                error.invoke(itemData.getStatus(), itemData.getResult());
            }
        });
    }

    private native void jniResolveSvf2Manifest(String arguments, MessagingApiCallback callback);
}
