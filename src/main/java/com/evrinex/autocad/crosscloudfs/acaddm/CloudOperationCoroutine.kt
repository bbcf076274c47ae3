/*
 * Packs several unrelated suspend operations into one suspend function object. An integer kind,
 * fixed at construction, chooses the operation, and each operation reads its inputs by position
 * from the captured array. Kinds 0 and 1 download a file and report to a Callback0, and kinds 2
 * and 3 run a Dropbox file task and report the resulting Item. Kind 4 runs a block under a
 * priority-aware lock, kind 5 turns a callback-style connect into a suspension, kind 6 re-emits a
 * snapshot-read value when applied changes touch it, kind 7 reports a failed file open, and any
 * other kind streams the animator duration scale. Each constructor fixes the slot order that the
 * matching reader indexes.
 */
package com.evrinex.autocad.crosscloudfs.acaddm

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import im.b_2 as ClientHolder
import callbacks.ContinuationCallback
import app.ui3.CloudItemUtils
import app.ui3.canWrite
import com.evrinex.autocad.crosscloudfs.adskdrive.AutodeskDriveProvider
import com.evrinex.autocad.crosscloudfs.adskdrive.DriveClient
import com.evrinex.autocad.crosscloudfs.core.CloudStorageItem
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback0
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Callback1
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item
import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider
import com.evrinex.autocad.crosscloudfs.dropbox.DropboxProvider
import com.evrinex.autocad.crosscloudfs.dropbox.FileOperationTask
import com.evrinex.autocad.services.AcadServices
import com.dropbox.core.v2.files.RelocationResult as OperationResult
import handles.ObserverHandle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock
import mutation.Mutation
import mutation.MutationLock
import notifications.ChangeForwarder
import observers.ReadRecorder
import priority.MutationPriority
import session.SessionConnector
import settings.SettingsObserver
import sets.TrackedSet
import snapshots.SnapshotActions
import snapshots.SnapshotRegistry
import snapshots.StateSnapshot
import app.checks.w_2 as SharedReference
import app.drawing.DrawingViewModel as FileOpenViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Every captured slot is cast without a check, so if the kind and the array layout disagree, a
 * ClassCastException is thrown where the slot is read.
 */
@Suppress("UNCHECKED_CAST")
class CloudOperationCoroutine private constructor(
    private val kind: Int,
    private val captured: Array<out Any?>,
) : suspend (Any?) -> Any? {

    /**
     * Builds kind 8, which reaches the else branch of invoke, with slots 0 to 4 holding the
     * resolver, uri, observer, channel and context.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: SettingsObserver,
        changes: Channel<*>,
        context: Context,
    ) : this(8, arrayOf(resolver, uri, observer, changes, context))

    /**
     * The caller picks the kind. With 2, runDropboxOperation reads slot 6 as a String, and with 3
     * it reads slot 6 as an Item. The completion argument is not stored.
     */
    constructor(
        provider: DropboxProvider,
        callback: Callback1<Item>,
        clientHolder: ClientHolder,
        source: String,
        destination: String,
        name: String,
        target: Any,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, arrayOf(provider, callback, clientHolder, source, destination, name, target))

    /**
     * Serves kinds 0 and 1. Kind 0 reads slot 0 as AcadServices and slot 2 as a Boolean, while
     * kind 1 reads them as a DriveClient and an Item, so the Any arguments must have those types.
     */
    constructor(
        owner: Any,
        cloudFileSourceId: String,
        subject: Any,
        remoteFilename: String,
        callback: Callback0,
        provider: Provider,
        state: SharedReference,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, arrayOf(owner, cloudFileSourceId, subject, remoteFilename, callback, provider, state))

    constructor(
        connector: SessionConnector,
        endpoint: String,
        identifier: String,
        headers: Map<String, String>,
        parameters: Map<String, String>,
    ) : this(5, arrayOf(connector, endpoint, identifier, headers, parameters))

    constructor(block: () -> Any?) : this(6, arrayOf(block))

    constructor(viewModel: FileOpenViewModel, extras: Map<String, String>, completion: Continuation<*>?) : this(7, arrayOf(viewModel, extras))

    constructor(
        priority: MutationPriority,
        lock: MutationLock,
        block: suspend () -> Any?,
    ) : this(4, arrayOf(priority, lock, block))

    /**
     * Only kinds 4, 6 and the else branch use the receiver, and the other kinds ignore it.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> retrieveFromDataManagement()
        1 -> downloadFromDrive()
        2, 3 -> runDropboxOperation()
        4 -> mutate(receiver as CoroutineScope)
        5 -> connect()
        6 -> observeSnapshots(receiver as FlowCollector<Any?>)
        7 -> openPendingFile()
        else -> emitAnimatorDurationScale(receiver as FlowCollector<Float>)
    }

    /**
     * Progress goes through a Progress0Lambda tagged 0 with the shared state. onSuccess runs only
     * after downloadFile returns, and any exception is mapped by the provider and passed to
     * onError instead.
     */
    private suspend fun retrieveFromDataManagement() {
        val services = captured[0] as AcadServices
        val cloudFileSourceId = captured[1] as String
        val flag = captured[2] as Boolean
        val remoteFilename = captured[3] as String
        val callback = captured[4] as Callback0
        val provider = captured[5] as AcadDMProvider
        val state = captured[6] as SharedReference
        try {
            services.files.downloadFile(cloudFileSourceId, flag, remoteFilename, Progress0Lambda(callback, state, 0) as (Long, Long) -> Unit)
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }

    /**
     * Follows the same pattern as kind 0, but downloads by the item's remoteId with a progress
     * lambda tagged 1.
     */
    private suspend fun downloadFromDrive() {
        val driveClient = captured[0] as DriveClient
        val cloudFileSourceId = captured[1] as String
        val item = captured[2] as Item
        val remoteFilename = captured[3] as String
        val callback = captured[4] as Callback0
        val provider = captured[5] as AutodeskDriveProvider
        val state = captured[6] as SharedReference
        try {
            driveClient.downloadDrawing(
                cloudFileSourceId,
                item.remoteId,
                remoteFilename,
                Progress0Lambda(callback, state, 1),
            )
            callback.onSuccess()
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }

    private suspend fun runDropboxOperation() {
        val provider = captured[0] as DropboxProvider
        val callback = captured[1] as Callback1<Item>
        val clientHolder = captured[2] as ClientHolder
        val source = captured[3] as String
        val destination = captured[4] as String
        val name = captured[5] as String
        try {
            // If slot 6 does not match the kind, the cast throws inside the try, so it reaches the
            // callback through onError rather than escaping.
            val task = if (kind == 2) {
                FileOperationTask(clientHolder, source, destination, name, captured[6] as String, 0)
            } else {
                FileOperationTask(clientHolder, source, destination, name, captured[6] as Item, 1)
            }
            // The command result is cast to RelocationResult, and only its metadata is turned into
            // the Item handed to onSuccess.
            val result = provider.executeCommand(task) as OperationResult
            callback.onSuccess(DropboxProvider.toItem(result.metadata))
        } catch (e: Exception) {
            callback.onError(provider.getError(e))
        }
    }

    /**
     * Allows at most one mutation to own the lock's slot at a time, and the mutex runs the blocks
     * one after another. The calling scope must contain a Job, or the non-null assertion throws.
     */
    private suspend fun mutate(scope: CoroutineScope): Any? {
        val priority = captured[0] as MutationPriority
        val lock = captured[1] as MutationLock
        val block = captured[2] as suspend () -> Any?
        val mutation = Mutation(priority, scope.coroutineContext[Job]!!)
        // Take over the slot unless the running mutation has a higher priority; the replaced one is cancelled.
        while (true) {
            val current = lock.currentMutation.get()
            // Equal priority does not throw. For example, a new priority of 1 against a current 2
            // is rejected, but 2 against 2 takes over and cancels the current job.
            if (current != null && mutation.priority < current.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // If another caller changed the slot between the get and this call, the compare fails
            // and the loop re-reads the slot.
            if (lock.currentMutation.compareAndSet(current, mutation)) {
                if (current != null) {
                    current.job.cancel(null)
                }
                break
            }
        }
        // The mutex still orders the work, so this block waits until a cancelled predecessor
        // releases the lock.
        return lock.mutex.withLock {
            try {
                block()
            } finally {
                // Clears the slot only while it still holds this mutation, so a newer mutation
                // that has already replaced it stays in place.
                lock.currentMutation.compareAndSet(mutation, null)
            }
        }
    }

    private suspend fun connect(): Any? {
        val connector = captured[0] as SessionConnector
        val endpoint = captured[1] as String
        val identifier = captured[2] as String
        val headers = captured[3] as Map<String, String>
        val parameters = captured[4] as Map<String, String>
        // suspendCoroutine allows only one resumption, so only one of the two callbacks built on
        // this continuation can complete the call.
        return suspendCoroutine<Any?> { continuation ->
            connector.connection.connect(
                endpoint,
                identifier,
                headers,
                parameters,
                ContinuationCallback(continuation, 1),
                ContinuationCallback(continuation, 2),
            )
        }
    }

    /**
     * Emits the first value, then waits for change sets forever. It ends only through an exception
     * or cancellation, and the finally then disposes of the registration.
     */
    private suspend fun observeSnapshots(collector: FlowCollector<Any?>): Nothing {
        val block = captured[0] as () -> Any?
        val readSet = TrackedSet()
        val readObserver = ReadRecorder(readSet, 0)
        // With unlimited capacity, sends never suspend while this collector is busy re-reading or
        // emitting.
        val appliedChanges = Channel<Set<*>>(Channel.UNLIMITED)
        val forwarder = ChangeForwarder(12, appliedChanges)
        SnapshotRegistry.advance(SnapshotActions.DEFAULT)
        // The forwarder is added to the registry's observer collection while holding the registry
        // lock.
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers + forwarder
        }
        val registration = ObserverHandle(21, forwarder)
        try {
            var lastValue = readInSnapshot(block, readObserver)
            collector.emit(lastValue)
            while (true) {
                var found = false
                var changed: Set<*> = appliedChanges.receive()
                // Drain every pending change set before deciding whether to re-read.
                while (true) {
                    // found stays true once any set intersects. After that the remaining sets are
                    // drained without testing, because || short-circuits.
                    found = found || intersects(readSet, changed)
                    changed = appliedChanges.tryReceive().getOrNull() ?: break
                }
                if (found) {
                    // The read set is emptied before re-reading, so only what the new run of block
                    // records is matched against later changes.
                    readSet.clear()
                    val newValue = readInSnapshot(block, readObserver)
                    // Values are compared with equals, so an unchanged result is not emitted
                    // again.
                    if (newValue != lastValue) {
                        lastValue = newValue
                        collector.emit(newValue)
                    }
                }
            }
        } finally {
            registration.dispose()
        }
    }

    /**
     * The nested snapshot carries the read observer. The previous snapshot is restored before the
     * nested one is disposed, even when block throws.
     */
    private fun readInSnapshot(block: () -> Any?, readObserver: ReadRecorder): Any? {
        val snapshot = SnapshotRegistry.current().takeNested(readObserver)
        return try {
            val previous = snapshot.enter()
            try {
                block()
            } finally {
                StateSnapshot.restore(previous)
            }
        } finally {
            snapshot.dispose()
        }
    }

    // Walks the occupied slots of the read set's hash table, eight metadata bytes per group.
    private fun intersects(readSet: TrackedSet, changed: Set<*>): Boolean {
        val elements = readSet.elements
        val metadata = readSet.metadata
        // With fewer than two metadata words, lastIndex is negative and nothing is scanned.
        val lastIndex = metadata.size - 2
        if (lastIndex < 0) return false
        var i = 0
        while (true) {
            var slot = metadata[i]
            // Skips a group only when all eight of its bytes are marked empty.
            if (((slot.inv() shl 7) and slot and EMPTY_MASK) != EMPTY_MASK) {
                // For a group before lastIndex the shift yields 0, giving 8. At i == lastIndex,
                // (0).inv() is -1, and shifting it right by 31 yields 1, giving 7.
                val count = 8 - ((i - lastIndex).inv() ushr 31)
                for (j in 0 until count) {
                    // A byte below 0x80 marks an occupied slot, and its element lies at index i
                    // times 8 plus j.
                    if ((slot and 0xFFL) < 0x80L && changed.contains(elements[(i shl 3) + j])) {
                        return true
                    }
                    slot = slot shr 8
                }
                // Only the final group has a count below 8, so finishing it ends the scan.
                if (count != 8) return false
            }
            if (i == lastIndex) return false
            i++
        }
    }

    /**
     * If no fileInfo is pending, a failure is reported for the current item, if one exists,
     * together with whether it can be modified. Otherwise the load error is reported for the
     * request's source and uri.
     */
    private suspend fun openPendingFile() {
        val viewModel = captured[0] as FileOpenViewModel
        val extras = captured[1] as Map<String, String>
        val request = viewModel.fileInfo
        if (request == null) {
            val item = viewModel.currentItemLive.value as CloudStorageItem?
            if (item != null) {
                viewModel.reportOpenFailure(item, CloudItemUtils.canModify(item, viewModel.cloudStorage), "", extras)
            }
            return
        }
        val source = request.trigger
        val uri = request.sourceUri
        // The result of canWrite is cast to Boolean before being passed on as the writability
        // flag.
        val writable = canWrite(uri, viewModel.appContext) as Boolean
        viewModel.handleLoadError(source, uri, writable, "", extras)
    }

    /**
     * Emits once for each element received from changes, reading the setting with a default of 1.0
     * when it is absent. The loop ends when the channel closes, and the finally unregisters the
     * observer even on cancellation.
     */
    private suspend fun emitAnimatorDurationScale(collector: FlowCollector<Float>) {
        val resolver = captured[0] as ContentResolver
        val uri = captured[1] as Uri
        val observer = captured[2] as SettingsObserver
        val changes = captured[3] as Channel<*>
        val context = captured[4] as Context
        resolver.registerContentObserver(uri, false, observer)
        try {
            for (ignored in changes) {
                val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                collector.emit(scale)
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }

    private companion object {
        // 0x8080808080808080: the high bit of every byte in a metadata group.
        const val EMPTY_MASK = -0x7f7f7f7f7f7f7f80L
    }
}
