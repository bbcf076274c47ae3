/*
 * Offers three asynchronous PDF queries backed by native calls: thumbnails for chosen pages,
 * per-page metadata, and whether a file is password protected. Each method encodes its arguments
 * into one JSON object string and hands it to a native method with a MessagingApiCallback. On
 * success, the reply's result member is decoded into the expected type before success is called.
 * Failures decode as FabricError and pass status and result to error.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import java.util.List;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.internal.Intrinsics;
import app.checks.StringConcat;

import strings.StringUtils;

import maps.JsonElements;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import strings.StringBuilders;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import format.JsonConfiguration;

@Keep
public final class PDFServices {
    public static final PDFServices INSTANCE = new PDFServices();

    private PDFServices() {
    }

    /**
     * pagesSet is encoded through ListSerializer, so order and any repeated page numbers are sent
     * unchanged. width and height are not range-checked here.
     */
    public final void generateThumbnails(String filePath, List<Integer> pagesSet, int width, int height, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(pagesSet, "pagesSet");
        // filePath is encoded as a JSON string, so quotes and backslashes in the path are escaped
        // rather than breaking the surrounding object.
        String filePathJson = StringUtils.callbackEncoder("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, filePath);
        JsonConfiguration json = NativeHelpersKt.getJson();
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        String pagesSetJson = json.encodeToString(BuiltinSerializersKt.ListSerializer(intSerializer), pagesSet);
        // One IntSerializer instance is reused for pagesSet elements, width and height, since all
        // are plain ints.
        String widthJson = NativeHelpersKt.getJson().encodeToString(intSerializer, width);
        String heightJson = NativeHelpersKt.getJson().encodeToString(intSerializer, height);
        // The members are assembled in the order filePath, pagesSet, width, height. With compact
        // encoding, /a.pdf, pages [0, 2], width 256 and height 128 give {"filePath":"/a.pdf",
        // "pagesSet":[0,2], "width":256, "height":128}.
        jniGenerateThumbnails(StringConcat.appendAll(StringBuilders.newBuilder("{\"filePath\":", filePathJson, ", \"pagesSet\":", pagesSetJson, ", \"width\":"), widthJson, ", \"height\":", heightJson, "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject json2 = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // The result member must be a JSON array of PDFPageThumbnail objects; a
                // differently shaped result makes decoding throw inside this callback.
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(PDFPageThumbnail.Companion.serializer()), (JsonElement) JsonElements.get(json2, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                // Error handling is the same in all three methods: the whole reply decodes as
                // FabricError, and its status and result go to error.
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }
        });
    }

    public final void getMetaData(String filePath, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // Only the path is sent, as {"filePath": ...} with the path encoded as a JSON string.
        jniGetMetaData(StringBuilders.concat("{\"filePath\":", StringUtils.callbackEncoder("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, filePath), "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // Metadata comes back as a list of PDFPageMetaData, one entry per element of the
                // result array.
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BuiltinSerializersKt.ListSerializer(PDFPageMetaData.Companion.serializer()), (JsonElement) JsonElements.get(json, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }
        });
    }

    public final void passwordProtected(String filePath, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // The request body has the same single-member shape as in getMetaData.
        jniPasswordProtected(StringBuilders.concat("{\"filePath\":", StringUtils.callbackEncoder("success", "error", success, error).encodeToString(StringSerializer.INSTANCE, filePath), "}"), new MessagingApiCallback() {
            @Override
            public void onSuccess(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                JsonObject json = (JsonObject) NativeHelpersKt.getJson().decodeFromString(args, JsonObject.Companion.serializer());
                // result is decoded as a JSON boolean, and that value is what success receives.
                success.invoke(NativeHelpersKt.getJson().decodeFromJsonElement(BooleanSerializer.INSTANCE, (JsonElement) JsonElements.get(json, "result")));
            }

            @Override
            public void onError(String args) {
                Intrinsics.checkNotNullParameter(args, "args");
                FabricError fabricError = (FabricError) NativeHelpersKt.getJson().decodeFromString(args, FabricError.Companion.serializer());
                error.invoke(fabricError.getStatus(), fabricError.getResult());
            }
        });
    }

    private final native void jniGenerateThumbnails(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniGetMetaData(String str, MessagingApiCallback messagingApiCallback);

    private final native void jniPasswordProtected(String str, MessagingApiCallback messagingApiCallback);
}
