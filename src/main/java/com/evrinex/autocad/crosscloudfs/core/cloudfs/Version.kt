/*
 * Pairs a version tag with its creation time and a string metadata map.
 */
package com.evrinex.autocad.crosscloudfs.core.cloudfs

import androidx.annotation.Keep

import java.util.HashMap

@Keep
data class Version(
    val tag: String,
    val creationTime: Long,
    val metadata: HashMap<String, String>
)
