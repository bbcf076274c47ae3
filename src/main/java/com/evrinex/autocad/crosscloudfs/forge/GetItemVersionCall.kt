package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Version
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item

/**
 * Retrieves the version information for a given item in Forge.
 *
 * This function calls Forge's API to fetch version details of the specified [item].
 *
 * - Parses the [item]'s `remoteId` to extract `projectId` and `itemId`.
 * - Throws a [ForgeProviderException] if the `remoteId` is invalid.
 * - Calls Forge's API to get version details.
 * - Converts the response with [ForgeProvider.getVersionFrom].
 * - Invokes [callback.onSuccess] with the parsed version data on success.
 * - Invokes [callback.onError] with the mapped error if an exception occurs.
 *
 * @param client The Forge API client used to request version information.
 * @param item The [Item] whose version details should be retrieved.
 * @param callback The callback to return the result or an error.
 * @param provider The Forge provider instance handling this request.
 */
suspend fun getItemVersion(client: ForgeClient, item: Item, callback: Callback1<Version>, provider: ForgeProvider) {
    try {
        val parsedItem = ForgeProvider.RemoteId.parseRemoteId(
            item.remoteId
        )

        // Both ids are required; a null or empty value throws INVALID_REMOTE_ID, which the catch
        // below reports.
        if (parsedItem.itemId.isNullOrEmpty()) {
            throw ForgeProviderException(
                ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID
            )
        }

        if (parsedItem.projectId.isNullOrEmpty()) {
            throw ForgeProviderException(
                ForgeProvider.ForgeErrorCode.INVALID_REMOTE_ID
            )
        }
        //get version specs
        val version = client.executeRequest { fetchItemTip(
                client,
                parsedItem.projectId!!,
                parsedItem.itemId!!
            ) } as ForgeTypes.Version

        // If the cast above fails, the ClassCastException also reaches onError.
        callback.onSuccess(provider.getVersionFrom(version))
    } catch (e: Exception) {
        // Parse, request and conversion failures are mapped by provider.getError and reported
        // rather than thrown to the caller.
        callback.onError(provider.getError(e))
    }
}
