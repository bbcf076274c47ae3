/*
 * Fetches file information by id and maps it to an Entry. Throws InvalidResponseException when
 * toEntry returns null instead of an entry.
 */
package app.docservice

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.ExtensionsKt
import com.evrinex.autocad.services.dm.model.Entry

internal suspend fun DataManagementClient.fetchFileEntry(id: String): Entry {
    val version = api.getFileInfo(id)
    return ExtensionsKt.toEntry(version, null)
        ?: throw AcadServicesException.InvalidResponseException()
}
