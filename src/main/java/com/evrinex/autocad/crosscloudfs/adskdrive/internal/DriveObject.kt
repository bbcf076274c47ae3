/*
 * Pairs an optional id and a type string with typed attributes, where T cannot be nullable.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
data class DriveObject<T : Any>(
    val id: String?,
    val type: String,
    val attributes: T
) {
    /**
     * An empty companion gives extension functions a place to attach as DriveObject.Companion
     * members.
     */
    companion object
}
