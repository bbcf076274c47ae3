/*
 * Gets version information by id and maps it to an Entry. A null result from toEntry is raised as
 * InvalidResponseException.
 */
package app.docservice

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.ExtensionsKt
import com.evrinex.autocad.services.dm.model.Entry

internal suspend fun DataManagementClient.fetchVersionEntry(id: String): Entry {
    val version = api.getVersionInfo(id)
    return ExtensionsKt.toEntry(version, null)
        ?: throw AcadServicesException.InvalidResponseException()
}
