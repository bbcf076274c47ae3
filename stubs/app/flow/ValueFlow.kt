// Renamed kotlinx.coroutines.flow.AbstractFlow (invokeSuspend is collectSafely): a Flow whose collect
// hands the collector on to invokeSuspend wrapped as a ValueCollector.
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface ValueFlow : Flow<Any?> {
    /** collectSafely */
    suspend fun invokeSuspend(collector: ValueCollector)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        invokeSuspend(collector as? ValueCollector ?: ValueCollector { collector.emit(it) })
    }
}
