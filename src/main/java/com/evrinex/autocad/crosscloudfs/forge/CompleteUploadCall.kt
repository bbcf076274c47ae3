/*
 * Completes a signed upload by sending its upload key to the OSS API for the object named by the
 * urn, and returns the stored object's details.
 */
package com.evrinex.autocad.crosscloudfs.forge

import com.evrinex.autocad.crosscloudfs.forge.internal.ForgeException
import com.evrinex.autocad.crosscloudfs.forge.internal.URN

internal suspend fun completeUploadCall(urn: URN, client: ForgeClient, signedUploadUrl: OSSTypes.SignedUploadUrl): OSSTypes.CompleteUploadResult {
    if (urn.compQ == null || urn.compR == null) {
        throw ForgeException.InvalidParamException("Invalid Storage Id", null)
    }
    val completeUploadBody = OSSTypes.CompleteUploadBody(uploadKey = signedUploadUrl.uploadKey)
    // The non-null assertions rely on the check above; compR is passed first and compQ second.
    return client.ossApi.completeUpload(urn.compR!!, urn.compQ!!, completeUploadBody)
}
