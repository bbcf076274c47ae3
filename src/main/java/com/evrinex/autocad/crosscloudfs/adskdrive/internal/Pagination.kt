/*
 * Holds a page's limit, offset and total result count, kept from code shrinking by @Keep.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
data class Pagination(
    val limit: Int,
    val offset: Int,
    val totalResults: Int
)
