package app.docservice

import com.evrinex.autocad.services.common.AcadServicesException
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.toEntryList
import com.evrinex.autocad.services.dm.model.Entry

internal suspend fun DataManagementClient.fetchPartition(
    id: String,
    recursive: Boolean
): List<Entry> {
    val partition = api.getPartition(id, recursive)
    // Only a null mapping throws InvalidResponseException; an empty list still returns normally.
    return partition.toEntryList()
        ?: throw AcadServicesException.InvalidResponseException(null, null, null)
}
