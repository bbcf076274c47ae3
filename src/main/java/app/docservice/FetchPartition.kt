/*
 * Fetches a partition by id and converts the response to a list of entries. The recursive flag is
 * forwarded unchanged, and a null conversion raises InvalidResponseException.
 */
package app.docservice

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.ExtensionsKt
import com.evrinex.autocad.services.dm.model.Entry

internal suspend fun DataManagementClient.fetchPartition(
    id: String,
    recursive: Boolean
): List<Entry> {
    val partition = api.getPartition(id, recursive)
    return ExtensionsKt.toEntryList(partition)
        ?: throw AcadServicesException.InvalidResponseException()
}
