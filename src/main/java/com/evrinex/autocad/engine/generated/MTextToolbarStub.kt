/*
 * Routes named events from native code to an MTextToolbarStubImp. initialize registers one JNI
 * callback that parses each event's args as a JSON object, reads its SourceWindow value as a long
 * and calls the matching stub method. For getAvailableFonts the stub receives StubNotifyCallback
 * wrappers for the success and error names and reports results itself; setFocusToCanvas reports
 * success at once via jniNotifySuccess. terminate unregisters the handler.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import com.evrinex.autocad.engine.EventPromiseCallback
import com.evrinex.autocad.engine.NativeHelpersKt.getJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.long

@Keep
object MTextToolbarStub {
  data class ResultData (
    val result: List<TextFont>, 
    val status: Number
  )

  fun initialize(stub: MTextToolbarStubImp) {
    jniRegisterEventHandler(object : EventPromiseCallback {
      override fun onEvent(name: String, args: String, onSuccess: String,
          onError: String) {
        when (name) {
          "getAvailableFonts" -> {
            val inputJson = getJson()
                .decodeFromString(JsonObject.serializer(), args)
            // getValue throws if SourceWindow is missing, and the cast fails if the value is not a
            // JSON primitive.
            val newinputJson = inputJson.getValue("SourceWindow") as JsonPrimitive
            val newinputJson2 = newinputJson.long
            val onSuccessCallback = StubNotifyCallback(onSuccess, 0)
            val onErrorCallback = StubNotifyCallback(onError, 1)
            stub.getAvailableFonts(newinputJson2, onSuccessCallback, onErrorCallback)
          }
          "setFocusToCanvas" -> {
            val inputJson = getJson()
                .decodeFromString(JsonObject.serializer(), args)
            val newinputJson = inputJson.getValue("SourceWindow") as JsonPrimitive
            val newinputJson2 = newinputJson.long
            stub.setFocusToCanvas(newinputJson2)
            // Runs only after setFocusToCanvas returns, so an exception there skips the success
            // notification.
            jniNotifySuccess("", onSuccess)
          }
          else -> throw IllegalArgumentException("StitchUI unhandled event - $name")
        }
      }
    })
  }

  fun terminate() {
    jniUnregisterEventHandler()
  }

  private external fun jniRegisterEventHandler(eventHandler: EventPromiseCallback)

  private external fun jniUnregisterEventHandler()

  external fun jniNotifySuccess(name: String, message: String)

  external fun jniNotifyError(name: String, message: String)
}
