/*
 * Wraps DraftGeolocationHost's native entry points behind one shared instance and turns each
 * Kotlin call into a JSON argument string plus a MessagingApiCallback. Calls without parameters
 * send an empty object. Calls with parameters build the object by hand, appending each key and its
 * encoded value in a fixed order. On success a method either fires with no value, or unwraps the
 * "result" field of the reply object and decodes it as a boolean or a string; failures are decoded
 * as FabricError and reported through error as status and result. No state is kept between calls,
 * so they can be made in any order.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import collections.JsonElements;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

import json.JsonConfigurationBuilder;

import strings.StringUtils;

@Keep
public final class DraftGeolocationHost {
    /**
     * Sole instance; the private constructor means every caller shares it and the native methods
     * it binds.
     */
    public static final DraftGeolocationHost INSTANCE = new DraftGeolocationHost();


    private DraftGeolocationHost() {
    }

    private native void jniDlgInvokeCancel(String argsString, MessagingApiCallback callback);
    private native void jniDlgInvokeOk(String argsString, MessagingApiCallback callback);
    private native void jniForceUseMap(String argsString, MessagingApiCallback callback);
    private native void jniGetDefaultDatum(String argsString, MessagingApiCallback callback);
    private native void jniGetESRIAccessToken(String argsString, MessagingApiCallback callback);
    private native void jniIsCloudSupported(String argsString, MessagingApiCallback callback);
    private native void jniTransformCoordinates(String argsString, MessagingApiCallback callback);
    private native void jniValidateLatLong(String argsString, MessagingApiCallback callback);

    /**
     * dlgInvokeCancel and dlgInvokeOk both ignore the reply body on success and call success with
     * no arguments; only their error path parses the reply.
     */
    public void dlgInvokeCancel(final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");

        jniDlgInvokeCancel("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String resultString) {
                Intrinsics.checkNotNullParameter(resultString, "args");
                // The reply text is null-checked but not parsed, because success takes no value.
                success.invoke();
            }

            @Override
            public void onError(String errorString) {
                Intrinsics.checkNotNullParameter(errorString, "args");
                FabricError error2 =
                        NativeHelpersKt.getJson().decodeFromString(errorString, FabricError.Companion.serializer());
                error.invoke(error2.getStatus(), error2.getResult());
            }
        });
    }

    /**
     * success and error are handed with their names to StringUtils.configFor, and the builder it
     * returns encodes settingsJson.
     */
    public void dlgInvokeOk(String settingsJson, final Function0 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(settingsJson, "settingsJson");

        // The payload is assembled as text: opening brace, key, encoded value, closing brace,
        // giving {"settingsJson":<encoded settingsJson>}.
        StringBuilder args = new StringBuilder("{");
        JsonConfigurationBuilder jsonConfigurationBuilder = StringUtils.configFor("success", "error", success, error);
        // settingsJson is encoded with StringSerializer, so its content reaches native code as one
        // string value and not as a nested JSON object.
        String settingsJson1 =
                jsonConfigurationBuilder.encodeToString(StringSerializer.INSTANCE, settingsJson);
        args.append("\"settingsJson\":").append(settingsJson1);
        args.append("}");

        jniDlgInvokeOk(args.toString(), new MessagingApiCallback() {
            @Override
            public void onSuccess(String resultString) {
                Intrinsics.checkNotNullParameter(resultString, "args");
                // As in dlgInvokeCancel, success fires without reading the reply.
                success.invoke();
            }

            @Override
            public void onError(String errorString) {
                Intrinsics.checkNotNullParameter(errorString, "args");
                FabricError error2 =
                        NativeHelpersKt.getJson().decodeFromString(errorString, FabricError.Companion.serializer());
                error.invoke(error2.getStatus(), error2.getResult());
            }
        });
    }

    /**
     * Parameterless query; unlike the two dialog calls, success here receives a decoded value.
     */
    public void forceUseMap(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");

        jniForceUseMap("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String resultString) {
                Intrinsics.checkNotNullParameter(resultString, "args");
                JsonObject resultObject =
                        NativeHelpersKt.getJson().decodeFromString(resultString, JsonObject.Companion.serializer());
                JsonElement element = (JsonElement) JsonElements.get(resultObject, "result");
                // "result" is decoded with BooleanSerializer, so success receives a boolean.
                boolean result = NativeHelpersKt.getJson()
                        .decodeFromJsonElement(BooleanSerializer.INSTANCE, element);
                success.invoke(result);
            }

            @Override
            public void onError(String errorString) {
                Intrinsics.checkNotNullParameter(errorString, "args");
                FabricError error2 =
                        NativeHelpersKt.getJson().decodeFromString(errorString, FabricError.Companion.serializer());
                error.invoke(error2.getStatus(), error2.getResult());
            }
        });
    }

    /**
     * Builds {"countryCode":<encoded countryCode>} and passes success the "result" field decoded
     * as a string. The value's builder comes from StringUtils.configForResult, which also receives
     * the two callbacks and their names.
     */
    public void getDefaultDatum(String countryCode, final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");

        StringBuilder args = new StringBuilder("{");
        JsonConfigurationBuilder jsonConfigurationBuilder =
                StringUtils.configForResult("success", "error", success, error);
        String countryCode1 =
                jsonConfigurationBuilder.encodeToString(StringSerializer.INSTANCE, countryCode);
        args.append("\"countryCode\":").append(countryCode1);
        args.append("}");

        jniGetDefaultDatum(args.toString(), new MessagingApiCallback() {
            @Override
            public void onSuccess(String resultString) {
                Intrinsics.checkNotNullParameter(resultString, "args");
                JsonObject resultObject =
                        NativeHelpersKt.getJson().decodeFromString(resultString, JsonObject.Companion.serializer());
                // The lookup result is cast to JsonElement because decodeFromJsonElement needs
                // that type for the step below.
                JsonElement element = (JsonElement) JsonElements.get(resultObject, "result");
                String result = NativeHelpersKt.getJson()
                        .decodeFromJsonElement(StringSerializer.INSTANCE, element);
                success.invoke(result);
            }

            @Override
            public void onError(String errorString) {
                Intrinsics.checkNotNullParameter(errorString, "args");
                FabricError error2 =
                        NativeHelpersKt.getJson().decodeFromString(errorString, FabricError.Companion.serializer());
                error.invoke(error2.getStatus(), error2.getResult());
            }
        });
    }

    /**
     * Sends no arguments; the token comes back as the "result" string and goes to success without
     * further processing.
     */
    public void getESRIAccessToken(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");

        jniGetESRIAccessToken("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String resultString) {
                Intrinsics.checkNotNullParameter(resultString, "args");
                JsonObject resultObject =
                        NativeHelpersKt.getJson().decodeFromString(resultString, JsonObject.Companion.serializer());
                JsonElement element = (JsonElement) JsonElements.get(resultObject, "result");
                String result = NativeHelpersKt.getJson()
                        .decodeFromJsonElement(StringSerializer.INSTANCE, element);
                success.invoke(result);
            }

            @Override
            public void onError(String errorString) {
                Intrinsics.checkNotNullParameter(errorString, "args");
                FabricError error2 =
                        NativeHelpersKt.getJson().decodeFromString(errorString, FabricError.Companion.serializer());
                error.invoke(error2.getStatus(), error2.getResult());
            }
        });
    }

    /**
     * Same shape as forceUseMap: empty arguments and a "result" decoded as a boolean.
     */
    public void isCloudSupported(final Function1 success, final Function2 error) {
        Intrinsics.checkNotNullParameter(success, "success");
        Intrinsics.checkNotNullParameter(error, "error");

        jniIsCloudSupported("{}", new MessagingApiCallback() {
            @Override
            public void onSuccess(String resultString) {
                Intrinsics.checkNotNullParameter(resultString, "args");
                JsonObject resultObject =
                        NativeHelpersKt.getJson().decodeFromString(resultString, JsonObject.Companion.serializer());
                JsonElement element = (JsonElement) JsonElements.get(resultObject, "result");
                boolean result = NativeHelpersKt.getJson()
                        .decodeFromJsonElement(BooleanSerializer.INSTANCE, element);
                success.invoke(result);
            }

            @Override
            public void onError(String errorString) {
                Intrinsics.checkNotNullParameter(errorString, "args");
                FabricError error2 =
                        NativeHelpersKt.getJson().decodeFromString(errorString, FabricError.Companion.serializer());
                error.invoke(error2.getStatus(), error2.getResult());
            }
        });
    }

    /**
     * Sends three string parameters, in the order sourceDatum, targetDatum, coordinateJson, and
     * passes the "result" string to success.
     */
    public void transformCoordinates(
            String sourceDatum,
            String targetDatum,
            String coordinateJson,
            final Function1 success,
            final Function2 error
    ) {
        Intrinsics.checkNotNullParameter(sourceDatum, "sourceDatum");
        Intrinsics.checkNotNullParameter(targetDatum, "targetDatum");
        Intrinsics.checkNotNullParameter(coordinateJson, "coordinateJson");

        // The resulting text is {"sourceDatum":<a>, "targetDatum":<b>, "coordinateJson":<c>},
        // where each placeholder is the encoded parameter.
        StringBuilder args = new StringBuilder("{");
        JsonConfigurationBuilder sourceDatum$builder =
                StringUtils.configForResult("success", "error", success, error);
        String sourceDatum$param =
                sourceDatum$builder.encodeToString(StringSerializer.INSTANCE, sourceDatum);
        args.append("\"sourceDatum\":").append(sourceDatum$param);
        // Only the first value's builder comes from configForResult; the next two use the shared
        // NativeHelpersKt.getJson() instance directly.
        JsonConfigurationBuilder targetDatum$builder = NativeHelpersKt.getJson();
        String targetDatum$param =
                targetDatum$builder.encodeToString(StringSerializer.INSTANCE, targetDatum);
        // Each key after the first starts with a comma separator. Dropping it or appending a key
        // before the first one would produce malformed JSON.
        args.append(", \"targetDatum\":").append(targetDatum$param);
        JsonConfigurationBuilder coordinateJson$builder = NativeHelpersKt.getJson();
        String coordinateJson$param =
                coordinateJson$builder.encodeToString(StringSerializer.INSTANCE, coordinateJson);
        // coordinateJson is encoded as a string like the other values, so any JSON it holds
        // reaches native code as text inside a string.
        args.append(", \"coordinateJson\":").append(coordinateJson$param);
        // The closing brace must come last, after every key; the native side receives the text
        // exactly as built.
        args.append("}");

        jniTransformCoordinates(args.toString(), new MessagingApiCallback() {
            @Override
            public void onSuccess(String resultString) {
                Intrinsics.checkNotNullParameter(resultString, "args");
                JsonObject resultObject =
                        NativeHelpersKt.getJson().decodeFromString(resultString, JsonObject.Companion.serializer());
                JsonElement element = (JsonElement) JsonElements.get(resultObject, "result");
                String result = NativeHelpersKt.getJson()
                        .decodeFromJsonElement(StringSerializer.INSTANCE, element);
                success.invoke(result);
            }

            @Override
            public void onError(String errorString) {
                Intrinsics.checkNotNullParameter(errorString, "args");
                FabricError error2 =
                        NativeHelpersKt.getJson().decodeFromString(errorString, FabricError.Companion.serializer());
                error.invoke(error2.getStatus(), error2.getResult());
            }
        });
    }

    /**
     * Mixes one string parameter with two doubles. The doubles are boxed and encoded with
     * DoubleSerializer, so they appear as JSON numbers rather than strings.
     */
    public void validateLatLong(
            String latlong,
            double minimumValueInDegree,
            double maximumValueInDegree,
            final Function1 success,
            final Function2 error
    ) {
        Intrinsics.checkNotNullParameter(latlong, "latlong");

        StringBuilder args = new StringBuilder("{");
        JsonConfigurationBuilder latlong$builder = StringUtils.configForResult("success", "error", success, error);
        String latlong$param = latlong$builder.encodeToString(StringSerializer.INSTANCE, latlong);
        args.append("\"latlong\":").append(latlong$param);
        // Here the comma and key are appended before the value is encoded, unlike in
        // transformCoordinates; the text produced has the same form.
        args.append(", \"minimumValueInDegree\":");
        JsonConfigurationBuilder minimumValueInDegree$builder = NativeHelpersKt.getJson();
        // For example, a minimum of -90.0 and a maximum of 90.0 give {"latlong":<encoded latlong>,
        // "minimumValueInDegree":-90.0, "maximumValueInDegree":90.0}.
        String minimumValueInDegree$param =
                minimumValueInDegree$builder.encodeToString(DoubleSerializer.INSTANCE,
                        Double.valueOf(minimumValueInDegree));
        args.append(minimumValueInDegree$param);
        args.append(", \"maximumValueInDegree\":");
        JsonConfigurationBuilder maximumValueInDegree$builder = NativeHelpersKt.getJson();
        String maximumValueInDegree$param =
                maximumValueInDegree$builder.encodeToString(DoubleSerializer.INSTANCE,
                        Double.valueOf(maximumValueInDegree));
        args.append(maximumValueInDegree$param);
        args.append("}");

        jniValidateLatLong(args.toString(), new MessagingApiCallback() {
            @Override
            public void onSuccess(String resultString) {
                Intrinsics.checkNotNullParameter(resultString, "args");
                JsonObject resultObject =
                        NativeHelpersKt.getJson().decodeFromString(resultString, JsonObject.Companion.serializer());
                JsonElement element = (JsonElement) JsonElements.get(resultObject, "result");
                // The validation outcome is decoded as a string, not a boolean, so success
                // receives text.
                String result = NativeHelpersKt.getJson()
                        .decodeFromJsonElement(StringSerializer.INSTANCE, element);
                success.invoke(result);
            }

            @Override
            public void onError(String errorString) {
                Intrinsics.checkNotNullParameter(errorString, "args");
                FabricError error2 =
                        NativeHelpersKt.getJson().decodeFromString(errorString, FabricError.Companion.serializer());
                // Same error path as every other method here: status and result of the decoded
                // FabricError.
                error.invoke(error2.getStatus(), error2.getResult());
            }
        });
    }

}
