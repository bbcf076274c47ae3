/*
 * Runs a two-phase background job over the offline drawings listed by SyncManager: it first queues
 * each one with syncDrawing, then passes each id to downloadFile. execute builds two maps of the
 * same files keyed by primary version id and queues each file that has not been queued yet.
 * onFileSynced removes entries from the sync map, and when it empties, onSyncComplete starts the
 * download phase. During downloads, the per-file checks and removeFileEntry shrink the download
 * map, and onMigrationComplete stops the service once that map is empty. The maps and file count
 * live in the companion object and are shared by every instance, while error flags, retries and
 * timings belong to each instance.
 */
package com.evrinex.autocadws.rebuild.ui.filemanager.migration

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.lanvavex.core.CadCore
import com.lanvavex.core.Offline.ADOfflineStorage
import com.lanvavex.core.Offline.SyncManager
import com.lanvavex.services.model.entities.FileEntity
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.R
import com.evrinex.autocadws.components.Analytics.AnalyticsEnums
import com.evrinex.autocadws.components.Analytics.CadAnalytics
import app.core.client.main.data.DownloadManager
import app.core.client.main.data.prefs.AppPrefs
import app.core.client.main.services.AccountPrefs
import app.core.client.main.services.AnalyticsSession
import app.core.client.main.services.ConnectivityMonitor
import app.core.logging.Analytics
import i0.b0.t
import app.core.client.main.ui.files.migration.FileSyncCallback
import app.core.client.main.ui.files.migration.SyncEvent
import app.core.client.main.ui.files.migration.downloadFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.DownloadMessages
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Listens for connectivity from onCreate until onDestroy, so a run that stalled while offline can
 * continue when the connection returns.
 */
class MigrationService : Service(), ConnectivityMonitor.Listener {

    @Inject lateinit var connectivityMonitor: ConnectivityMonitor
    @Inject lateinit var analyticsManager: AccountPrefs
    @Inject lateinit var remoteLogger: AnalyticsSession
    @Inject lateinit var prefs: AppPrefs
    @Inject lateinit var dependencies: DownloadManager

    /**
     * Chooses between the success, retry and abort branches of onSyncComplete; a retry resets it
     * to false before calling execute again.
     */
    private var syncHadErrors = false
    /**
     * Set when a download is skipped for lack of network or Wi-Fi, so onMigrationComplete logs
     * completion with errors instead of reporting success.
     */
    private var migrationHadErrors = false
    /**
     * Decides whether showProgressNotification creates the channel and calls startForeground, or
     * only updates the notification already shown.
     */
    private var foregroundStarted = false
    /**
     * Set by every execute call; a start request that arrives while the shared maps are set stops
     * this instance only if it never began a run itself.
     */
    private var runStarted = false
    /**
     * Starts at 0 and only grows, so onSyncComplete retries at most three times and aborts when
     * the sync fails a fourth time.
     */
    private var retryCount = 0
    /**
     * A value of -1 means the phase has not started; the durations reported for both phases fall
     * back to -1 while the start time is not positive.
     */
    private var syncStartTime = -1L
    private var migrationStartTime = -1L
    /**
     * Start time per file id, written when a file is queued and removed by onFileSynced; a key
     * present here marks the file as already queued, so a resumed execute skips it.
     */
    private var fileStartTimes = ConcurrentHashMap<Int, Long>()

    override fun onDestroy() {
        // Cancelling job cancels every coroutine on scope, downloads included. The companion maps
        // are not cleared, so a later instance's onStartCommand still sees a run in progress.
        connectivityMonitor.removeListener(this)
        job.cancel()
    }

    override fun onCreate() {
        val appComponent = (application as AutocadApplication).component()
            .appComponent()
        // The injected fields are lateinit and are read from the next line on, so register has to
        // have set them by the time it returns.
        appComponent.analyticsRegistrar!!.register(this)
        connectivityMonitor.addListener(this)
    }

    override fun onConnectivityChanged(value: Boolean) {
        // CadCore receives every state change before this method decides whether to resume.
        CadCore.setConnectivity(value)
        if (value) {
            Timber.e("Migration Status: Back online, restarting...")
            remoteLogger.info(MIGRATION_TAG, "Back online, restarting...")
            // An empty sync map means the sync phase is over and its downloads are already running.
            if (syncFiles?.isEmpty() != true) execute()
        } else {
            Timber.e("Migration Status: Connection lost")
            remoteLogger.info(MIGRATION_TAG, "Connection lost")
        }
    }

    /**
     * Returning null makes the service unbindable, so it runs only through start requests.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    private val job = Job()
    /**
     * All work runs on Dispatchers.IO, off the main thread, which is why the shared state uses
     * ConcurrentHashMap.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)
    override fun onRebind(intent: Intent) {}
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A start request while the shared maps are set does not begin a second run; an instance
        // that has not started a run stops instead.
        if (syncFiles == null || downloadFiles == null) {
            execute()
        } else {
            remoteLogger.warning(MIGRATION_TAG, "Service start request received while already running")
            if (!runStarted) stopSelf()
        }
        // START_REDELIVER_INTENT asks the system to restart the service and deliver the last
        // intent again if the process is killed, which brings it back through this method.
        return START_REDELIVER_INTENT
    }

    override fun onUnbind(intent: Intent): Boolean {
        return false
    }

    private fun execute() {
        // Set before the coroutine starts, so runStarted is already true when the caller returns.
        // If the device is offline, the coroutine ends early and onConnectivityChanged calls
        // execute again later.
        runStarted = true
        scope.launch {
            // Both maps live in the companion object, so they outlast this instance. Non-null maps
            // mean a run is in progress and this call resumes it with only the files still left
            // to queue.
            if (syncFiles == null || downloadFiles == null) {
                val syncManager = SyncManager.getInstance()
                val source = syncManager.offlineFiles
                // Two separate maps are built from the same list so that each phase can track its
                // own progress as entries are removed. associateBy keeps the last file for a
                // duplicate primaryVersionId.
                syncFiles = ConcurrentHashMap(source.associateBy { it.primaryVersionId })
                downloadFiles = ConcurrentHashMap(source.associateBy { it.primaryVersionId })
                // The notification's progress maximum; for example, 12 offline files give a bar
                // that runs to 12.
                totalFileCount = syncFiles?.size ?: 0
            } else {
                val resumeParams = mapOf<String, Any>(
                    "Source" to "Offline",
                    "Total Unsynced Files Old Core" to (syncFiles?.size ?: 0)
                )
                CadAnalytics.reportSystemEvent(
                    R.string.event_key_operation_sync_old_core_resume,
                    AnalyticsEnums.eventType.temporary,
                    resumeParams
                )
                val bundle = Bundle()
                for (entry in resumeParams.entries) {
                    // Copies each parameter into the bundle as a string, with the key passed
                    // through t.z0.
                    bundle.putString(t.z0(entry.key), entry.value.toString())
                }
                analyticsManager.eventLogger.logEvent("sync_old_core_resume_success", bundle)
            }

            // With an empty list and syncHadErrors still false, onSyncComplete finds downloadFiles
            // empty as well and ends the migration at once.
            if (syncFiles.isNullOrEmpty()) {
                Timber.e("Migration Status: No files to sync.")
                remoteLogger.info(MIGRATION_TAG, "No files to sync.")
                onSyncComplete()
            } else {
                // Returns before any notification or start time is recorded; the maps stay set, so
                // the next execute resumes from this point.
                if (!connectivityMonitor.isConnected) {
                    Timber.w("Migration Status: Waiting for connectivity to start, will resume when connection is back")
                    remoteLogger.warning(MIGRATION_TAG, "Waiting for connectivity to start, will resume when connection is back")
                    analyticsManager.reportWaiting(syncFiles?.size ?: 0)
                    return@launch
                }

                CadCore.setConnectivity(true)
                Timber.e("Migration Status: Sync start for " + (syncFiles?.size ?: 0) + " offline files.")
                Analytics.log(
                    MIGRATION_TAG,
                    AnalyticsSession.InfoEntry(mapOf("files_count" to (syncFiles?.size ?: 0).toString())) {
                        "Sync start for ${it["files_count"]} offline files."
                    }
                )
                // On the first call this starts the foreground notification at 0 of
                // totalFileCount.
                showProgressNotification(0)
                syncStartTime = System.currentTimeMillis()
                CadAnalytics.reportSystemEvent(
                    R.string.event_key_operation_sync_old_core_start_success,
                    AnalyticsEnums.eventType.temporary,
                    mutableMapOf<String, Any>("Number Of Items" to (syncFiles?.size ?: 0))
                )
                analyticsManager.eventLogger.logEvent("sync_old_core_start_success", Bundle())
                // Iteration over a ConcurrentHashMap is weakly consistent, so onFileSynced can
                // remove entries while this loop runs without causing a
                // ConcurrentModificationException.
                syncFiles?.let { files ->
                    for (entry in files) {
                        // A file queued before the connection dropped is still in the sync queue.
                        if (fileStartTimes.containsKey(entry.key)) continue
                        // Stop queueing files once the connection drops; the rest resume when it is back
                        if (!connectivityMonitor.isConnected) {
                            // files.size still includes files that were queued but not yet synced,
                            // so it can exceed the number of files left to queue.
                            val remainingFiles = files.size
                            Timber.w("Migration Status: Waiting for connectivity, remaining $remainingFiles files, will resume when connection is back")
                            Analytics.log(
                                MIGRATION_TAG,
                                AnalyticsSession.WarningEntry(mapOf("files_remaining" to remainingFiles.toString())) {
                                    "Waiting for connectivity, remaining ${it["files_remaining"]} files, will resume when connection is back"
                                }
                            )
                            analyticsManager.reportWaiting(remainingFiles)
                            break
                        }

                        Timber.e("Migration Status: processing file with key ${entry.key}")
                        Analytics.log(
                            MIGRATION_TAG,
                            AnalyticsSession.InfoEntry(mapOf("file_id" to entry.key.toString())) {
                                "processing file with key ${it["file_id"]}"
                            }
                        )
                        val fileEntity = entry.value
                        // Recorded before queueing, so resume checks see the key and onFileSynced
                        // can compute the duration for this file.
                        fileStartTimes[fileEntity.primaryVersionId] = System.currentTimeMillis()
                        Timber.e("Migration Status: Syncing file ${fileEntity.primaryVersionId}.")
                        remoteLogger.event(MIGRATION_TAG, mapOf("file_id" to fileEntity.primaryVersionId.toString()), SyncEvent.QUEUED)
                        SyncManager.getInstance()
                            .addGlobalFileSyncCalback(fileEntity.primaryVersionId, FileSyncCallback(this@MigrationService, fileEntity))
                        SyncManager.getInstance().syncDrawing(fileEntity, false)
                    }
                }
            }
        }
    }

    /**
     * Drops one file from the download phase, first deleting its offline drawing data when delete
     * is true. The removal that empties the map ends the migration, and so does any call made
     * while the map is null.
     */
    private fun removeDownloadedFile(id: Int, delete: Boolean) {
        val files = downloadFiles
        if (files != null) {
            if (delete) ADOfflineStorage.deleteDrawingOfflineData(id)
            files.remove(id)
            if (files.size == 0) {
                onMigrationComplete()
            }
        } else {
            onMigrationComplete()
        }
    }

    /**
     * Reports success only if no download was skipped for network or Wi-Fi; in either case the
     * service stops itself.
     */
    private fun onMigrationComplete() {
        if (!migrationHadErrors) {
            Timber.e("Migration Status: Migration completed successfully")
            remoteLogger.info(MIGRATION_TAG, "Migration completed successfully")
            // For example, a start at 1,000 ms and an end at 61,000 ms report 60,000; an unset
            // start reports -1.
            val duration = if (migrationStartTime > 0) System.currentTimeMillis() - migrationStartTime else -1L
            CadAnalytics.reportSystemEvent(
                R.string.event_key_operation_old_core_migration_success,
                AnalyticsEnums.eventType.temporary,
                mutableMapOf<String, Any>("Duration" to duration)
            )
            analyticsManager.eventLogger.logEvent("old_core_migration_success", Bundle())
        } else {
            Timber.e("Migration Status: Migration completed with errors")
            remoteLogger.info(MIGRATION_TAG, "Migration completed with errors")
        }
        stopSelf()
    }

    /**
     * Runs when the sync map empties or is null. Without sync errors, it marks the sync done,
     * leaves the foreground and processes downloadFiles. With errors, it rebuilds the maps and
     * runs again, and gives up after three retries.
     */
    private fun onSyncComplete() {
        if (!syncHadErrors) {
            Timber.e("Migration Status: Sync completed successfully")
            remoteLogger.info(MIGRATION_TAG, "Sync completed successfully")
            // Also set on abort, so the flag is true on every path except a retry.
            prefs.syncCompleted = true
            val duration = if (syncStartTime > 0) System.currentTimeMillis() - syncStartTime else -1L
            CadAnalytics.reportSystemEvent(
                R.string.event_key_operation_sync_old_core_success,
                AnalyticsEnums.eventType.temporary,
                mutableMapOf<String, Any>("Duration" to duration, "Number Of Retries" to retryCount)
            )
            analyticsManager.eventLogger.logEvent("sync_old_core_success", Bundle())

            // Leaves the foreground state and removes the progress notification.
            @Suppress("deprecation")
            stopForeground(true)

            // Reused as the count for the download phase; for example, 12 synced files with none
            // yet removed from downloadFiles gives 12 again.
            totalFileCount = downloadFiles?.size ?: 0
            if (totalFileCount > 0) {
                migrationStartTime = System.currentTimeMillis()
                CadAnalytics.reportSystemEvent(
                    R.string.event_key_operation_old_core_migration_start_success,
                    AnalyticsEnums.eventType.temporary,
                    mutableMapOf<String, Any>("Number Of Items" to totalFileCount)
                )
                analyticsManager.eventLogger.logEvent("old_core_migration_start_success", Bundle())
                Timber.e("Migration Status: Migration start for " + totalFileCount + " offline files.")
                Analytics.log(
                    MIGRATION_TAG,
                    AnalyticsSession.InfoEntry(mapOf("files_count" to totalFileCount.toString())) {
                        "Migration start for ${it["files_count"]} offline files."
                    }
                )
                // If every remaining file is skipped, the last removal calls onMigrationComplete
                // from inside this loop.
                downloadFiles?.forEach { entry ->
                    val id = entry.key
                    val isExternal = entry.value.isExternal
                    Timber.e("Migration Status: downloading file $id...")
                    Analytics.log(
                        MIGRATION_TAG,
                        AnalyticsSession.InfoEntry(mapOf("file_id" to id.toString()), DownloadMessages.DOWNLOADING)
                    )
                    // Each file is checked separately, so a connection lost partway through marks
                    // the remaining files as errors instead of pausing. Their offline data is kept
                    // because delete is false.
                    if (!connectivityMonitor.isConnected) {
                        Timber.w("Migration Status: file $id will not be downloaded - no connection.")
                        Analytics.log(
                            MIGRATION_TAG,
                            AnalyticsSession.WarningEntry(
                                mapOf("file_id" to id.toString(), "error_code" to "NO_NETWORK"),
                                DownloadMessages.NO_NETWORK
                            )
                        )
                        // The reported size is -1 if the entry is no longer in downloadFiles.
                        analyticsManager.reportDownloadError("NO_NETWORK", downloadFiles?.get(id)?.size ?: -1)
                        migrationHadErrors = true
                        removeDownloadedFile(id, false)
                        return@forEach
                    }
                    // isWifiEnabled reports whether the Wi-Fi radio is on, not whether the device
                    // is connected through it.
                    val wifiManager = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
                    if (!wifiManager.isWifiEnabled) {
                        Timber.e("Migration Status: file $id will not be downloaded - wifi is not enabled.")
                        Analytics.log(
                            MIGRATION_TAG,
                            AnalyticsSession.WarningEntry(
                                mapOf("file_id" to id.toString(), "error_code" to "NO_WIFI"),
                                DownloadMessages.NO_WIFI
                            )
                        )
                        analyticsManager.reportDownloadError("NO_WIFI", downloadFiles?.get(id)?.size ?: -1)
                        migrationHadErrors = true
                        removeDownloadedFile(id, false)
                        return@forEach
                    }
                    // External files are dropped without counting as an error, and with delete set
                    // to true their offline data is removed.
                    if (isExternal) {
                        Timber.e("Migration Status: file $id will not be downloaded - this is not an ACADDM file")
                        Analytics.log(
                            MIGRATION_TAG,
                            AnalyticsSession.WarningEntry(
                                mapOf("file_id" to id.toString(), "error_code" to "EXTERNAL"),
                                DownloadMessages.EXTERNAL
                            )
                        )
                        removeDownloadedFile(id, true)
                        return@forEach
                    }
                    // Each download runs in its own coroutine on scope, so the loop does not wait
                    // for it, and onDestroy's cancel stops them all.
                    scope.launch {
                        downloadFile(dependencies, id)
                    }
                }
            } else {
                onMigrationComplete()
            }
        } else if (retryCount < 3) {
            // A retryCount of 0, 1 or 2 passes the check and becomes 1, 2 or 3, which gives three
            // retries.
            retryCount++
            Timber.e("Migration Status: Migration completed with errors, retrying - retry count: $retryCount.")
            Analytics.log(
                MIGRATION_TAG,
                AnalyticsSession.WarningEntry(mapOf("retries_count" to retryCount.toString())) {
                    "Migration completed with errors, retrying - retry count: ${it["retries_count"]}"
                }
            )
            // Clearing both shared maps makes execute rebuild them from SyncManager's current
            // offline files instead of resuming.
            syncFiles = null
            downloadFiles = null
            syncHadErrors = false
            execute()
        } else {
            Timber.w("Migration Status: Migration completed with errors, reached max retries, aborting.")
            remoteLogger.warning(MIGRATION_TAG, "Migration completed with errors, reached max retries, aborting.")
            prefs.syncCompleted = true
            // Time elapsed since syncStartTime, or -1 when the sync never started.
            val lastSyncTime = if (syncStartTime > 0) System.currentTimeMillis() - syncStartTime else -1L
            CadAnalytics.reportSystemEvent(
                R.string.event_key_operation_sync_old_core_aborted,
                AnalyticsEnums.eventType.temporary,
                mutableMapOf<String, Any>(
                    "Duration" to lastSyncTime,
                    "Number Of Retries" to retryCount,
                    "Number Of Items" to (syncFiles?.size ?: 0)
                )
            )
            analyticsManager.eventLogger.logEvent("sync_old_core_aborted", Bundle())
            stopSelf()
        }
    }

    /**
     * Shows value synced files out of totalFileCount. The first call creates the channel on
     * Android O and later and puts the service in the foreground; later calls replace the
     * notification under the same id.
     */
    private fun showProgressNotification(value: Int) {
        if (!foregroundStarted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val chan =
                NotificationChannel("AUTOCAD_CHANNEL", getString(R.string.channel_title), NotificationManager.IMPORTANCE_HIGH)
            // setAllowBubbles on a channel exists only from Android Q on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                chan.setAllowBubbles(true)
            }
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(chan)
        }
        val builder = NotificationCompat.Builder(this, "AUTOCAD_CHANNEL")
            .setContentText(getString(R.string.fabric_migration_notification_text))
            .setSmallIcon(R.drawable.ic_notification_white_24dp)
            .setWhen(System.currentTimeMillis())
            .setProgress(totalFileCount, value, false)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
        val notification: Notification = builder.build()
        // startForeground is needed only once; after that, notify with the same id updates the
        // notification in place.
        if (!foregroundStarted) {
            startForeground(NOTIFICATION_ID, notification)
        } else {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(NOTIFICATION_ID, notification)
        }
        foregroundStarted = true
    }

    /**
     * State here lives for the whole process and is shared by every instance. The two functions
     * let code outside the class report per-file results back to a given instance.
     */
    companion object {
        // Files still to be synced and to be downloaded, keyed by primary version id
        private var syncFiles: ConcurrentHashMap<Int, FileEntity>? = null
        private var downloadFiles: ConcurrentHashMap<Int, FileEntity>? = null
        /**
         * The total for the current phase: execute sets it, and onSyncComplete overwrites it for
         * the download phase.
         */
        private var totalFileCount = 0
        private const val NOTIFICATION_ID = 556700
        const val MIGRATION_TAG = "Migration"

        /**
         * Ends the download phase for one file; delete chooses whether its offline data is
         * removed.
         */
        fun removeFileEntry(service: MigrationService, id: Int, delete: Boolean) {
            service.removeDownloadedFile(id, delete)
        }

        /**
         * Records a finished sync for id by reporting its duration and size and removing it from
         * the sync map. It then either advances the progress notification or, for the last file,
         * starts the download phase.
         */
        fun onFileSynced(service: MigrationService, id: Int) {
            val timeStart = service.fileStartTimes[id]
            // Falls back to -1 when this instance recorded no start time for id.
            val duration = timeStart?.let { System.currentTimeMillis() - timeStart } ?: -1L
            service.fileStartTimes.remove(id)
            // Read before the remove below, because the size comes from the entry that is about to
            // be removed; -1 if the entry is absent.
            val fileSize = syncFiles?.get(id)?.size ?: -1
            CadAnalytics.reportSystemEvent(
                R.string.event_key_operation_sync_old_core_file_success,
                AnalyticsEnums.eventType.temporary,
                mutableMapOf<String, Any>("File Id" to "$id", "File Size" to fileSize, "Duration" to duration)
            )
            service.analyticsManager.eventLogger.logEvent("sync_old_core_file_success", Bundle())
            // run returns the Unit of the if, so the elvis branch runs only when syncFiles is
            // null, as it is after a retry has cleared it.
            syncFiles?.run {
                remove(id)
                if (isEmpty()) {
                    Timber.e("Migration Status: Sync complete, starting with migration")
                    service.remoteLogger.info(MIGRATION_TAG, "Sync complete, starting with migration")
                    service.onSyncComplete()
                } else {
                    // Progress counts the files synced so far; for example, 10 files with 7 left
                    // shows 3 of 10.
                    service.showProgressNotification(totalFileCount - size)
                }
            } ?: service.onSyncComplete()
        }
    }
}
