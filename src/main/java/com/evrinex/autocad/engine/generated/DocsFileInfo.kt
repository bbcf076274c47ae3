/*
 * Serializable record that locates one file by path, URNs, folder and project, with account
 * details.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Property names, capitals included, are the serialized keys.
 */
@Serializable
@Keep
data class DocsFileInfo(
    val RelativePath: String,
    val FileUrn:String,
    val FolderUrn:String,
    val FolderName:String,
    val ProjectId:String,
    val ProjectName:String,
    val UserInfo: DocsAccountInfo)
