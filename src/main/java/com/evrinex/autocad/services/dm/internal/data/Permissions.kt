package com.evrinex.autocad.services.dm.internal.data

import androidx.annotation.Keep

/**
 * An object that describes the permissions allowed
 */
@Keep
data class Permissions( val canDownload: Boolean,val canEdit: Boolean,val canShare: Boolean,val isOwner: Boolean)
