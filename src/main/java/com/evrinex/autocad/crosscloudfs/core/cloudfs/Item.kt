/*
 * Describes one file or folder entry as plain values, with its id, size and string metadata.
 */
package com.evrinex.autocad.crosscloudfs.core.cloudfs

import androidx.annotation.Keep

import java.util.HashMap

/**
 * Defaults are a construction-time timestamp, a zero size and a new empty metadata map for each
 * instance.
 */
@Keep
data class Item(
    val name: String,
    val remoteId: String,
    val isFolder: Boolean,
    val lastModified:Long = System.currentTimeMillis(),
    val size:Long = 0,
    val metadata: HashMap<String, String> = HashMap()
)
