/*
 * Pairs a permission with a boolean flag; TracePermissionSerializer, not default serialization,
 * encodes the permission.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class TracePermissionValue(
    @Serializable(with = TracePermissionSerializer::class)
    public val permission: TracePermission,
    public val value: Boolean
)
