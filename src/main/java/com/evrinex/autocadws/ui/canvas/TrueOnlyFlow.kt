/*
 * Wraps a Boolean flow so that each collector sees only its true values.
 */
package com.evrinex.autocadws.ui.canvas

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrueOnlyFlow(private val flow: Flow<Boolean>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(TrueOnlyCollector(collector))
    }
}
