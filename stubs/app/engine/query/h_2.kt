// kotlinx.coroutines' FlowCollector under a second short name with its member renamed (a is emit),
// as ep.h_2: handing on to the real interface.
package app.engine.query

import kotlinx.coroutines.flow.FlowCollector

interface h_2 : FlowCollector<Any?> {
    suspend fun a(value: Any?)

    override suspend fun emit(value: Any?) = a(value)
}
