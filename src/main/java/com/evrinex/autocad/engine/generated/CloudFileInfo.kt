/*
 * Serializable record of a cloud file's identity, folder, account and version; with no defaults,
 * decoding fails on any missing field.
 */
package com.evrinex.autocad.engine.generated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * StorageProvider is decoded by its own serializer, while Provider stays plain text.
 */
@Serializable
@Keep
data class CloudFileInfo(
    val Id: String,
    val DisplayName: String,
    val RelativePath: String,
    val FolderId: String,
    val FolderName: String,
    val Provider: String,
    @Serializable(with = CloudStorageProviderSerializer::class)
    val StorageProvider: CloudStorageProvider,
    val AccountId: String,
    val AccountName: String,
    val SecondaryId: String,
    val SecondaryName: String,
    val Metadata: String,
    val SecondaryType: String,
    val VersionId: String
)
