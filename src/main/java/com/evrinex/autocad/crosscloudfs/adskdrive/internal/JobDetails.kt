/*
 * Holds a job's type, status, progress and download URL as plain values, kept from code shrinking
 * by @Keep.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
internal data class JobDetails (
    val type: String,
    val progress: Int,
    val downloadUrl: String,
    val status: String
)
