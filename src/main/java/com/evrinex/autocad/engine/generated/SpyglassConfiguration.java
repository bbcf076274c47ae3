/*
 * Sends spyglass settings (line weight, offset and size) to native code over JNI. Each setter
 * writes its int arguments into a small JSON object and passes it, with a MessagingApiCallback, to
 * its own native method. The reply goes to success, or to error with the status and result of the
 * FabricError decoded from the error payload. The class keeps no fields between calls.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import strings.StringUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringBuilders;

import kotlinx.serialization.internal.IntSerializer;

import jsonformat.JsonCodec;

@Keep
public final class SpyglassConfiguration {
    public static final SpyglassConfiguration INSTANCE = new SpyglassConfiguration();

    private SpyglassConfiguration() {
    }

    private final native void jniSetLineWeight(String jsonArgs, MessagingApiCallback cb);

    private final native void jniSetOffset(String jsonArgs, MessagingApiCallback cb);

    private final native void jniSetSize(String jsonArgs, MessagingApiCallback cb);

    public final void setLineWeight(final int lineWeight, final Function0 success, final Function2 error) {
        // The int is encoded with IntSerializer and placed as the value of a lineWeight key in a
        // JSON object.
        String message = StringBuilders.concat("{\"lineWeight\":", StringUtils.json("success", "error", success, error).encode(IntSerializer.INSTANCE, lineWeight), "}");
        jniSetLineWeight(message, new MessagingApiCallback() {

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // Parses the error payload as a FabricError; its status and result become the two
                // arguments of error.
                FabricError e = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // Only completion is reported; the reply content is not read.
                success.invoke();
            }
        });
    }

    public final void setOffset(final int xOffset, final int yOffset, final Function0 success, final Function2 error) {
        // The codec from StringUtils.json encodes xOffset, and the shared NativeHelpersKt JSON
        // instance encodes yOffset. Both values go into one object under the keys xOffset and
        // yOffset.
        JsonCodec json = StringUtils.json("success", "error", success, error);
        IntSerializer serializer = IntSerializer.INSTANCE;
        String message = StringUtils.concat("{\"xOffset\":", json.encode(serializer, xOffset), ", \"yOffset\":", NativeHelpersKt.getJson().encode(serializer, yOffset), "}");
        jniSetOffset(message, new MessagingApiCallback() {

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError e = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }
        });
    }

    public final void setSize(final int size, final Function0 success, final Function2 error) {
        // Follows the same pattern as setLineWeight, with a single size key.
        String message = StringBuilders.concat("{\"size\":", StringUtils.json("success", "error", success, error).encode(IntSerializer.INSTANCE, size), "}");
        jniSetSize(message, new MessagingApiCallback() {

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError e = (FabricError) NativeHelpersKt.getJson().decode(args, FabricError.Companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                success.invoke();
            }
        });
    }
}
