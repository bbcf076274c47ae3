/*
 * Connects events raised by native code to a StitchUIStubImp and reports each outcome back over
 * JNI. initialize registers a single callback whose onEvent picks a branch by event name, reads
 * the SourceWindow id from the event arguments, converts any other arguments with Gson and calls
 * the matching stub method. Results go back as Gson JSON with status 0 through jniNotifySuccess
 * with the onSuccess id, and failures go through jniNotifyError with the onError id. Some events
 * finish before onEvent returns, while others hand the stub lambdas to call later. terminate
 * unregisters the handler.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import com.evrinex.autocad.engine.EventPromiseCallback
import com.evrinex.autocad.engine.NativeHelpersKt.json
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Keeps this object and its members from being removed or renamed by code shrinking, so the names
 * reached through JNI stay intact.
 */
@Keep
object StitchUIStub {

    /**
     * The stub is captured by the registered callback and receives every later event until
     * terminate is called.
     */
    fun initialize(stub: StitchUIStubImp) {
        jniRegisterEventHandler(object: EventPromiseCallback {
            // onSuccess and onError are ids that only pass through to jniNotifySuccess and
            // jniNotifyError. Every handled branch returns, and an unknown name throws
            // IllegalArgumentException back to the caller.
            override fun onEvent(name: String, args: String, onSuccess: String, onError: String) {
                when (name) {
                    "ShowSelectFileDialog" -> {
                        val eventArgs = json.b(args, JsonObject.serializer())
                        // getValue throws if SourceWindow is absent, the cast throws if it is not
                        // a primitive, and toLong throws on non-integer content. For example, both
                        // 42 and "42" have content "42" and give 42L.
                        val result = stub.showSelectFileDialog((eventArgs.getValue("SourceWindow") as JsonPrimitive).content.toLong(),
                                            Gson().fromJson(eventArgs.getValue("args").toString(), SelectFileArgs::class.java))
                        // Gson serializes the fields, so the JSON holds result and status keys.
                        // The ResultData toString override has no effect on this output.
                        val jsonStr = Gson().toJson(SelectFileResultData(result, 0))
                        jniNotifySuccess(jsonStr, onSuccess)
                        return
                    }
                    "ShowStitchDialog" -> {
                        val eventArgs = json.b(args, JsonObject.serializer())
                        // Nothing is notified here. The stub must later call exactly one of the
                        // two lambdas, or the native side never gets an answer for these ids.
                        stub.showStitchDialog((eventArgs.getValue("SourceWindow") as JsonPrimitive).content.toLong(),
                                            Gson().fromJson(eventArgs.getValue("stitchParamsInfo").toString(), StitchParamsInfo::class.java),
                                            { result ->
                                                val jsonStr = Gson().toJson(KeyValuePairListResultData(result, 0))
                                                jniNotifySuccess(jsonStr, onSuccess)
                                            },
                                            { status -> jniNotifyError(status, onError) })
                        return
                    }
                    "GetAutodeskUserToken" -> {
                        val eventArgs = json.b(args, JsonObject.serializer())
                        stub.getAutodeskUserToken((eventArgs.getValue("SourceWindow") as JsonPrimitive).content.toLong(),
                                            Gson().fromJson(eventArgs["scopes"]?.toString() ?: "[]", object: TypeToken<List<String>>() {}.type),
                                            { result ->
                                                val jsonStr = Gson().toJson(StringResultData(result, 0))
                                                jniNotifySuccess(jsonStr, onSuccess)
                                            },
                                            { status -> jniNotifyError(status, onError) })
                        return
                    }
                    "GetDensity" -> {
                        val eventArgs = json.b(args, JsonObject.serializer())
                        // GetDensity reads only SourceWindow from its arguments.
                        stub.getDensity((eventArgs.getValue("SourceWindow") as JsonPrimitive).content.toLong(),
                                            { result ->
                                                val jsonStr = Gson().toJson(DensityResultData(result, 0))
                                                jniNotifySuccess(jsonStr, onSuccess)
                                            },
                                            { status -> jniNotifyError(status, onError) })
                        return
                    }
                    "GetLocale" -> {
                        val eventArgs = json.b(args, JsonObject.serializer())
                        stub.getLocale((eventArgs.getValue("SourceWindow") as JsonPrimitive).content.toLong(),
                                            { result ->
                                                val jsonStr = Gson().toJson(LocaleResultData(result, 0))
                                                jniNotifySuccess(jsonStr, onSuccess)
                                            },
                                            { status -> jniNotifyError(status, onError) })
                        return
                    }
                    "SetDialogSize" -> {
                        val eventArgs = json.b(args, JsonObject.serializer())
                        // The stub receives height before width. Content such as "12.5" makes
                        // toInt throw before the call happens.
                        stub.setDialogSize((eventArgs.getValue("SourceWindow") as JsonPrimitive).content.toLong(),
                                            (eventArgs.getValue("height") as JsonPrimitive).content.toInt(),
                                            (eventArgs.getValue("width") as JsonPrimitive).content.toInt())
                        // Success is reported with an empty string as soon as setDialogSize
                        // returns, with no result payload.
                        jniNotifySuccess("", onSuccess)
                        return
                    }
                    "GetRegion" -> {
                        val eventArgs = json.b(args, JsonObject.serializer())
                        stub.getRegion((eventArgs.getValue("SourceWindow") as JsonPrimitive).content.toLong(),
                                            { result ->
                                                val jsonStr = Gson().toJson(RegionResultData(result, 0))
                                                jniNotifySuccess(jsonStr, onSuccess)
                                            },
                                            { status -> jniNotifyError(status, onError) })
                        return
                    }
                    "GetOxygenAccessToken" -> {
                        val eventArgs = json.b(args, JsonObject.serializer())
                        stub.getOxygenAccessToken((eventArgs.getValue("SourceWindow") as JsonPrimitive).content.toLong(),
                                            { result ->
                                                val jsonStr = Gson().toJson(OxygenTokenResultData(result, 0))
                                                jniNotifySuccess(jsonStr, onSuccess)
                                            },
                                            { status -> jniNotifyError(status, onError) })
                        return
                    }
                    "CloseDialog" -> {
                        val eventArgs = json.b(args, JsonObject.serializer())
                        // A missing customParams entry becomes an empty List<KeyValuePairArgs>.
                        // Success is then reported with an empty string.
                        stub.closeDialog((eventArgs.getValue("SourceWindow") as JsonPrimitive).content.toLong(),
                                            Gson().fromJson(eventArgs["customParams"]?.toString() ?: "[]", object: TypeToken<List<KeyValuePairArgs>>() {}.type))
                        jniNotifySuccess("", onSuccess)
                        return
                    }
                    else -> throw IllegalArgumentException("StitchUI unhandled event - " + name)
                }
            }
        })
    }

    /**
     * After this call the native side has no handler to deliver StitchUI events to.
     */
    fun terminate() {
        jniUnregisterEventHandler()
    }

    private external fun jniRegisterEventHandler(callback: EventPromiseCallback)

    private external fun jniUnregisterEventHandler()

    /**
     * callbackId is one of the onSuccess or onError strings that onEvent received.
     */
    external fun jniNotifySuccess(result: String, callbackId: String)

    /**
     * status is passed on as a String, exactly as the stub's error lambda supplies it.
     */
    external fun jniNotifyError(status: String, callbackId: String)
}
