/*
 * Looks up folder information by id and converts it to an Entry. A null conversion result raises
 * InvalidResponseException rather than returning null.
 */
package app.docservice

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.ExtensionsKt
import com.evrinex.autocad.services.dm.model.Entry

internal suspend fun DataManagementClient.fetchFolderEntry(id: String): Entry {
    val version = api.getFolderInfo(id)
    return ExtensionsKt.toEntry(version, null)
        ?: throw AcadServicesException.InvalidResponseException()
}
