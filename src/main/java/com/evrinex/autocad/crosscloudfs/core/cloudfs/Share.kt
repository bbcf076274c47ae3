/*
 * Has the same fields as Item, but with no defaults, so every value, metadata included, must be
 * supplied.
 */
package com.evrinex.autocad.crosscloudfs.core.cloudfs

import androidx.annotation.Keep

import java.util.HashMap

@Keep
data class Share(
    val name: String,
    val remoteId: String,
    val isFolder: Boolean,
    val lastModified:Long,
    val size:Long,
    val metadata: HashMap<String, String>
)
