package app.docservice

import com.evrinex.autocad.services.common.AcadServicesException
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.toEntry
import com.evrinex.autocad.services.dm.model.Entry

internal suspend fun DataManagementClient.fetchFolderEntry(id: String): Entry {
    val version = api.getFolderInfo(id)
    // Never returns null: an unmappable folder response throws InvalidResponseException.
    return version.toEntry(null)
        ?: throw AcadServicesException.InvalidResponseException(null, null, null)
}
