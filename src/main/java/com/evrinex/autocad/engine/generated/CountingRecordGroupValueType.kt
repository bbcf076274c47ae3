/*
 * Lists value kinds, each tied to a fixed integer code: Invalid is -1 and the others count up from
 * 0 to 5.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

@Keep
enum class CountingRecordGroupValueType(val value: Int) {
    Invalid(-1), CountingRecordString(0),
    CountingRecordInt(1),
    CountingRecordDouble(2),
    CountingRecordBoolean(3),
    CountingRecordPoint3D(4),
    CountingRecordGroupKeyScale3D(5);

    companion object {}
}
