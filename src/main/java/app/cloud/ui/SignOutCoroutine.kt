/*
 * Signs the account behind a cloud storage item out as a suspend call. The item's provider picks
 * an authenticator from the view model, and its logout reports back through a callback built on
 * the continuation. The item's stored preferences entry is then removed.
 */
package app.cloud.ui

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import app.cloud2.AccountCredentials as StorageProvider
import app.ui3.CloudItemUtils
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun signOut(
    viewModel: CloudSourcesViewModel,
    item: CloudStorageItem
) =
    suspendCoroutine { continuation ->
        val accountManager = viewModel.accountManager
        // The preferences key and the id used to look up the mapping data are the same value, the
        // item's mapping name.
        val key = item.mappingName
        val externalID = item.mappingName
        val data = accountManager.getMappingData(externalID)

        // OneDrive, Dropbox and Google Drive use their provider's authenticator, Box uses its
        // connector, and any other provider gives null.
        val authenticator = when (CloudItemUtils.getProviderEnum(item)) {
            StorageProvider.ONEDRIVE -> viewModel.oneDriveProvider.authenticator
            StorageProvider.BOX -> viewModel.boxProvider.connector
            StorageProvider.DROPBBOX -> viewModel.dropboxProvider.authenticator
            StorageProvider.GDRIVE -> viewModel.googleDriveProvider.authenticator
            else -> null
        }
        if (authenticator != null) {
            authenticator.logout(data as Map<String, String>, ResultCallback(continuation))
        } else {
            // Resuming does not end the block, so the preferences entry below is still removed for
            // an unsupported provider.
            continuation.resumeWithException(IllegalStateException("Invalid provider type"))
        }
        (accountManager.preferences.value as android.content.SharedPreferences).edit().remove(key).apply()
    }
