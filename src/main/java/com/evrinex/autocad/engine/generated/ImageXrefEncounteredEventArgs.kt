package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * 图片外部参照遇到事件参数，包含图片的ID、路径和DWG本地路径。
 * @property id 图片外部参照的ID
 * @property pathName 图片外部参照的路径名称
 * @property dwgLocalPath DWG文件的本地路径
 * @property context 事件上下文
 */
@Keep
@Serializable
data class ImageXrefEncounteredEventArgs(
    val id: Long,
    val pathName: String,
    val dwgLocalPath: String,
    @Serializable(with = XrefEventContextSerializer::class)
    val context: XrefEventContext
)
