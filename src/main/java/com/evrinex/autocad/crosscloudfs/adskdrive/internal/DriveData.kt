/*
 * Pairs a payload of any type T with optional pagination that defaults to null.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
data class DriveData<T>(
    val data: T,
    val pagination: Pagination? = null
)
