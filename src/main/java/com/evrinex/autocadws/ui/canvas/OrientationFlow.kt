/*
 * Turns a flow of rotation angles into orientation labels through OrientationMapCollector; for
 * example, 90 becomes "Landscape".
 */
package com.evrinex.autocadws.ui.canvas

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrientationFlow(private val flow: Flow<Int>) :
    Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(OrientationMapCollector(collector))
    }
}
