/*
 * Flow wrapper that routes each collection of the source through FilteredStringCollector, skipping
 * empty strings and values equal to the current deviceOrientation.
 */
package com.evrinex.autocadws.ui.canvas

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredStringFlow(private val flow: Flow<String>, private val viewModel: EditorViewModel) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(FilteredStringCollector(collector, viewModel))
    }
}
