/*
 * Resets the drawing's layers for every LayerType value and logs the error when the reset returns
 * a Failure.
 */
package com.evrinex.autocadws.ui.canvas

import cad.LayerType
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import document.Drawing
import logging.ErrorLog
import app.result.Result.Failure

class ClearDrawingJob(private val drawing: Drawing) {
    suspend fun run() {
        val result = drawing.layers.reset(LayerType.values().toList())

        // A Failure's error is expected to be a CanvasException, since it is cast to that type
        // before logging.
        if (result is Failure<*>) {
            val exception = result.error as CanvasException
            ErrorLog.instance.logError(exception)
        }
    }
}
