/*
 * Shows cloud storage items in a RecyclerView list or grid, and updates each row's sync and
 * offline icons while commits and downloads run. The adapter registers itself with the sync and
 * download managers when it is built, and removes itself in onDestroy. Every manager callback goes
 * through updateItemState. That method finds the row by uid and sends the new state as a payload,
 * so the three-argument onBindViewHolder changes only the matching icon. A payload-free rebind
 * redraws the whole row, reading the current states from the same managers.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.folder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieDrawable
import com.evrinex.autocad.crosscloudfs.core.CloudStorage
import com.evrinex.autocad.crosscloudfs.core.CloudStorage.ItemState
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
import com.evrinex.autocadws.R
import com.evrinex.autocadws.rebuild.ui.filemanager.migration.MigrationService

import app.main.core.shared.ui.files.diff.ItemDiffCallback
import app.main.core.shared.managers.DownloadManager
import app.main.core.shared.managers.SyncManager2
import app.main.core.shared.util.AnimationAssets
import app.main.core.shared.util.DownloadError

import i0.b0.t

class FilesAdapter constructor(
    private val actionsEnabled: Boolean,
    private val downloadManager: DownloadManager,
    private val syncManager: SyncManager2,
    private val onItemClicked: (item: CloudStorageItem) -> Unit,
    private val onItemActionsClick: (item: CloudStorageItem) -> Unit
) : ListAdapter<CloudStorageItem, FilesAdapter.FileViewHolder>(ItemDiffCallback()),
    CloudStorage.CommitListener, DownloadManager.DownloadListener, LifecycleObserver {

    /**
     * getItemViewType returns this value for every position, so the whole list uses one layout: 0
     * builds list holders and any other value builds grid holders.
     */
    var viewType = 0

    init {
        // The stable ids come from item uid in getItemId, so uids must be unique within the
        // current list.
        setHasStableIds(true)
        // The adapter is added to both managers here and stays there until onDestroy removes it.
        syncManager.commitListeners.add(this)
        downloadManager.downloadListeners.add(this)
    }

    override fun completed(
        committedVersion: CloudStorageVersion,
        remoteVersion: CloudStorageVersion,
        userCommitData: HashMap<String, String>,
        commitResult: CloudStorage.CommitResult
    ) {
        // A finished commit is shown as SYNCED directly, using the remote version's item to find
        // the row, without asking the sync manager.
        updateItemState(remoteVersion.item, ItemState.SYNCED)
    }

    override fun enqueued(
        committedVersion: CloudStorageVersion,
        userCommitData: HashMap<String, String>
    ) {
        // The state is read from the sync manager rather than fixed, so the icon follows whatever
        // state the manager reports for a queued commit.
        updateItemState(committedVersion.item, syncManager.getItemState(committedVersion.item))

    }

    override fun error(
        committedVersion: CloudStorageVersion,
        userCommitData: HashMap<String, String>,
        errorCode: ErrorCode,
        commitResult: CloudStorage.CommitResult
    ) {
        // After a failed commit the row shows whatever state the sync manager now reports, such as
        // CONFLICT or USER_ERROR, and no error state is assumed here.
        updateItemState(committedVersion.item, syncManager.getItemState(committedVersion.item))
    }

    /**
     * Commit progress does not change any icon.
     */
    override fun progress(committedVersion: CloudStorageVersion, progress: Int) {
    }

    override fun onDownloadSucceeded(item: CloudStorageItem) {
        updateItemState(item, DownloadManager.DownloadState.AVAILABLE)
    }

    override fun onDownloadProgress(item: CloudStorageItem, progress: Double) {
        // Progress is only shown for files that the migration service is handling
        if(item.remoteId?.toIntOrNull()?.run {
                // A null or non-numeric remoteId, or a null downloadFiles map, makes the check
                // false and nothing is updated. For example, remoteId "42" updates the row only if
                // 42 is a key in downloadFiles.
                MigrationService.downloadFiles?.containsKey(this) ?: false } == true) {
            updateItemState(item, DownloadManager.DownloadState.DOWNLOADING)
        }
    }

    override fun onDownloadError(item: CloudStorageItem, downloadError: DownloadError) {
        updateItemState(item, DownloadManager.DownloadState.NOT_AVAILABLE)
    }

    override fun onDownloadStarted(item: CloudStorageItem) {
        updateItemState(item, DownloadManager.DownloadState.DOWNLOADING)
    }

    override fun onFileUnavailable(item: CloudStorageItem) {
        updateItemState(item, DownloadManager.DownloadState.NOT_AVAILABLE)
    }


    override fun started(
        committedVersion: CloudStorageVersion,
        userCommitData: HashMap<String, String>
    ) {
        // The SYNCING payload makes updateSyncIcon start the looping sync animation.
        updateItemState(committedVersion.item, ItemState.SYNCING)
    }

    /**
     * This runs only if the adapter has been added as an observer to a lifecycle. If it never
     * runs, both managers keep a reference to this adapter and keep calling it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        syncManager.commitListeners.remove(this)
        downloadManager.downloadListeners.remove(this)
    }

    /**
     * state is either a DownloadState or an ItemState and is sent as the change payload. Rows are
     * matched by uid, not by object equality. An item that is not in currentList is ignored.
     */
    fun updateItemState(item: CloudStorageItem, state: Any) {
        val position = currentList.indexOfFirst { it.uid == item.uid }
        if (position >= 0) notifyItemRangeChanged(position, 1, state)
    }

    override fun getItemViewType(position: Int) = viewType

    override fun getItemId(position: Int): Long {
        return currentList[position].uid
    }

    override fun onBindViewHolder(holder: FileViewHolder, position: Int) {
        val item = currentList[position]

        // Actions are hidden with INVISIBLE rather than GONE, so the button still takes up its
        // space in the layout.
        if (!holder.actionsVisible) holder.actionsButton.visibility = View.INVISIBLE
        holder.icon.setImageResource(t.k0(item))
        // itemSize is a pair of (width, height) resource pairs, file first and folder second. A
        // GridViewHolder supplies the grid dimensions, so the same code sizes both layouts.
        val (fileResId, folderResId) = holder.itemSize
        val layoutParams = holder.icon.layoutParams
        layoutParams.height = if (item.isFolder) {
            holder.icon.resources.getDimensionPixelSize(folderResId.second)
        } else {
            holder.icon.resources.getDimensionPixelSize(fileResId.second)
        }
        layoutParams.width = if (item.isFolder) {
            holder.icon.resources.getDimensionPixelSize(folderResId.first)
        } else {
            holder.icon.resources.getDimensionPixelSize(fileResId.first)
        }
        holder.name.text = item.name
        holder.modified.text = t.r0(item)
        holder.itemView.setOnClickListener {
            holder.onItemClicked.invoke(item)
        }

        holder.actionsButton.setOnClickListener {
            holder.onItemActionsClick.invoke(item)
        }

        // The shared badge is hidden when t.P0 returns true for the item.
        holder.shared.visibility = if (t.P0(item)) View.GONE else View.VISIBLE
        // Only files show offline and sync icons. Folders hide both, which also clears icons left
        // over from a recycled file row.
        if (!item.isFolder) {
            holder.updateOfflineIcon(holder.downloadManager.getDownloadState(item))
            holder.updateSyncIcon(holder.syncManager.getItemState(item))
        } else {
            holder.syncStatus.visibility = View.GONE
            holder.availableOffline.visibility = View.GONE
        }
    }



    override fun onBindViewHolder(
        holder: FileViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Several notifications can be merged before a bind, so only the last payload is applied.
        // For example, DOWNLOADING followed by AVAILABLE shows only AVAILABLE. A payload of any
        // other type changes nothing.
        if (payloads.isNotEmpty()) {
            payloads.last().run {
                when (this) {
                    is DownloadManager.DownloadState -> holder.updateOfflineIcon(this)
                    is ItemState -> holder.updateSyncIcon(this)
                }
            }
        } else {
            // An empty payload list means a full change, so the whole row is rebound.
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileViewHolder {
        // The viewType passed in comes from the viewType field, through getItemViewType.
        return if (viewType == 0) {
            FileViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.folder_list_item2, parent, false),
                actionsEnabled, syncManager, downloadManager, onItemClicked, onItemActionsClick
            )
        } else {
            GridViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.folder_grid_item2, parent, false),
                actionsEnabled, syncManager, downloadManager, onItemClicked, onItemActionsClick
            )
        }

    }


    /**
     * Holds the views of one row together with the managers and click callbacks it needs, so a
     * bind can read current states without going through the adapter.
     */
    open class FileViewHolder(
        itemView: View,
        internal val actionsVisible: Boolean,
        internal val syncManager: SyncManager2,
        internal val downloadManager: DownloadManager,
        val onItemClicked: (CloudStorageItem) -> Unit,
        val onItemActionsClick: (CloudStorageItem) -> Unit
    )
        : RecyclerView.ViewHolder(itemView) {

        // (file width, file height) to (folder width, folder height) dimension resources
        open val itemSize
            get() = (Pair(R.dimen.list_item_file_width, R.dimen.list_item_file_height) to
                    Pair(R.dimen.list_item_folder_width, R.dimen.list_item_folder_height))

        /**
         * Each view is looked up once, when the holder is created, and then reused on every bind.
         */
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val name: TextView = itemView.findViewById(R.id.name)
        val modified: TextView = itemView.findViewById(R.id.modified)
        val actionsButton: ImageView = itemView.findViewById(R.id.actions)
        val shared: ImageView = itemView.findViewById(R.id.shared)
        val availableOffline: ImageView = itemView.findViewById(R.id.availableOffline)
        val syncStatus: ImageView = itemView.findViewById(R.id.syncStatus)

        /**
         * Covers all three download states. NOT_AVAILABLE also resets the sync icon to its SYNCED
         * look, so neither status icon is left showing.
         */
        fun updateOfflineIcon(offlineState: DownloadManager.DownloadState) {
            when (offlineState) {
                DownloadManager.DownloadState.AVAILABLE -> {
                    availableOffline.visibility = View.VISIBLE
                    availableOffline.setImageResource(R.drawable.small_available_offline_vector)
                }
                DownloadManager.DownloadState.NOT_AVAILABLE -> {
                    availableOffline.visibility = View.GONE
                    availableOffline.setImageResource(0)
                    updateSyncIcon(ItemState.SYNCED)
                }
                DownloadManager.DownloadState.DOWNLOADING -> {
                    availableOffline.visibility = View.VISIBLE
                    val drawable = LottieDrawable()
                    drawable.setComposition(AnimationAssets.downloadComposition)
                    // A repeat count of -1 makes Lottie loop the animation without end. A new
                    // drawable is made on each call, and it replaces any drawable already in the
                    // view.
                    drawable.repeatCount = -1
                    drawable.playAnimation()
                    availableOffline.setImageDrawable(drawable)
                }
            }

        }

        /**
         * SYNCED hides the icon and clears it. SYNCING plays a looping animation. The other states
         * each show a fixed cloud icon.
         */
        fun updateSyncIcon(itemSyncState: ItemState) {
            when (itemSyncState) {
                ItemState.SYNCED -> {
                    syncStatus.visibility = View.GONE
                    syncStatus.setImageResource(0)
                }
                ItemState.SYNCING -> {
                    syncStatus.visibility = View.VISIBLE
                    val drawable = LottieDrawable()
                    drawable.setComposition(AnimationAssets.syncComposition)
                    drawable.repeatCount = -1
                    drawable.playAnimation()
                    syncStatus.setImageDrawable(drawable)
                }
                // These three states all share the same not-connected icon.
                ItemState.METADATA_ONLY, ItemState.NOT_CONNECTED, ItemState.USER_ERROR -> {
                    syncStatus.visibility = View.VISIBLE
                    syncStatus.setImageResource(R.drawable.cloud_not_connected_vector)
                }
                ItemState.PENDING -> {
                    syncStatus.visibility = View.VISIBLE
                    syncStatus.setImageResource(R.drawable.cloud_pending_vector)
                }
                ItemState.CONFLICT -> {
                    syncStatus.visibility = View.VISIBLE
                    syncStatus.setImageResource(R.drawable.cloud_conflict_vector)

                }
            }
        }
    }

    /**
     * Uses the grid dimension resources for icon sizes and keeps all other binding behavior from
     * FileViewHolder.
     */
    class GridViewHolder(itemView: View,
                         actionsVisible: Boolean,
                         syncManager: SyncManager2,
                         downloadManager: DownloadManager,
                         onItemClicked: (CloudStorageItem) -> Unit,
                         onItemActionsClick: (CloudStorageItem) -> Unit)
        : FileViewHolder(itemView, actionsVisible, syncManager, downloadManager, onItemClicked,
        onItemActionsClick) {
        override val itemSize
            get() = (Pair(R.dimen.grid_item_file_width, R.dimen.grid_item_file_height) to
                    Pair(R.dimen.grid_item_folder_width, R.dimen.grid_item_folder_height))

    }
}
