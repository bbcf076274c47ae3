/*
 * Dispatches native events by name to a CustomerSatisfactionStubImp: initialize registers one
 * callback that calls the matching stub method and passes the event's success value back through
 * jniNotifySuccess with an empty id, and terminate unregisters it.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import com.evrinex.autocad.engine.EventPromiseCallback
import com.evrinex.autocad.engine.NativeHelpersKt.getJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int

@Keep
object CustomerSatisfactionStub {
	private external fun jniRegisterEventHandler(callback: EventPromiseCallback)
	private external fun jniUnregisterEventHandler()
	internal external fun jniNotifySuccess(id: String, result: String)
	private external fun jniNotifyError(id: String, error: String)

	// Routes native events to the implementing stub and reports success back to native code.
	fun initialize(stub: CustomerSatisfactionStubImp) {
		jniRegisterEventHandler(EventPromiseCallback { eventName, data, success, error ->
			when (eventName) {
				"TakeSurvey" -> {
					val args = getJson().decodeFromString(JsonObject.serializer(), data)
					stub.takeSurvey()
					jniNotifySuccess("", success)
				}
				"SetSurveyRating" -> {
					val args = getJson().decodeFromString(JsonObject.serializer(), data)
					// getValue throws if "rating" is missing, and the cast or int throws if the
					// value is not an integer primitive, so no success is reported then.
					stub.setSurveyRating((args.getValue("rating") as JsonPrimitive).int)
					jniNotifySuccess("", success)
				}
				else -> throw IllegalArgumentException("StitchUI unhandled event - $eventName")
			}
		})
	}

	fun terminate() {
		jniUnregisterEventHandler()
	}
}
