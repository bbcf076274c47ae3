/*
 * Lets native code request DST data through DstRequested events and lets Kotlin answer with a list
 * of integers. registerEventHandler installs the handler that delivers events to
 * dstRequestedCallback, and addDstRequestedEventsCallback stores that callback and starts the
 * events. setDstResult sends the answer and reports the native outcome through its lambdas.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import com.evrinex.autocad.engine.EventCallback
import com.evrinex.autocad.engine.MessagingApiCallback
import com.evrinex.autocad.engine.NativeHelpersKt.json
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Keep
object SheetSetManager {
    internal var dstRequestedCallback: (() -> Unit)? = null

    fun addDstRequestedEventsCallback(callback: () -> Unit) {
        // The callback is stored before events are started, so the first event can find it;
        // removeDstRequestedEventsCallback stops events but leaves the callback set.
        dstRequestedCallback = callback
        jniStartDstRequestedEvents("{}")

    }

    fun registerEventHandler() {
        val handler = DstRequestedHandler()
        jniRegisterEventHandler(handler)
    }

    fun removeDstRequestedEventsCallback() {
        jniStopDstRequestedEvents("{}")
    }

    fun setDstResult(data: List<Int>, success: () -> Unit, error: (Int, String) -> Unit) {
        val jsonObj = json.c(ListSerializer(Int.serializer()), data)
        val resultCallback = DstResultCallback(error, success)
        // Native code receives an object whose data field holds the encoded list.
        jniSetDstResult("{\"data\":" + jsonObj + "}", resultCallback)
    }

    fun unregisterEventHandler() {
        jniUnregisterEventHandler()
    }

    private external fun jniRegisterEventHandler(callback: EventCallback)

    private external fun jniSetDstResult(data: String, callback: MessagingApiCallback)

    private external fun jniStartDstRequestedEvents(args: String)

    private external fun jniStopDstRequestedEvents(args: String)

    private external fun jniUnregisterEventHandler()
}
