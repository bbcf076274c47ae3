package app.docservice

import com.evrinex.autocad.services.common.AcadServicesException
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.toEntry
import com.evrinex.autocad.services.dm.model.Entry

internal suspend fun DataManagementClient.fetchFileEntry(id: String): Entry {
    val version = api.getFileInfo(id)
    // A response that toEntry cannot map becomes InvalidResponseException instead of null.
    return version.toEntry(null)
        ?: throw AcadServicesException.InvalidResponseException(null, null, null)
}
