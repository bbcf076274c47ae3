/*
 * Two-state flag whose constants carry fixed integer codes 0 and 1.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

@Keep
enum class CountingRecordGroupEvaluationState(val value: Int) {
    Unevaluated(0),
    Evaluated(1);

    companion object
}
