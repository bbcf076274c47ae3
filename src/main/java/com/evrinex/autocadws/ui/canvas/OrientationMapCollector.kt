package com.evrinex.autocadws.ui.canvas

import kotlinx.coroutines.flow.FlowCollector

// Maps a rotation angle in degrees to an orientation label
class OrientationMapCollector(private val collector: FlowCollector<String>) :
    FlowCollector<Int> {
    /**
     * Portrait covers 45 degrees either side of 0 and 180, and every angle from 315 up, so 200 and
     * 400 are both Portrait; negatives give empty.
     */
    override suspend fun emit(value: Int) = 
        collector.emit(when (value) {
        in 0..44,
        in 315..Int.MAX_VALUE,
        in 135..224 -> "Portrait"

        in 45..134,
        in 225..314 -> "Landscape"

        else -> ""
    })
}
