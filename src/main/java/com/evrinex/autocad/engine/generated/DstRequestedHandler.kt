/*
 * Routes DstRequested native events to the callback stored on SheetSetManager, doing nothing when
 * none is set; any other event name throws.
 */
package com.evrinex.autocad.engine.generated

import com.evrinex.autocad.engine.EventCallback

internal class DstRequestedHandler: EventCallback {
    override fun onEvent(name: String, args: String) {
        when (name) {
            "DstRequested" -> {
                SheetSetManager.dstRequestedCallback?.let { cb ->
                    cb()
                }
            }
            else -> throw IllegalArgumentException("SheetSetManager unhandled event - " + name)
        }
    }
}
