// Stand-in for the measurement SDK's internal event-listener wrapper under a short name: it hands each
// event on to the app's listener.
package com.google.android.gms.internal.measurement

import android.os.Bundle
import app.measurement.OnEventListener

class d1_2(@JvmField val listener: OnEventListener) {
    fun onEvent(origin: String, name: String, params: Bundle, timestamp: Long) {
        listener.onEvent(origin, name, params, timestamp)
    }
}
