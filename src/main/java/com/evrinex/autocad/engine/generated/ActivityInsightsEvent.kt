package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Class to define a format of an activity event
 *
 * @property SrcVersionId version id of source
 * @property SrcType type of source
 * @property SrcPath path of source
 * @property SrcFullPath full path of source
 * @property SrcMetadata metadata of source
 * @property DstVersionId version id of destination
 * @property DstType type of destination
 * @property DstPath path of destination
 * @property DstFullPath full path of destination
 * @property DstMetadata metadata of destination
 * @property Op operation
 * @property Datetime date and time
 * @property Username user name
 * @property Product product
 */
@Serializable
@Keep
data class ActivityInsightsEvent(
    val SrcVersionId: String,
    val SrcType: String,
    val SrcPath: String,
    val SrcFullPath: String,
    val SrcMetadata: String,
    val DstVersionId: String,
    val DstType: String,
    val DstPath: String,
    val DstFullPath: String,
    val DstMetadata: String,
    val Op: String,
    val Datetime: String,
    val Username: String,
    val Product: String
)
