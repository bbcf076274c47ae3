/*
 * Serializable event payload that carries only the new ActiveCountingRecord when the active record
 * changes.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ActiveCountingRecordChangedEventArgs(
    val newActiveCountingRecord: ActiveCountingRecord
)
