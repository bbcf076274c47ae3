/*
 * Bridges plot operations to native methods. Each public method builds a JSON object string whose
 * keys are its parameter names and whose values come from NativeHelpersKt.getJson() with a
 * matching serializer, then calls its native counterpart with that string and a
 * MessagingApiCallback. Every onError casts what the helper's b returns, given the reply and
 * FabricError's serializer, to FabricError and passes its status and result to error. On success,
 * getData and getPlotData give success a Name or PlotParams built from the reply's result element,
 * while the other five call success with no argument and ignore the reply.
 */
package com.evrinex.autocad.engine.generated;

import androidx.annotation.Keep;

import com.evrinex.autocad.engine.FabricError;
import com.evrinex.autocad.engine.MessagingApiCallback;
import com.evrinex.autocad.engine.NativeHelpersKt;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import bo.c0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;

// Sends plot requests as JSON to the native engine and reports results through the callbacks.
@Keep
public final class PlotToPDF {

    public static final PlotToPDF INSTANCE = new PlotToPDF();

    private PlotToPDF() {
    }

    /**
     * Each native method receives the whole request as one JSON object string plus a callback and
     * returns nothing, so results reach callers only through onSuccess or onError.
     */
    private final native void jnigetData(String args, MessagingApiCallback callback);

    private final native void jnigetPlotData(String args, MessagingApiCallback callback);

    private final native void jnionPaperSizeChanged(String args, MessagingApiCallback callback);

    private final native void jnionPlotButtonClick(String args, MessagingApiCallback callback);

    private final native void jnionPlotFinished(String args, MessagingApiCallback callback);

    private final native void jnionPlotStyleTableChanged(String args, MessagingApiCallback callback);

    private final native void jnionPlotTypeChanged(String args, MessagingApiCallback callback);

    /**
     * Sends data under the key data, encoded with StringSerializer. On success, success receives a
     * Name; on failure, error receives a status and a result.
     */
    public final void getData(String data, Function1 success, Function2 error) {
        jnigetData("{\"data\":" + NativeHelpersKt.getJson().d(StringSerializer.INSTANCE, data) + "}", new MessagingApiCallback() {
            @Override
            public void onError(String args) {
                // If the helper's b call throws on a malformed reply, the exception leaves onError
                // and error is never invoked.
                FabricError e = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                error.invoke(e.getStatus(), e.getResult());
            }

            @Override
            public void onSuccess(String args) {
                // The reply is handled in two steps. It is cast to JsonObject, then the element
                // that c0_2.B gives for that object and the key result is passed with Name's
                // serializer to the helper's a, and the outcome goes to success.
                JsonObject response = (JsonObject) NativeHelpersKt.getJson()
                        .b(args, JsonObject.Companion.serializer());
                success.invoke(NativeHelpersKt.getJson()
                        .a(Name.Companion.serializer(), (JsonElement) c0_2.B(response, "result")));
            }
        });
    }

    /**
     * Sends settings under the key settings with PlotSettings' serializer, and hands success a
     * PlotParams through the same two-step reply handling as getData.
     */
    public final void getPlotData(PlotSettings settings, Function1 success, Function2 error) {
        jnigetPlotData("{\"settings\":"
                + NativeHelpersKt.getJson().d(PlotSettings.Companion.serializer(), settings) + "}",
                new MessagingApiCallback() {
                    @Override
                    public void onError(String args) {
                        FabricError e = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                        error.invoke(e.getStatus(), e.getResult());
                    }

                    @Override
                    public void onSuccess(String args) {
                        JsonObject response = (JsonObject) NativeHelpersKt.getJson()
                                .b(args, JsonObject.Companion.serializer());
                        success.invoke(NativeHelpersKt.getJson()
                                .a(PlotParams.Companion.serializer(), (JsonElement) c0_2.B(response, "result")));
                    }
                });
    }

    /**
     * Sends the new paper size under the key size with Name's serializer; the reply body is not
     * read.
     */
    public final void onPaperSizeChanged(Name size, Function0 success, Function2 error) {
        jnionPaperSizeChanged("{\"size\":"
                + NativeHelpersKt.getJson().d(Name.Companion.serializer(), size) + "}",
                new MessagingApiCallback() {
                    @Override
                    public void onError(String args) {
                        FabricError e = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                        error.invoke(e.getStatus(), e.getResult());
                    }

                    @Override
                    public void onSuccess(String args) {
                        success.invoke();
                    }
                });
    }

    /**
     * Both arguments are encoded before the native call, so an exception from either encoding
     * happens before anything is sent. The object then carries plotSettings first and reset
     * second.
     */
    public final void onPlotButtonClick(PlotSettings plotSettings, boolean reset, Function0 success, Function2 error) {
        String plotSettingsJson = NativeHelpersKt.getJson().d(PlotSettings.Companion.serializer(), plotSettings);
        String resetJson = NativeHelpersKt.getJson().d(BooleanSerializer.INSTANCE, reset);
        jnionPlotButtonClick("{\"plotSettings\":" + plotSettingsJson + ", \"reset\":" + resetJson + "}",
                new MessagingApiCallback() {
                    @Override
                    public void onError(String args) {
                        FabricError e = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                        error.invoke(e.getStatus(), e.getResult());
                    }

                    @Override
                    public void onSuccess(String args) {
                        success.invoke();
                    }
                });
    }

    /**
     * Status goes through PlotStatusSerializer, whose serialize writes getValue, so Failure
     * travels as 1. outputFileUrl and errorMsg are each encoded with StringSerializer under keys
     * of the same names.
     */
    public final void onPlotFinished(PlotStatus status, String outputFileUrl, String errorMsg, Function0 success, Function2 error) {
        String statusJson = NativeHelpersKt.getJson().d(PlotStatusSerializer.INSTANCE, status);
        String outputFileUrlJson = NativeHelpersKt.getJson().d(StringSerializer.INSTANCE, outputFileUrl);
        String errorMsgJson = NativeHelpersKt.getJson().d(StringSerializer.INSTANCE, errorMsg);
        jnionPlotFinished("{\"status\":" + statusJson + ", \"outputFileUrl\":" + outputFileUrlJson
                + ", \"errorMsg\":" + errorMsgJson + "}",
                new MessagingApiCallback() {
                    @Override
                    public void onError(String args) {
                        FabricError e = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                        error.invoke(e.getStatus(), e.getResult());
                    }

                    @Override
                    public void onSuccess(String args) {
                        success.invoke();
                    }
                });
    }

    /**
     * Sends the plot style table under the key plotStyleTable with Name's serializer, the same one
     * onPaperSizeChanged uses for size.
     */
    public final void onPlotStyleTableChanged(Name plotStyleTable, Function0 success, Function2 error) {
        jnionPlotStyleTableChanged("{\"plotStyleTable\":"
                + NativeHelpersKt.getJson().d(Name.Companion.serializer(), plotStyleTable) + "}",
                new MessagingApiCallback() {
                    @Override
                    public void onError(String args) {
                        FabricError e = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                        error.invoke(e.getStatus(), e.getResult());
                    }

                    @Override
                    public void onSuccess(String args) {
                        success.invoke();
                    }
                });
    }

    /**
     * Sends the plot type under the key plotType through PlotTypeSerializer; as in the other event
     * methods, success gets no data.
     */
    public final void onPlotTypeChanged(PlotType plotType, Function0 success, Function2 error) {
        jnionPlotTypeChanged("{\"plotType\":"
                + NativeHelpersKt.getJson().d(PlotTypeSerializer.INSTANCE, plotType) + "}",
                new MessagingApiCallback() {
                    @Override
                    public void onError(String args) {
                        FabricError e = (FabricError) NativeHelpersKt.getJson().b(args, FabricError.Companion.serializer());
                        error.invoke(e.getStatus(), e.getResult());
                    }

                    @Override
                    public void onSuccess(String args) {
                        success.invoke();
                    }
                });
    }
}
