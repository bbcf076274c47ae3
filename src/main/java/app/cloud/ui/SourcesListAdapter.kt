/*
 * Shows source items in a RecyclerView using five row types, chosen from each item's syncing,
 * cached and failed flags or from its being an AutodeskProjectsItem. onCreateViewHolder builds the
 * holder class for a type and passes it the storage, account store, connectivity monitor and
 * callbacks given to the adapter. onBindViewHolder casts the holder back to that class, so the
 * type numbers in the three methods must agree. Cloud rows read mapping status and connectivity
 * when bound, not from the item, so they show current state only after a rebind.
 */
package app.cloud.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountStore as AccountManager
import app.analytics.NetworkMonitor
import app.blockpalette.BlockDiffCallback
import app.clicks.ClickHandler
import app.cloud2.AutodeskProjectsItem
import app.cloud2.ItemSyncState
import app.cloud2.AccountCredentials as ProviderTypes
import app.cloud2.SourceListItem
import app.cloud2.AccountCredentials
import app.ui.binding.MultiVariantBinding
import app.ui3.CloudItemUtils
import app.ui3.FileUtils
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCodeException
import com.evrinex.autocadws.R

class SourcesListAdapter(
    val cloudStorage: CloudStorage,
    val accountManager: AccountManager,
    val connectivityMonitor: NetworkMonitor,
    val onItemClick: SourcesEventHandler,
    val onDetailsClick: SourcesEventHandler,
    val onOpenFromDeviceClick: SourcesListener,
    val onAddSourcesClick: SourcesListener,
    val onAutodeskProjectsClick: SourcesListener,
) : ListAdapter<SourceListItem, RecyclerView.ViewHolder>(BlockDiffCallback<SourceListItem>(19)) {

    companion object;

    // View types: 0 header, 1 cloud source, 2 open from device, 3 add sources, 4 Autodesk projects
    override fun getItemViewType(position: Int): Int {
        // The checks run in order and the first match wins, so an item that is both syncing and
        // cached gets 0; an item with no flag set that is not an AutodeskProjectsItem gets 1.
        if (currentList[position].isSyncing()) {
            return 0
        }
        if (currentList[position].isCached()) {
            return 3
        }
        if (currentList[position].isFailed()) {
            return 2
        }
        if (currentList[position] is AutodeskProjectsItem) {
            return 4
        }
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        val formaIcon = R.drawable.folder_forma_data_management
        // Type 0 falls to else and binds nothing, so the header layout stays as inflated.
        when (itemViewType) {
            1 -> {
                val source = getItem(position) as ItemSyncState
                val cloudStorageViewHolder = holder as CloudStorageViewHolder
                val item = source.item
                val warningIcon = cloudStorageViewHolder.statusIcon
                val accountName = cloudStorageViewHolder.accountManager.getUserEmail(item.mappingName)
                // A lookup that throws ErrorCodeException counts as INVALID, so the bind carries
                // on with the warning icon hidden.
                val mappingStatus = try {
                    cloudStorageViewHolder.cloudStorage.getMappingStatus(item.mappingName)
                } catch (e: ErrorCodeException) {
                    CloudStorage.MappingStatus.INVALID
                }
                // Holders are reused, so each listed status sets visibility explicitly; only
                // TOKEN_EXPIRED shows the icon, and an unlisted status keeps whatever visibility
                // the reused view had.
                when (mappingStatus) {
                    CloudStorage.MappingStatus.INVALID -> warningIcon.visibility = View.GONE
                    CloudStorage.MappingStatus.CONNECTED -> warningIcon.visibility = View.GONE
                    CloudStorage.MappingStatus.DISCONNECTED -> warningIcon.visibility = View.GONE
                    CloudStorage.MappingStatus.TOKEN_EXPIRED -> warningIcon.visibility = View.VISIBLE
                    else -> {}
                }
                val providerType = CloudItemUtils.getProviderEnum(item)
                // The Forma drawing replaces the provider icon only for a FORGE provider when
                // formaEnabled is set.
                cloudStorageViewHolder.icon.setImageResource(
                    if (providerType != ProviderTypes.FORGE || !AccountCredentials.formaEnabled) providerType.iconRes else formaIcon
                )
                cloudStorageViewHolder.title.setText(CloudItemUtils.getProviderEnum(item).displayName())
                // A Forge source that is not CONNECTED shows the not-authorized message while
                // online; offline or connected, the subtitle is the account email looked up by the
                // item's mapping name.
                cloudStorageViewHolder.subtitle.setText(
                    if (CloudItemUtils.isForgeSource(item) && mappingStatus != CloudStorage.MappingStatus.CONNECTED && cloudStorageViewHolder.connectivityMonitor.connected)
                        cloudStorageViewHolder.item.rootLayout.context.getString(R.string.forgeNotAuthorizedMessage)
                    else accountName
                )
                // The row and its menu icon each get a SourceActionClickListener over the same
                // holder and item, differing only in the last argument.
                cloudStorageViewHolder.itemView.setOnClickListener(SourceActionClickListener(cloudStorageViewHolder, item, 0))
                cloudStorageViewHolder.menuIcon.setOnClickListener(SourceActionClickListener(cloudStorageViewHolder, item, 1))
            }
            2 -> {
                val itemViewHolder = holder as ItemViewHolder
                // This row reuses the cloud-source layout, so the subtitle and menu icon are
                // hidden to leave only the folder icon and title.
                itemViewHolder.icon.setImageResource(FileUtils.iconResId("Folder"))
                itemViewHolder.title.setText(itemViewHolder.item.rootLayout.context.getString(R.string.open_from_device_text))
                itemViewHolder.subtitle.visibility = View.GONE
                itemViewHolder.menuIcon.visibility = View.GONE
                itemViewHolder.itemView.setOnClickListener(ClickHandler(29, itemViewHolder))
            }
            3 -> {
                val addSourcesViewHolder = holder as AddSourcesViewHolder
                addSourcesViewHolder.itemView.findViewById<TextView>(R.id.name).setText(R.string.file_picker_add_source)
                addSourcesViewHolder.itemView.setOnClickListener(ClickHandler(27, addSourcesViewHolder))
            }
            4 -> {
                val autodeskProjectsViewHolder = holder as AutodeskProjectsViewHolder
                autodeskProjectsViewHolder.icon.setImageResource(
                    if (!AccountCredentials.formaEnabled) R.drawable.logo_autodesk_docs_vector else formaIcon
                )
                autodeskProjectsViewHolder.nameText.setText(
                    autodeskProjectsViewHolder.itemView.context.getString(R.string.sources_screen_autodesk_projects)
                )
                autodeskProjectsViewHolder.itemView.setOnClickListener(ClickHandler(28, autodeskProjectsViewHolder))
            }
            else -> return
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 1 and 2 share a row layout, and 3 and 4 share the add-sources layout,
            // differing only in holder and callback; any other number throws.
            0 -> EmptyViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.sources_list_header_item, viewGroup, false)
            )
            1 -> CloudStorageViewHolder(
                MultiVariantBinding.bindContactRow(
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.sources_list_row_item, viewGroup, false)
                ),
                cloudStorage,
                accountManager,
                connectivityMonitor,
                onItemClick,
                onDetailsClick
            )
            2 -> ItemViewHolder(
                MultiVariantBinding.bindContactRow(
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.sources_list_row_item, viewGroup, false)
                ),
                onOpenFromDeviceClick
            )
            3 -> AddSourcesViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.add_sources_list_row_item, viewGroup, false),
                onAddSourcesClick
            )
            4 -> AutodeskProjectsViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.add_sources_list_row_item, viewGroup, false),
                onAutodeskProjectsClick
            )
            else -> throw IllegalStateException("Unknown source list item type")
        }
    }
}
