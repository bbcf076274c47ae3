/*
 * Routes named events from native code to a PlotToPDFStubImp. initialize registers a single
 * handler that parses each event's JSON arguments, converts fields to typed values and calls the
 * matching stub method. Most events get an immediate jniNotifySuccess with an empty result.
 * getData and getPlotData instead pass success and error callbacks to the stub, which completes
 * them itself. terminate removes the handler, so it only has an effect after initialize.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

import com.evrinex.autocad.engine.EventPromiseCallback
import com.evrinex.autocad.engine.NativeHelpersKt.getJson
import com.google.gson.Gson

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean

@Keep
object PlotToPDFStub {
    fun initialize(stub: PlotToPDFStubImp) {
        jniRegisterEventHandler { name, args, onSuccess, onError ->
            when (name) {
                "onPlotFinished" -> {
                    // getValue throws if a key is absent, so each event needs every field it
                    // reads.
                    val json = getJson().b(args, JsonObject.serializer()) as JsonObject
                    // status is read from the element's text: a JSON number 2 gives "2" and then a
                    // PlotStatus, but a quoted value keeps its quotes and fails toInt.
                    stub.onPlotFinished((PlotStatus::Companion).get().from(json.getValue("status").toString().toInt()), (json.getValue("outputFileUrl") as JsonPrimitive).content, (json.getValue("errorMsg") as JsonPrimitive).content)
                    jniNotifySuccess("",  onSuccess)
                }
                "onPlotStyleTableChanged" -> {
                    val json = getJson().b(args, JsonObject.serializer()) as JsonObject
                    // Gson rebuilds the Name from the nested element's JSON text.
                    stub.onPlotStyleTableChanged(Gson().fromJson(json.getValue("plotStyleTable").toString(), Name::class.java))
                    jniNotifySuccess("",  onSuccess)
                }
                "onPlotTypeChanged" -> {
                    val json = getJson().b(args, JsonObject.serializer()) as JsonObject
                    stub.onPlotTypeChanged((PlotType::Companion).get().from(json.getValue("plotType").toString().toInt()))
                    jniNotifySuccess("",  onSuccess)
                }
                "getData" -> {
                    val json = getJson().b(args, JsonObject.serializer()) as JsonObject
                    // No jniNotifySuccess follows: the stub must invoke one of these callbacks to
                    // answer the request.
                    stub.getData((json.getValue("data") as JsonPrimitive).content, StubNotifyCallback(onSuccess, 2), StubNotifyCallback(onError, 3))
                }
                "getPlotData" -> {
                    val json = getJson().b(args, JsonObject.serializer()) as JsonObject
                    stub.getPlotData(Gson().fromJson(json.getValue("settings").toString(), PlotSettings::class.java), StubNotifyCallback(onSuccess, 4), StubNotifyCallback(onError, 5))
                }
                "onPlotButtonClick" -> {
                    val json = getJson().b(args, JsonObject.serializer()) as JsonObject
                    stub.onPlotButtonClick(Gson().fromJson(json.getValue("plotSettings").toString(), PlotSettings::class.java), (json.getValue("reset") as JsonPrimitive).boolean)
                    jniNotifySuccess("",  onSuccess)
                }
                "onPaperSizeChanged" -> {
                    val json = getJson().b(args, JsonObject.serializer()) as JsonObject
                    stub.onPaperSizeChanged(Gson().fromJson(json.getValue("size").toString(), Name::class.java))
                    jniNotifySuccess("",  onSuccess)
                }
                else -> {
                    // An event name with no branch throws instead of replying.
                    throw IllegalArgumentException("StitchUI unhandled event - $name")
                }
            }
        }
    }

    fun terminate() {
        jniUnregisterEventHandler()
    }

    private external fun jniRegisterEventHandler(callback: EventPromiseCallback?)

    private external fun jniUnregisterEventHandler()

    /**
     * Event branches call this with an empty result once the stub method returns.
     */
    external fun jniNotifySuccess(returnData: String, completeCallbackId: String?)

    external fun jniNotifyError(errorMsg: String?, errorCallbackId: String?)
}
