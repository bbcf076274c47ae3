/*
 * A cloud file record with provider, account, secondary, file and folder ids and names. Only
 * relativePath is a var, and it may be left out at construction.
 */
package com.evrinex.autocadws.data

import androidx.annotation.Keep

@Keep
data class CloudInfoData(
    val provider: String,
    val providerSub: String,
    val accountEmail: String,
    var relativePath: String = "",
    val accountId: String,
    val accountName: String,
    val secondaryId: String,
    val secondaryName: String,
    val fileId: String,
    val displayName: String,
    val folderId: String,
    val folderName: String,
    val metadata: String
)
