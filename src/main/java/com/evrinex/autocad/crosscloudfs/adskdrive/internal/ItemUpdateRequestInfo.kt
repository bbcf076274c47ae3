/*
 * Carries the new item name for an update request; this class is public, not internal.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
data class ItemUpdateRequestInfo(val itemName: String)
