/*
 * MultiDelegate holds one untyped target object, and each method casts it to the type that method
 * needs, so an instance serves only the methods that match what it was built with; any other call
 * fails on the cast. The constructors choose the target, and the integer constructor picks among
 * several prebuilt objects or a single-thread executor. The synchronized group treats target as
 * SharedPreferences that maps topic keys to sets of UTC date strings, plus "fire-count" and
 * "last-used-date" entries, and these methods call each other under the same monitor. Other groups
 * walk view trees against path elements using depth counters shared in a PathState, forward list
 * diffs and range notifications, adjust a layout transform, and drive session-start bookkeeping,
 * which must run on the worker thread.
 */
package app.delegate

import accessibility.DrawerCloser
import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import app.request.ValueHolder
import app.core2.MultiTypeHolder
import app.engine.query.QueryData
import app.engine.query.QueryEngine
import app.engine.query.QueryRequest
import app.preferences.PreferencesEditor
import calls.ServiceCall
import com.google.android.material.sidesheet.SideSheetBehavior
import delivery.TransportRegistry
import geometry.OffsetValues
import geometry.SizeValues
import graphics.FrameMetricsRegistry
import androidx.compose.ui.graphics.Outline.Generic as PathTransformer
import androidx.compose.ui.graphics.Path as TransformSource
import androidx.compose.ui.graphics.Outline as Transformer
import graphics.TransformerFactory
import heartbeat.StoredEntry
import javax.inject.Provider as ProviderHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.ui.unit.Density as DensityScale
import androidx.compose.ui.unit.LayoutDirection as DirectionMode
import levels.LevelOrdinals
import app.lists.FileListAdapter
import androidx.recyclerview.widget.DiffUtil.ItemCallback as ItemComparator
import lists.ItemConfig
import lists.RangeNotifier
import logging.AppLog
import media.MediaTypes
import metrics.FrameMetricsListener
import scheduling.TaskGroup
import scheduling.TaskScheduler
import sessions.SessionTransportCallback
import sockets.SocketUtils
import storage.DataStoreHolder
import storage.SuspendRunner
import tasks.TaskCallback
import transport.EventPriority
import transport.PayloadEncoding
import transport.TransportEvent
import transport.TransportSource
import viewutils.PathState
import viewutils.PathVisitor
import java.lang.ref.WeakReference
import java.net.Socket
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.HashSet
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * target is a public mutable field, and every method re-reads and re-casts it on each call, so
 * reassigning it switches which methods work.
 */
class MultiDelegate(@JvmField var target: Any?) : ErrorLogger, QueryData, RangeNotifier, TransformerFactory, SuspendRunner, DrawerCloser {

    /**
     * Leaves target null, so every method that casts target throws until target is assigned.
     */
    constructor(): this(null)
    /**
     * Wraps a kq.l_2 built from the shared TaskScheduler and the keep-alive arguments;
     * closeConnections expects a target of this kind.
     */
    constructor(keepAliveCount: Int, duration: Long, timeUnit: TimeUnit): this(kq.l_2(TaskScheduler.shared, keepAliveCount, duration, timeUnit))
    /**
     * Each size selects a different target. A size not listed, such as 7, falls to the else branch
     * and gets a new single-thread executor, which is what submitTask casts to, while 22 leaves
     * target null.
     */
    constructor(size: Int): this(
            when(size) {
                25 -> PathState(0, false)
                // On API 28 and above a LayersAdapter(12) is built, otherwise a
                // GetChildrenTask(12, 0).
                28 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    LayersAdapter(12)
                } else {
                    GetChildrenTask(12, 0.toByte())
                }
                // Fills the registry before it is used: nine empty SparseIntArray slots, an empty
                // activity list, a listener bound back to the registry, and tracking flags of 1.
                // unregisterFrameMetrics later reads the list and the listener.
                14 -> {
                    val registry = FrameMetricsRegistry()
                    registry.metrics = arrayOfNulls<SparseIntArray>(9)
                    registry.activities = ArrayList<WeakReference<Activity>>()
                    registry.listener = FrameMetricsListener(registry)
                    registry.trackingFlags = 1
                    registry
                }
                // A platform without X.509 support fails construction with IllegalStateException
                // that carries the original cause, instead of leaving target null.
                12 -> try {
                    CertificateFactory.getInstance("X.509")
                } catch (e: CertificateException) {
                    throw IllegalStateException("Couldn't find X.509 CertificateFactory!?!", e)
                }
                // Starts empty; runSuspendTask cancels whatever job it holds.
                15 -> AtomicReference<Job?>()
                22 -> null
                else -> Executors.newSingleThreadExecutor()
            })

    /**
     * Records that topic fired on the UTC date of now. A date is kept under at most one topic key,
     * and fire-count counts the days recorded.
     */
    @Synchronized
    fun recordFireEvent(now: Long, topic: String) {
        val today = formatDate(now)
        val sharedPrefs = target as SharedPreferences
        val lastUsedDate = sharedPrefs.getString("last-used-date", "")

        // A repeat on the same day adds no count. If today's date is missing or already under this
        // topic, nothing changes; otherwise the date moves to this topic, so the latest topic of
        // the day owns it.
        if (lastUsedDate == today) {
            val storedToday = findPreferenceKey(today)
            if (storedToday == null || storedToday == topic) {
                return
            }

            addToStoredSet(topic, today)
            return
        }

        var tokenCount = sharedPrefs.getLong("fire-count", 0)
        // On a new day with 29 stored, the oldest date is dropped first (29 to 28), and the count
        // is reread so the write below stores 29 again rather than 30.
        if (tokenCount + 1 == 30L) {
            removeLastFire()
            tokenCount = sharedPrefs.getLong("fire-count", 0)
        }

        // The set returned by getStringSet must not be modified in place, so a copy is edited and
        // written back.
        val values = HashSet(sharedPrefs.getStringSet(topic, HashSet<String>())!!)
        values.add(today)
        // The count, the new set and the last-used date go in one synchronous commit, so they are
        // stored together.
        sharedPrefs.edit()
                .putStringSet(topic, values)
                .putLong("fire-count", tokenCount + 1)
                .putString("last-used-date", today)
                .commit()
    }

    /**
     * Finds the oldest stored date across all topic sets and removes that single date, lowering
     * fire-count by one.
     */
    @Synchronized
    fun removeLastFire() {
        val sharedPrefs = target as SharedPreferences
        val tokenCount = sharedPrefs.getLong("fire-count", 0)
        var earliestToken = ""
        var earliestTimestamp: String? = null

        // Only set-valued entries are scanned, so fire-count and last-used-date are skipped.
        for ((key, value) in sharedPrefs.all) {
            if (value is Set<*>) {
                val stampSet = value as Set<String>?
                for (timestamp in stampSet!!) {
                    // yyyy-MM-dd strings compare in calendar order, so the smallest string is the
                    // oldest date. The strict comparison keeps the first key seen when two keys
                    // hold the same date.
                    if (earliestTimestamp != null && earliestTimestamp <= timestamp) continue

                    earliestTimestamp = timestamp
                    earliestToken = key
                }
            }
        }

        val values = HashSet(sharedPrefs.getStringSet(earliestToken, HashSet<String>())!!)
        if (earliestTimestamp != null) {
            // Only that one date is removed. The key stays even if its set becomes empty, unlike
            // in removeStoredValue.
            values.remove(earliestTimestamp)
        }
        sharedPrefs.edit()
                .putStringSet(earliestToken, values)
                .putLong("fire-count", tokenCount - 1)
                .commit()
    }

    /**
     * Removes a date string from whichever key holds it and returns quietly when no key does.
     */
    @Synchronized
    fun removeStoredValue(tokenToRemove: String) {
        val keyToRemove = findPreferenceKey(tokenToRemove)

        if (keyToRemove == null) {
            return
        }
        val sharedPrefs = target as SharedPreferences
        val values = HashSet(sharedPrefs.getStringSet(keyToRemove, HashSet<String>())!!)
        values.remove(tokenToRemove)
        when {
            // A key whose set becomes empty is deleted entirely, so findPreferenceKey and the
            // scans no longer visit it.
            values.isEmpty() -> sharedPrefs.edit().remove(keyToRemove).commit()
            else -> sharedPrefs.edit().putStringSet(keyToRemove, values).commit()
        }
    }

    /**
     * Keeps only today's activity: each topic whose set contains today is cut down to just today,
     * and every other topic is deleted. With three topics, one of which fired today, one key
     * remains and fire-count becomes 1.
     */
    @Synchronized
    fun pruneStaleEntries() {
        val sharedPrefs = target as SharedPreferences
        val editor = sharedPrefs.edit()
        var count = 0
        for ((key, value) in sharedPrefs.all) {
            if (value is Set<*>) {
                val stamps = value as Set<String>?
                val today = formatDate(System.currentTimeMillis())
                if (stamps!!.contains(today)) {
                    count++
                    val freshSet = HashSet<String>()
                    freshSet.add(today)
                    editor.putStringSet(key, freshSet)
                } else {
                    editor.remove(key)
                }
            }
        }
        // With no survivors, fire-count is removed rather than set to 0; readers fall back to
        // their default of 0.
        if (count == 0) {
            editor.remove("fire-count")
        } else {
            editor.putLong("fire-count", count.toLong())
        }

        editor.commit()
    }

    /**
     * Returns, for each topic, its dates other than today and leaves out topics whose only date is
     * today. It then stamps "fire-global" with the current time. Nothing is removed, and list
     * order follows the iteration order of the preferences map.
     */
    fun collectStoredEntries(): ArrayList<StoredEntry> {

        val dateList = ArrayList<StoredEntry>()
        val sharedPrefs = target as SharedPreferences

        synchronized(this) {

            for ((key, value) in sharedPrefs.all) {
                if (value is Set<*>) {
                    // The stored set is copied before today is removed, so the preferences
                    // themselves are untouched.
                    val stamps = HashSet(value as Set<String>?)
                    stamps.remove(formatDate(System.currentTimeMillis()))
                    if (stamps.isNotEmpty()) {
                        val timestamps = ArrayList(stamps)
                        dateList.add(StoredEntry(key, timestamps))
                    }
                }
            }

            val nowMillis = System.currentTimeMillis()

            synchronized(this) {
                sharedPrefs.edit().putLong("fire-global", nowMillis).commit()
            }
        }

        return dateList
    }

    /**
     * removeStoredValue runs first so that entry ends up under eventName alone. The nested
     * synchronized call re-enters the same monitor, so it does not block.
     */
    @Synchronized
    fun addToStoredSet(eventName: String, entry: String) {
        removeStoredValue(entry)
        val sharedPrefs = target as SharedPreferences
        val stamps = HashSet(sharedPrefs.getStringSet(eventName, HashSet<String>())!!)
        stamps.add(entry)
        sharedPrefs.edit().putStringSet(eventName, stamps).commit()
    }

    /**
     * Converts epoch millis to an ISO yyyy-MM-dd date in UTC, so calls within the same UTC day
     * give equal strings whatever the device time zone.
     */
    @Synchronized
    fun formatDate(time: Long): String {
        val timestamp = Date(time)
        val offsetTime = timestamp.toInstant().atOffset(ZoneOffset.UTC)
        return offsetTime.toLocalDateTime().format(DateTimeFormatter.ISO_LOCAL_DATE)
    }

    /**
     * Sweeps the pool's connection queue and closes each connection whose p is empty. The iterator
     * of a ConcurrentLinkedQueue allows removal during the sweep.
     */
    fun closeConnections() {
        val pool = target as kq.l_2

        val connectionIterator = (pool.e as ConcurrentLinkedQueue<*>).iterator()
        while (connectionIterator.hasNext()) {
            val connection = connectionIterator.next() as kq.k_2

            // Only connections without active calls are closed; the socket is closed outside the lock.
            var toClose: Socket?
            synchronized(connection) {
                if (connection.p.isEmpty()) {
                    connectionIterator.remove()
                    connection.j_2 = true
                    toClose = connection.d
                } else {
                    toClose = null
                }
            }
            if (toClose != null) {
                SocketUtils.closeQuietly(toClose!!)
            }
        }

        // The pool's task group is cancelled only when the sweep leaves the queue empty.
        if ((pool.e as ConcurrentLinkedQueue<*>).isEmpty()) {
            (pool.c as TaskGroup).cancelAll()
        }
    }

    /**
     * Accepts only client-side calls: a non-empty component name throws. Otherwise the error
     * bundle is passed to logEvent under the fixed names "auto" and "_err", stamped with the
     * current time.
     */
    override fun logClientError(componentName: String?, errorReason: String?, errorLog: Bundle?) {
        val clientSession = target as ClientSession
        if (!TextUtils.isEmpty(componentName)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        clientSession.logEvent("auto", "_err", errorLog, true, true, System.currentTimeMillis())
    }

    /**
     * action is called directly with the state and the current continuation, so it runs as a
     * suspend function without redispatch and may return a value or suspend.
     */
    override suspend fun forwardSuspend(action: Function2<*, *, *>): Any {
        val preferencesEntry = target as DataStoreHolder
        return preferencesEntry.forwardSuspend(PreferencesEditor({ state -> suspendCoroutineUninterceptedOrReturn { c -> (action as Function2<Any?, Any?, Any?>).invoke(state, c) } }, 0))
    }

    /**
     * This and the other range methods pass their arguments unchanged to the adapter's notifier.
     */
    override fun notifyRangeChanged(indexStart: Int, itemCount: Int) {
        val arrayHolder = target as FileListAdapter
        arrayHolder.notifier.notifyRangeChanged(indexStart, itemCount)
    }

    /**
     * Returns false and leaves the drawer as it is when the drawer is closed or its lock mode is
     * 2. Otherwise it asks the layout to close the drawer and reports true.
     */
    override fun tryCloseDrawer(child: View): Boolean {
        val layout = target as DrawerLayout
        if (!layout.isDrawerOpen(child) || layout.getDrawerLockMode(child) == 2) return false

        layout.closeDrawer(child)
        return true
    }

    override fun notifyRangeRemoved(indexStart: Int, itemCount: Int) {
        val arrayHolder = target as FileListAdapter
        arrayHolder.notifier.notifyRangeRemoved(indexStart, itemCount)
    }

    override fun notifyRangeMoved(fromIndex: Int, toIndex: Int) {
        val arrayHolder = target as FileListAdapter
        arrayHolder.notifier.notifyRangeMoved(fromIndex, toIndex)
    }

    /**
     * Hands back the holder's dataFlow as this QueryData.
     */
    override fun getData(): QueryData {
        val preferencesEntry = target as DataStoreHolder
        return preferencesEntry.dataFlow
    }

    /**
     * All three arguments are ignored: the outline always wraps the target path, whatever the
     * duration, direction or density.
     */
    override fun createTransformer(newDuration: Long, maxProgress: DirectionMode, interpolator: DensityScale): Transformer {
        val settings = target as TransformSource
        return PathTransformer(settings)
    }

    override fun notifyRangeChangedWithPayload(indexStart: Int, itemCount: Int, movement: Any?) {
        val arrayHolder = target as FileListAdapter
        arrayHolder.notifier.notifyRangeChangedWithPayload(indexStart, itemCount, movement)
    }

    override suspend fun runFlowCollection(request: QueryRequest) {
        val queryHolder = target as QueryEngine
        // coroutineScope suspends until every coroutine that collectInScope launches in it has
        // finished, and a failure in any of them cancels the rest and is rethrown here.
        coroutineScope {
            queryHolder.collectInScope(this, request)
        }
    }

    /**
     * Subtracts l and n from m and clamps the result at zero. For example, 100 - 30 - 80 gives
     * -10, which is returned as 0.
     */
    fun getSheetInset(): Int {
        val behavior = target as SideSheetBehavior<*>
        return maxOf(0, behavior.m - behavior.l - behavior.n)
    }

    suspend fun runSuspendTask(call: ServiceCall): Any? {
        val deferredEntry = target as AtomicReference<Job?>
        // Any previously started job is cancelled and awaited before the new work runs.
        deferredEntry.get()?.cancelAndJoin()
        // The new scope makes this call suspend until all children that execute starts are done.
        return coroutineScope { call.execute(this@MultiDelegate) }
    }

    /**
     * Tests rootView against one path element. When b is set, it must equal the canonical name of
     * the view's class or of a superclass. An id of -1, a null e and a null f each act as
     * wildcards for id, content description and tag. Each view that passes these filters
     * increments the counter at indices[layerIndex], and c picks which passing view is returned.
     */
    fun findMatchingView(pathElem: jm.i_2, rootView: View, layerIndex: Int): View? {
        val basePathState = target as PathState

        val layerDepth = basePathState.indices[layerIndex]
        val className = pathElem.b
        val targetId = pathElem.d
        var matchesClass = true
        if (className != null) {
            // Walk up the class hierarchy looking for a matching canonical name.
            var viewClass: Class<*> = rootView.javaClass
            while (true) {
                val canonicalName = viewClass.canonicalName
                if (canonicalName != null && canonicalName == className) {
                    break
                }
                // Reaching Object without a name match ends the walk. Classes whose canonical name
                // is null, such as anonymous ones, never match.
                if (viewClass == Any::class.java) {
                    matchesClass = false
                    break
                }
                viewClass = viewClass.superclass
            }
        }
        if (matchesClass && (-1 == targetId || rootView.id == targetId)) {
            val contentDescription = pathElem.e
            if (null == contentDescription || contentDescription == rootView.contentDescription) {
                val tag = pathElem.f
                // The tag is compared through toString, so any tag object whose string form equals
                // f matches.
                if (null == tag || rootView.tag != null && tag == rootView.tag.toString()) {
                    basePathState.indices[layerIndex]++
                    val index = pathElem.c
                    // layerDepth is the count taken before the increment, so with c = 1 the second
                    // passing view among the siblings is returned, and c = -1 returns the first.
                    if (index == -1 || index == layerDepth) {
                        return rootView
                    }
                }
            }
        }

        // Match type 1 also searches the descendants of this view.
        if (pathElem.a == 1 && rootView is ViewGroup) {
            // Descendants reuse the same layerIndex, so their passes add to the same counter as
            // their siblings.
            val rootViewGroup = rootView

            val childCount = rootViewGroup.childCount
            for (i in 0 until childCount) {
                val child = rootViewGroup.getChildAt(i)
                val match = findMatchingView(pathElem, child, layerIndex)
                if (null != match) {
                    return match
                }
            }
        }

        return null
    }

    /**
     * Descends one path element per tree level. An empty subpath means the whole path has matched,
     * so rootView goes to the visitor.
     */
    fun visitMatchingViews(rootView: View, subpath: List<jm.i_2>, visitor: PathVisitor) {
        val basePathState = target as PathState

        val depthIndices = basePathState.indices

        if (0 == subpath.size) {
            visitor.accept(rootView)
            return
        }

        if (rootView !is ViewGroup) {
            // No subviews to match.
            return
        }

        // When depth equals the array size there is no free counter slot for a new level.
        if (depthIndices.size == basePathState.depth) {
            AppLog.warning("MixpanelAPI.PathFinder", "Path is too deep, will not match")
            return
        }

        val parent = rootView

        val expectedElement = subpath[0]
        val childSubpath = subpath.subList(1, subpath.size)

        val numChildren = parent.childCount
        val depth = basePathState.depth
        // Pushes a level and resets its counter, so position counting starts again for each
        // parent.
        basePathState.depth = depth + 1
        depthIndices[depth] = 0

        var child: View
        var index: Int
        for (i in 0 until numChildren) {
            child = parent.getChildAt(i)
            val matchedView = findMatchingView(expectedElement, child, depth)
            matchedView?.let { matchingView ->
                visitMatchingViews(matchingView, childSubpath, visitor)
            }

            index = expectedElement.c
            // With a fixed position c, the loop stops once the counter passes c. For example, with
            // c = 0 it stops after the first passing child, since later siblings can no longer
            // match.
            if (index >= 0 && depthIndices[depth] > index) {
                break
            }
        }

        // Pops the level pushed above. A negative depth means the pushes and pops did not balance,
        // so the call throws.
        basePathState.depth--
        if (basePathState.depth < 0) {
            throw ArrayIndexOutOfBoundsException(basePathState.depth)
        }
    }

    /**
     * Starting point of a walk. Unlike visitMatchingViews, the first element is tested against
     * rootView itself, not its children, and an empty subpath visits nothing.
     */
    fun visitPathMatches(rootView: View, subpath: List<jm.i_2>, visitor: PathVisitor) {
        val basePathState = target as PathState
        val depthIndices = basePathState.indices

        if (0 == subpath.size) {
            return
        }

        if (depthIndices.size == basePathState.depth) {
            AppLog.error("MixpanelAPI.PathFinder", "There appears to be a concurrency issue in the pathfinding code. Path will not be matched.")
            return
        }

        val root = rootView
        val expectedElement = subpath[0]
        val childSubpath = subpath.subList(1, subpath.size)

        val depth = basePathState.depth
        // The level is pushed only for this one findMatchingView call and popped before
        // descending, so the descent reuses the same slot.
        basePathState.depth = depth + 1
        depthIndices[depth] = 0

        val matchedView = findMatchingView(expectedElement, root, depth)
        basePathState.depth--
        if (basePathState.depth < 0) {
            throw ArrayIndexOutOfBoundsException(basePathState.depth)
        }

        matchedView?.let { matchingView ->
            visitMatchingViews(matchingView, childSubpath, visitor)
        }
    }

    /**
     * Shrinks the packed size by left + right and by top + bottom, then shifts the layout by
     * (left, top). For example, a 100 by 50 size with insets 10, 5, 10, 5 becomes 80 by 40 shifted
     * by (10, 5).
     */
    fun setBoundsWithOffset(left: Float, top: Float, right: Float, bottom: Float) {
        val holder = target as MultiTypeHolder
        val cache = holder.layoutConfig

        val wh = MediaTypes.packSize(SizeValues.width(holder.timestamp) - (right + left), SizeValues.height(holder.timestamp) - (bottom + top))
        // require throws IllegalArgumentException before anything is written, so a negative result
        // leaves both the size and the transform unchanged.
        require(SizeValues.width(wh) >= 0f && SizeValues.height(wh) >= 0f) { "Width and height must be greater than or equal to zero" }
        holder.timestamp = wh

        cache.postTranslate(left, top)
    }

    fun translate(dx: Float, dy: Float) {
        val holder = target as MultiTypeHolder
        val cache = holder.layoutConfig
        cache.postTranslate(dx, dy)
    }

    /**
     * Applies, in this order, a translation by the focus point, the scale, and a translation by
     * the negated focus point, each appended with post calls.
     */
    fun transformAroundPoint(sx: Float, sy: Float, focus: Long) {
        val holder = target as MultiTypeHolder
        val cache = holder.layoutConfig
        cache.postTranslate(OffsetValues.x(focus), OffsetValues.y(focus))
        cache.postScale(sx, sy)
        cache.postTranslate(-OffsetValues.x(focus), -OffsetValues.y(focus))
    }

    /**
     * Returns the key whose set contains name, scanning in the map's iteration order, or null if
     * no key does. Only set-valued entries are checked, so plain values never match.
     */
    @Synchronized
    fun findPreferenceKey(name: String): String? {
        val prefs = target as SharedPreferences
        for ((key, value) in prefs.all) {
            if (value is Set<*>) {
                val storedStamps = value as Set<String>?
                for (stamp in storedStamps!!) {
                    if (name == stamp) {
                        return key
                    }
                }
            }
        }
        return null
    }

    /**
     * Removes the first list entry whose referent is this activity, compared by identity; cleared
     * references are left in place.
     */
    fun unregisterFrameMetrics(activity: Activity) {
        val registry = target as FrameMetricsRegistry
        val metricsImpl = registry.activities as ArrayList<WeakReference<Activity>>

        var index = 0
        while (index < metricsImpl.size) {
            val holder = metricsImpl[index]
            val holderActivity = holder.get()
            if (holderActivity === activity) {
                metricsImpl.removeAt(index)
                break
            }

            ++index
        }

        // The listener is removed from the window even when the activity was not in the list.
        activity.window.removeOnFrameMetricsAvailableListener(registry.listener as FrameMetricsListener)
    }

    /**
     * Loading the preferences and calling the callback both run on the executor thread before the
     * future completes. On a single-thread executor, tasks run in the order they were submitted.
     */
    fun submitTask(context: Context, name: String, callback: TaskCallback): FutureTask<Any?> {
        val task = FutureTask<Any?> { context.getSharedPreferences(name, Context.MODE_PRIVATE).also { callback.onLoaded(it) } }
        val executor = target as ExecutorService
        executor.execute(task)
        return task
    }

    fun sendSessionEvent(sessionEvent: hl.c0_2) {
        val transportHolder = target as ProviderHolder<*>
        // The transport is fetched from the provider on every call rather than cached.
        val rawTransport = transportHolder.get() as TransportSource

        val executorFactory = PayloadEncoding("json")
        val payloadTransformer = SessionTransportCallback(this)

        val awareTransport = rawTransport as TransportRegistry
        // Obtains a named transport with JSON payload encoding and a transformer bound to this
        // delegate. The event is scheduled at default priority, with a separate
        // SessionTransportCallback(27) passed as the schedule callback.
        val scheduler = awareTransport.transport("FIREBASE_APPQUALITY_SESSION", executorFactory, payloadTransformer)
        val publishMessage = TransportEvent(sessionEvent, EventPriority.DEFAULT)
        scheduler.schedule(publishMessage, SessionTransportCallback(27))
    }

    /**
     * Maps the level through LevelOrdinals and LevelSwitchMap: mapped value 2 picks the error
     * family, 3 the warning family, 1 info, 4 debug, and anything else verbose. Within the error
     * and warning families, disableFolding wins over noFoldingByAction.
     */
    fun logAtLevel(levelInt: Int, message: String, args: List<Any?>, disableFolding: Boolean, noFoldingByAction: Boolean) {

        val main = target as LoggingComponent
        val logger = when (LevelSwitchMap.mapping[LevelOrdinals.ordinalOf(levelInt)]) {
            2 -> when {
                disableFolding -> main.logger().serviceError
                noFoldingByAction -> main.logger().monitoredError
                else -> main.logger().error // This is the default option.
            }
            3 -> when {
                disableFolding -> main.logger().serviceWarning
                noFoldingByAction -> main.logger().monitoredWarning
                else -> main.logger().warning // This is the default option.
            }
            1 -> main.logger().info

            4 -> main.logger().debug
            else -> main.logger().verbose
        }

        // One to three args go to the method for that count. Note that logThree takes the message
        // first, while logOne and logTwo take it last. With zero or more than three args, only the
        // message is logged.
        val pos = args.size
        when {
            pos == 1 -> logger.logOne(args[0], message)
            pos == 2 -> logger.logTwo(args[0], args[1], message)
            pos == 3 -> logger.logThree(message, args[0], args[1], args[2])
            else -> logger.log(message)
        }
    }

    /**
     * Two nulls count as the same item. Exactly one null returns false, as areContentsTheSame
     * does in that case.
     */
    fun areItemsTheSame(op: Int, np: Int) : Boolean {
        // op indexes k and np indexes n. When both items are present, the item callback from q's
        // settings decides.
        val state = target as androidx.fragment.app.a2

        return when {
            (state.k as List<*>)[op] != null && (state.n as List<*>)[np] != null -> {
                val config = state.q as ItemConfig
                val comparator = config.settings.itemCallback as ItemComparator<Any>
                comparator.areItemsTheSame((state.k as List<*>)[op]!!, (state.n as List<*>)[np]!!)
            }
            (state.k as List<*>)[op] == null && (state.n as List<*>)[np] == null -> true
            else -> false
        }
    }

    /**
     * Uses the same null rule as areItemsTheSame, but a non-null pair goes to the callback's
     * areContentsTheSame.
     */
    fun areContentsTheSame(op: Int, np: Int) : Boolean {
        val state = target as androidx.fragment.app.a2

        return when {
            (state.k as List<*>)[op] != null && (state.n as List<*>)[np] != null -> {
                val config = state.q as ItemConfig
                val comparator = config.settings.itemCallback as ItemComparator<Any>
                comparator.areContentsTheSame((state.k as List<*>)[op]!!, (state.n as List<*>)[np]!!)
            }
            (state.k as List<*>)[op] == null && (state.n as List<*>)[np] == null -> true
            else -> false
        }
    }

    /**
     * Throws AssertionError if either item is null. An index out of range throws from the list
     * lookup first.
     */
    fun validateItemPair(op: Int, np: Int) {
        val state = target as androidx.fragment.app.a2

        val oldItem = (state.k as List<*>)[op]
        val newItem = (state.n as List<*>)[np]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        val itemCallback = (state.q as ItemConfig).settings.itemCallback
    }

    /**
     * The sizes of k and n bound the indexes that the methods above accept.
     */
    fun getOldItemCount(): Int = ((target as androidx.fragment.app.a2).k as List<*>).size
    fun getNewItemCount(): Int = ((target as androidx.fragment.app.a2).n as List<*>).size

    /**
     * Must run on the worker thread after initialization. Expiry is checked before
     * lastActivityTime is overwritten. A session starts whenever the pending flag is set,
     * including a flag left by checkForegroundSession or by a startSession that did nothing
     * because the host was disabled.
     */
    fun touchSession(eventTime: Long) {
        val main = target as FileActionsFactory
        main.checkOnWorkerThread()
        main.checkInitialized()
        if (main.prefs().isSessionExpired(eventTime)) {
            main.prefs().newSessionPending.set(true)
            (main.host as AppMeasurementReceiverHost).sessionStore().reset()
        }
        main.prefs().lastActivityTime.set(eventTime)
        if (main.prefs().newSessionPending.get()) {
            startSession(eventTime)
        }
    }

    /**
     * An expired session only marks a new one as pending. It starts right away only when this
     * process reports foreground importance; otherwise the next touchSession starts it.
     */
    fun checkForegroundSession() {
        val main = target as FileActionsFactory
        main.checkOnWorkerThread()
        val firstOpen = main.prefs().isSessionExpired(System.currentTimeMillis())

        if (firstOpen) {
            main.prefs().newSessionPending.set(true)

            val mi = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(mi)
            if (mi.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                main.logger().debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Does nothing while the host is disabled, which leaves the pending flag set for a later call.
     */
    fun startSession(startTime: Long) {
        val main = target as FileActionsFactory
        main.checkOnWorkerThread()

        val uploader = main.host as AppMeasurementReceiverHost
        if(uploader.isEnabled()) {
            main.prefs().lastActivityTime.set(startTime)
            val currentRealtime = SystemClock.elapsedRealtime()
            main.logger().debug.logOne(currentRealtime, "Session started, time")
            // The session id is startTime in whole seconds; for example, 5_000_999 ms gives 5_000.
            val sessionUniqueId = startTime / 1000
            main.events().setUserProperty(startTime, sessionUniqueId, "auto", "_sid")
            main.prefs().sessionId.set(sessionUniqueId)
            main.prefs().newSessionPending.set(false)
            val sessionBundle = Bundle()
            sessionBundle.putLong("_sid", sessionUniqueId)
            main.events().logEvent(startTime, sessionBundle, "auto", "_s")
            val previousSessionId = main.prefs().previousSessionRef.get()
            // The extra "_ssr" event is logged only when a previous session reference is stored
            // and non-empty.
            if (!TextUtils.isEmpty(previousSessionId)) {
                val ffr = Bundle()
                ffr.putString("_ffr", previousSessionId)
                main.events().logEvent(startTime, ffr, "auto", "_ssr")
            }
        }
    }

    /**
     * Obtains the host for this service with null extra arguments and makes sure its logger is
     * initialized before returning it.
     */
    fun getServiceComponent(): MeasurementLogger {
        val service = target as Service
        val logger = AppMeasurementReceiverHost.obtain(service, null, null).logger
        AppMeasurementReceiverHost.ensureInitialized(logger)
        return logger
    }
}
