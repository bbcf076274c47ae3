/*
 * Asks the native side for filter initialization data for one entity and delivers the answer
 * asynchronously. The entity handle is wrapped into a one-field JSON argument object and passed
 * with a callback object. The callback either unpacks an error record into the two-argument error
 * function, or takes the reply's "result" member and decodes it as FccFilterInitData for success.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import maps.JsonElements;
import kotlinx.serialization.internal.StringSerializer;
import strings.StringUtils;
import strings.StringBuilders;

@Keep
public final class FccFilter {
    public static final FccFilter INSTANCE = new FccFilter();

    private FccFilter() {
    }

    private final native void jniGetFilterInitData(String argsJson, MessagingApiCallback messagingApiCallback);

    public final void getFilterInitData(String entityHandle, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(entityHandle, "entityHandle");
        // The request text is the literal key, the handle encoded with the string serializer, and
        // a closing brace, so the handle travels as a string value.
        jniGetFilterInitData(StringBuilders.concat("{\"entityHandle\":", StringUtils.jsonCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, entityHandle), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                // The error record is split into its status and result, which become the two
                // arguments of error.
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // Only the "result" member of the reply object is kept and decoded; any other
                // members of the reply are ignored.
                JsonElement jsonElement = (JsonElement) JsonElements.get((JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer()), "result");
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(FccFilterInitData.Companion.serializer(), jsonElement));
            }
        });
    }
}
