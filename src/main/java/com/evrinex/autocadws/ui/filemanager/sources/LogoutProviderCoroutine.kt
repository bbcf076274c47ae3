/*
 * Logs out of the provider that owns an item and suspends until its authenticator reports back
 * through LogoutContinuationCallback. The authenticator is chosen from cloudStorageSource(item),
 * and it receives the stored credential for the item's mappingName.
 */
package com.evrinex.autocadws.ui.filemanager.sources

import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import util.cloudStorageSource
import xb.c_2
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun logoutProviderCoroutine(
    item: CloudStorageItem,
    model: FileManagerViewModel
): c_2<Unit, Throwable?> {
    return suspendCoroutine { continuation ->
        val credential = model.credentialStore.getCredentials(item.mappingName)
        val auth = when (cloudStorageSource(item)) {
            CloudStorageSource.AUTODESK -> model.autodeskStorage.authenticator
            CloudStorageSource.FUSION -> model.fusionStorage.authenticator
            CloudStorageSource.GOOGLE -> model.googleStorage.authenticator
            CloudStorageSource.DROPBOX -> model.dropboxStorage.authenticator
            else -> null
        }
        // Sources other than the four listed resume immediately with an IllegalStateException, so
        // no callback is awaited.
        if (auth == null) {
            continuation.resume(xb.a_2(IllegalStateException("Invalid provider type")))
        } else {
            auth.logout(credential, LogoutContinuationCallback(continuation))
        }
        val prefKey = item.mappingName
        with(model.credentialStore)
        {
            val editor = prefs.edit()
            editor.remove(prefKey)
            editor.apply()
        }
    }
}
