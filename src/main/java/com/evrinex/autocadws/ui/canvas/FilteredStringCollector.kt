/*
 * Forwards a string downstream only when it is non-empty and differs from the view model's current
 * deviceOrientation; other values are dropped.
 */
package com.evrinex.autocadws.ui.canvas

import kotlinx.coroutines.flow.FlowCollector

class FilteredStringCollector(private val collector: FlowCollector<String>, private val viewModel: EditorViewModel) :
    FlowCollector<String> {
    override suspend fun emit(value: String) = 
        if (value.isEmpty() || value == viewModel.deviceOrientation) {
            // ignore; no change
        } else {
            collector.emit(value)
        }
}
