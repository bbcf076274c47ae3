/*
 * Holds share-link metadata; every field is nullable, so any of them may be absent.
 */
package com.evrinex.autocadws.data

import androidx.annotation.Keep

@Keep
internal data class ACCShareLinkMetadata (
    val permission: String?,
    val fileShared: String?,
    val firstName: String?,
    val lastName: String?,
    val version: String?,
    val platform: String?,
    val traceId: String?
)
