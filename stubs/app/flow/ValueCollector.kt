// Renamed kotlinx.coroutines.flow.FlowCollector (emit keeps its name), handing on to the real interface.
package app.flow

import kotlinx.coroutines.flow.FlowCollector

fun interface ValueCollector : FlowCollector<Any?>
