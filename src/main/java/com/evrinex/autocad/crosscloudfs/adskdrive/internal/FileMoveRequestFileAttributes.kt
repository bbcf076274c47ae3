/*
 * Identifies one file to move by its id alone, unlike the copy form, which also carries a name.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
data class FileMoveRequestFileAttributes(
    val fileId: String
)
