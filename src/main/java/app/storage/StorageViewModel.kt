package app.storage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.NetworkMonitor
import app.analytics.ValueFlagEvent
import app.cloud2.CloudFileManager
import app.cloud2.ConnectionState
import app.cloud2.CoroutinesDispatcherProvider
import app.errors.ErrorReason
import app.files.StorageEntry
import app.result.Result
import app.result.Result.Failure
import app.result.Result.Success
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem

/**
 * The storages list: connected and available storages with their connection state, the
 * drawings' fingerprints, and the messages the screen shows.
 */
class StorageViewModel(
    val repository: CloudFileManager,
    val connectivity: NetworkMonitor,
    val dispatchers: CoroutinesDispatcherProvider
) : ViewModel() {

    val storages = Sources(repository)
    val fingerprints = Fingerprints()
    val offlineMessage = MutableLiveData<ValueFlagEvent<Boolean>>()
    val fileError = MutableLiveData<ValueFlagEvent<Pair<CloudStorageItem, ErrorReason>>>()

    /** Checks each listed storage's mapping again and posts the entries with their new state. */
    suspend fun refreshConnections() {
        val entries = storages.current
        val checked = entries.map { entry ->
            val valid = repository.isMappingValid(entry.item.mappingName)
            val state = if (valid is Success && valid.value) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED
            entry.copy(state = state)
        }
        storages.setEntries(true, checked.toMutableList())
    }

    fun showOfflineMessage() {
        offlineMessage.postValue(ValueFlagEvent(true))
    }

    /** [removed] marks an item that no longer exists in its storage. */
    fun showFileError(item: CloudStorageItem, reason: ErrorReason, removed: Boolean) {
        if (removed) fingerprints.remove(item)
        fileError.postValue(ValueFlagEvent(item to reason))
    }

    /** The storages: those already connected and those that can still be added. */
    class Sources(private val repository: CloudFileManager) {
        val entries = MutableLiveData<List<StorageEntry>>()
        @Volatile var current: List<StorageEntry> = emptyList()
            private set
        var refreshed = false
            private set

        suspend fun loadConnected(): Result<List<CloudStorageItem>> = repository.getSources(true)

        suspend fun loadAvailable(): Result<List<CloudStorageItem>> {
            val all = repository.getSources(false)
            val connected = repository.getSources(true)
            if (all !is Success) return all
            val connectedNames = (connected as? Success)?.value.orEmpty().map { it.mappingName }.toSet()
            return Success(all.value.filter { it.mappingName !in connectedNames })
        }

        /** [refreshed] tells whether the states were checked again or are the first ones. */
        fun setEntries(refreshed: Boolean, list: MutableList<StorageEntry>) {
            this.refreshed = refreshed
            current = list
            entries.postValue(list)
        }

        /** Marks [item]'s entry as pending until its connection is checked; [connected] marks it connected. */
        fun connect(item: CloudStorageItem, connected: Boolean) {
            val state = if (connected) ConnectionState.CONNECTED else ConnectionState.PENDING
            current = current.map { if (it.item == item) it.copy(state = state) else it }
            entries.postValue(current)
        }
    }

    /** The DWG fingerprint read for each item, null where none could be read. */
    class Fingerprints {
        private val values = LinkedHashMap<String, String?>()

        fun update(item: CloudStorageItem, fingerprint: String?) {
            synchronized(values) { values[item.remoteId] = fingerprint }
        }

        fun remove(item: CloudStorageItem) {
            synchronized(values) { values.remove(item.remoteId) }
        }
    }
}
