/*
 * Retrieves the latest version for an id and converts it to an Entry. Throws
 * InvalidResponseException if the conversion returns null.
 */
package app.docservice

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.ExtensionsKt
import com.evrinex.autocad.services.dm.model.Entry

internal suspend fun DataManagementClient.fetchLatestVersion(id: String): Entry {
    val version = api.getLatestVersion(id)
    return ExtensionsKt.toEntry(version, null)
        ?: throw AcadServicesException.InvalidResponseException()
}
