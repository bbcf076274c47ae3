/*
 * Resolves a signed download URL from a URN's compR and compQ components, throwing
 * InvalidParamException when either one is null.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeException
import com.evrinex.autocad.crosscloudfs.forge.internal.URN

/**
 * Get the download Url
 */
internal suspend fun getDownloadUrl(
    urn: URN,
    client: ForgeClient
): OSSTypes.SignedDownloadUrl {
    return if ((urn.compQ == null) || (urn.compR == null)) {
        throw ForgeException.InvalidParamException("Invalid Storage Id", null)
    } else {
        client.ossApi.getDownloadUrl(urn.compR, urn.compQ)
    }
}
