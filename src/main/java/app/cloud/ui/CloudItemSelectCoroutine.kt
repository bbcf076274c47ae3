/*
 * Handles a tap on a cloud storage item. It first asks the cloud storage for the item's mapping
 * status. Any status other than TOKEN_EXPIRED posts the item as an ItemDataState event, after a
 * drive license check for "AdskDrive" items. An expired token instead stores the item in
 * pendingConnectItem and starts connecting its provider again. Both paths end by reporting a click
 * event labelled with the provider.
 */
package app.cloud.ui

import androidx.appcompat.app.AppCompatActivity
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException
import com.evrinex.autocadws.R
import app.analytics.ValueFlagEvent
import app.ui3.CloudItemUtils
import app.cloud2.ItemDataState
import logging.Logger
import app.main.CloudSourceKind

class CloudItemSelectCoroutine(
    val viewModel: CloudSourcesViewModel,
    val item: CloudStorageItem,
    val activity: AppCompatActivity
) {
    suspend operator fun invoke() {
        val mappingStatus = try {
            viewModel.cloudStorage.getMappingStatus(item.mappingName)
        } catch (e: ErrorCodeException) {
            val status = CloudStorage.MappingStatus.INVALID
            Logger.instance.log(e)
        }

        if (mappingStatus != CloudStorage.MappingStatus.TOKEN_EXPIRED) {
            if (item.providerType == "AdskDrive") {
                viewModel.checkDriveLicense(item)
            }

            viewModel.events.postValue(ValueFlagEvent(ItemDataState(item)))
        } else {
            // Stored before connectSource is called, so the item is already set on the view model
            // when the reconnect begins.
            viewModel.pendingConnectItem = item
            viewModel.connectSource(
                activity,
                CloudItemUtils.getProviderEnum(item),
                CloudSourceKind.SOURCES
            )
        }

        val analytics = viewModel.analyticsManager
        val providerLabel = CloudItemUtils.getProviderLabel(item, viewModel.accountManager)
        analytics.reportSystemEvent(
            R.string.event_system_event_cloud_source_button_click,
            mapOf("Cloud Service" to providerLabel)
        )
    }
}
