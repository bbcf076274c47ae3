/*
 * Passes a Boolean downstream only when it is true; false values are dropped without emitting
 * anything.
 */
package com.evrinex.autocadws.ui.canvas

import kotlinx.coroutines.flow.FlowCollector

class TrueOnlyCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = 
        if (!value) {
            // only true values are passed on
        } else {
            collector.emit(value)
        }
}
