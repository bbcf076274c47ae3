/*
 * Requests a signed upload URL from the OSS API for a URN, after checking it carries both storage
 * components.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeException
import com.evrinex.autocad.crosscloudfs.forge.internal.URN

/**
 * Class responsible for fetching an upload url
 */
internal class GetUploadUrlCall (
        private val urn: URN,
        private val client: ForgeClient
) {
    suspend fun run(): OSSTypes.SignedUploadUrl {
        if (urn.compQ == null || urn.compR == null) {
            throw ForgeException.InvalidParamException("Invalid Storage Id", null)
        }

        return with (client) {
            // compR goes first and compQ second; the check above guarantees neither is null here.
            ossApi.getUploadUrl(urn.compR!!, urn.compQ!!)
        }
    }
}
