/*
 * Stores each orientation label in the model's deviceOrientation and sets it as the "Device
 * Orientation" analytics super property.
 */
package com.evrinex.autocadws.ui.canvas

import com.evrinex.autocadws.legacy.analytics.CadAnalytics
import kotlinx.coroutines.flow.FlowCollector

class OrientationFlowCollector(private val model: EditorViewModel) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        model.deviceOrientation = value
        CadAnalytics.setSuperProperty("Device Orientation", value)
    }
}
