/*
 * Wraps two service calls. One asks the data-management API to prepare a file for download as DWG,
 * keeping its original version. The other parses a receipt string as JSON and submits it for
 * subscription verification.
 */
package app.docservice

import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.data.DownloadDwgVersion
import com.evrinex.autocad.services.entitlements.EntitlementsService
import com.evrinex.autocad.services.entitlements.internal.data.SubscriptionReceiptParams
import fe.parseJson

internal suspend fun DataManagementClient.prepareDownload(
    fileId: String,
    forceRefresh: Boolean
) =
    api.prepareForDownload(
        fileId,
        forceRefresh,
        "dwg",
        DownloadDwgVersion.ACKeepOriginalVersion.value
    )

internal suspend fun EntitlementsService.verifyReceipt(
    receipt: String,
    apiVersion: Boolean
) = run {

    val params = SubscriptionReceiptParams(
        receipt.parseJson()
    )

    api.verifySubscriptionReceipt(apiVersion, params)
}
