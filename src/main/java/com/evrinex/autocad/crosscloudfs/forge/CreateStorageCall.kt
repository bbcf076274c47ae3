/*
 * Creates a storage location under a container and returns its URN. The request body is a
 * CreateStorage wrapped in a JSON API composite and is sent through client.forgeJsonApi. The URN
 * is parsed from the response id and checked before it is returned.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeException
import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeRequestBodyGenerators
import com.evrinex.autocad.crosscloudfs.forge.internal.URN

internal class CreateStorageCall(
        private val client: ForgeClient,
        private val containerId: String,
        private val storageName: String,
        private val storageRegion: String
) : suspend () -> URN {

    override suspend operator fun invoke(): URN {
        val createStorage = ForgeRequestBodyGenerators.CreateStorage(storageName, storageRegion)
        val jsonApi = ForgeRequestBodyGenerators.JsonAPIComposite(createStorage)

        // The response is cast to GenericObject, so any other response type fails here with a
        // ClassCastException.
        val data = client.forgeJsonApi.createStorage(containerId, jsonApi) as ForgeTypes.GenericObject
        val urn = URN(data.id)
        val compRempty = urn.compR.isNullOrEmpty()
        val compQempty = urn.compQ.isNullOrEmpty()
        // Both compR and compQ must be non-empty. If either is missing, InvalidResponseException
        // is thrown, so callers never receive a half-formed URN.
        if (compRempty || compQempty) {
            throw ForgeException.InvalidResponseException("Invalid storage id on createStorage call", null)
        }
        return urn
    }
}
