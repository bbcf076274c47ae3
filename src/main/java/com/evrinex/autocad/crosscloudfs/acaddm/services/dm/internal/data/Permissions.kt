/*
 * Four independent boolean flags; nothing in the class links isOwner to the other three.
 */
package com.evrinex.autocad.crosscloudfs.acaddm.services.dm.internal.data

import androidx.annotation.Keep

@Keep
data class Permissions(
    val canDownload: Boolean,
    val canEdit: Boolean,
    val canShare: Boolean,
    val isOwner: Boolean
)
