// Stand-in for the measurement SDK's internal queued task under a short name: kind 2 registers an
// event listener wrapper with the client.
package com.google.android.gms.internal.measurement

class g1_2(private val client: f1_2, private val listener: d1_2, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> synchronized(client.listeners) {
                client.listeners.add(listener)
            }
            else -> throw IllegalArgumentException("No measurement task of kind $kind")
        }
    }
}
