/*
 * Carries only the name of the folder to create.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal

import androidx.annotation.Keep

@Keep
internal data class FolderCreateRequestInfo(val folderName: String)
