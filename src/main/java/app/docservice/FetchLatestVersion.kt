package app.docservice

import com.evrinex.autocad.services.common.AcadServicesException
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.toEntry
import com.evrinex.autocad.services.dm.model.Entry

/**
 * Fetches the latest version for id; a response toEntry cannot map throws.
 */
internal suspend fun DataManagementClient.fetchLatestVersion(id: String): Entry {
    val version = api.getLatestVersion(id)
    return version.toEntry(null)
        ?: throw AcadServicesException.InvalidResponseException(null, null, null)
}
