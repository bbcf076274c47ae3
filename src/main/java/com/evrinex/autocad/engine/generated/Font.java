/*
 * Looks up a font's characteristics through native code. The font name goes out as a one-field
 * JSON object, and the reply comes back through a callback object. That callback either reports
 * status and result to the error function, or decodes the reply's "result" member as
 * FontCharacteristics and hands it to success.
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
public final class Font {
    public static final Font INSTANCE = new Font();

    private Font() {
    }

    private final native void jniGetCharacteristics(String argsJson, MessagingApiCallback messagingApiCallback);

    public final void getCharacteristics(String fontName, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(fontName, "fontName");
        // The request reads as the literal fontName key, the name encoded with the string
        // serializer, and a closing brace, so the name arrives as a string value.
        jniGetCharacteristics(StringBuilders.concat("{\"fontName\":", StringUtils.jsonCallbacks("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, fontName), "}"), new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                // Failures reach the caller as two values, the status and the result taken from
                // the decoded error record.
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }

            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                // The reply must decode as a JSON object; only its "result" member is used.
                JsonElement jsonElement = (JsonElement) JsonElements.get((JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer()), "result");
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(FontCharacteristics.Companion.serializer(), jsonElement));
            }
        });
    }
}
