package app.cloud.ui

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import storage.StorageProvider
import storage.getProviderEnum
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until the provider's logout reports through ResultCallback. Throws
 * IllegalStateException for any provider other than OneDrive, Box, Dropbox or Google Drive.
 */
suspend fun signOut(
    viewModel: CloudSourcesViewModel,
    item: CloudStorageItem
) =
    suspendCoroutine { continuation ->
        val accountManager = viewModel.accountManager
        // The preference key and the mapping lookup both use mappingName.
        val key = item.mappingName
        val externalID = item.mappingName
        val data = accountManager.getMappingData(externalID)

        val authenticator = when (item.getProviderEnum()) {
            StorageProvider.STORAGE_ONEDRIVE -> viewModel.oneDriveProvider.authenticator
            StorageProvider.STORAGE_BOX -> viewModel.boxProvider.authenticator
            StorageProvider.STORAGE_DROPBOX -> viewModel.dropboxProvider.authenticator
            StorageProvider.STORAGE_GDRIVE -> viewModel.googleDriveProvider.authenticator
            else -> null
        }
        if (authenticator != null) {
            authenticator.logout(data, ResultCallback(continuation))
        } else {
            continuation.resumeWithException(IllegalStateException("Invalid provider type"))
        }
        // Runs even when the provider is unsupported or logout fails. It runs right after logout
        // is started, not after it finishes.
        accountManager.preferences.edit().remove(key).apply()
    }
