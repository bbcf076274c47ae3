// Stand-in for the measurement SDK's AppMeasurementSdk.OnEventListener (analytics is not served
// here): told of each logged analytics event.
package app.measurement

import android.os.Bundle

fun interface OnEventListener {
    fun onEvent(origin: String, name: String, params: Bundle, timestamp: Long)
}
