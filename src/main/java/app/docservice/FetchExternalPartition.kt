/*
 * Fetches an external partition by id and key and converts it to a list of entries.
 */
package app.docservice

import com.evrinex.autocad.crosscloudfs.acaddm.services.common.AcadServicesException
import com.evrinex.autocad.services.dm.DataManagementClient
import com.evrinex.autocad.services.dm.internal.ExtensionsKt
import com.evrinex.autocad.services.dm.model.Entry

internal suspend fun DataManagementClient.fetchExternalPartition(
    id: String,
    key: String
): List<Entry> {
    val partition = api.getExternalPartition(id, key)
    // A null conversion result is treated as an unusable response and raised as
    // InvalidResponseException.
    return ExtensionsKt.toEntryList(partition)
        ?: throw AcadServicesException.InvalidResponseException()
}
