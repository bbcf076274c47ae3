/*
 * Serializable record of a connected paper's trace id, source type (encoded by its own
 * serializer), share URL, hub and project ids, lineage URN and markup authors.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class ConnectedPaperInfo(
    val traceId: String,
    @Serializable(with = ConnectedPaperSourceTypeSerializer::class)
    val sourceType: ConnectedPaperSourceType,
    val dwgShareUrl: String,
    val hubId: String,
    val projectId: String,
    val lineageUrn: String,
    val accMarkupAuthors: List<Author>)
