/*
 * Holds one checkout trace record as an immutable serializable value: user, file lineage and
 * version, layout, status, timestamps and the nested checked-out entries.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops shrinking from renaming or removing the class, and kotlinx serialization uses
 * property names as keys by default, so renaming a property changes the serialized form.
 */
@Keep
@Serializable
data class TraceCheckout(
    val id: String,
    val name: String,
    val userId: String,
    val username: String,
    val firstname: String,
    val lastname: String,
    val avatarurl: String,
    val filename: String,
    val filelineageurn: String,
    val fileversionurn: String,
    val updatedAt: Long,
    val createdAt: Long,
    val layout: String,
    val openedByOwner: String,
    val unloggedModifyValue: String,
    val status: String,
    val statusDetails: String,
    val checkedOut: List<TraceCheckoutEntry>
)
