/*
 * Packs many unrelated small behaviours into one class. The kind number chosen by a constructor
 * decides what the two untyped fields primary and secondary hold, and most methods cast those
 * fields to the types they need. Network callbacks either resume a stored continuation or hand a
 * result to an executor. Lookup methods fill caches kept in secondary and reuse them on later
 * calls. Other methods drive preference expansion, card padding, font delivery, linked-list
 * bookkeeping and view transforms. A method works only on an instance whose constructor stored the
 * field types it expects; on any other instance it fails at its first cast.
 */
package app.shared

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.BaseBundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.cardview.widget.CardViewFields
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import com.evrinex.autocadws.R
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import f7.d0_2
import g1.i0_2
import okhttp3.Call as j
import okhttp3.Callback as k_2
import okhttp3.Response as o0_2
import gq.r0_2
import io.ktor.client.engine.okhttp.StreamAdapterIOException
import io.ktor.network.sockets.ConnectTimeoutException
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.KSerializer
import com.google.android.gms.common.internal.Preconditions
import app.pointer.q_2
import um.j0_2
import io.ktor.client.features.HttpTimeout
import um.m0_2
import app.drawing.j1_2
import app.network.retrofit.l_2
import app.network.retrofit.m_2
import y1.e0_2
import y1.e1_2
import java.util.TreeSet
import yp.r_2
import yp.s0_2
import yp.x0_2
import z1.f0_2
import z1.p0_2
import z4.t_2
import zp.o_2

/**
 * Implements several unrelated callback interfaces, so one instance can be passed wherever any of
 * them is expected. Which ones actually work depends on the kind and on the field contents the
 * constructor set.
 */
class TaggedAdapter : l_2<Any?, Any?>, k_2, w0.l_2<Any?, Any?>, wm.f_2, ep.g_2<Any?>, xu.g_2<Any?>, p0_2, Preference.OnPreferenceClickListener {

    // Selects which of the shared behaviours the two fields below back.
    @JvmField
    val kind: Int
    /**
     * Holds the main collaborator for the current kind. Examples are the request data for kind 13,
     * the Resources used by getStringByName, and the factory function used by getCachedSerializer.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Holds the companion state for the current kind, such as a continuation, a cache map, a
     * TreeSet, a Handler or a lookup table. lookupBackendFactory also replaces it after its first
     * call.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Leaves primary null, so only methods that read secondary alone, such as a and hashBlock,
     * work on an instance built this way.
     */
    constructor(kind: Int, secondary: Any?) {
        this.kind = kind
        this.secondary = secondary
    }

    constructor(
            kind: Int, secondary: Any?,
            primary: Any?, isSimpleAdapter: Boolean
    ) {
        this.kind=kind
        this.primary=primary
        this.secondary=secondary
    }
    constructor(
            primary: Any?, kind: Int,
            secondary: Any?
    ) {
        this.kind=kind
        this.primary=primary
        this.secondary=secondary
    }

    /**
     * Passes the argument to the one-argument function stored in secondary and returns its result
     * unchanged.
     */
    override fun a(object1: Any?): Any? {
        return (secondary as Function1<Any?, Any?>).invoke(object1)
    }

    /**
     * Resumes the continuation in secondary with the successful response; this is the success
     * counterpart to onFailure.
     */
    override fun onResponse(call: j, response: o0_2) {
        // When the call is canceled, the continuation is left untouched.
        if (call.isCanceled()) {
            return
        }
        (secondary as bp.k_2<Any?>).resumeWith(Result.success(response))
    }

    /**
     * Hands the failure and the callback from primary to a PostedTask and runs it on the executor
     * found in field d of secondary. m follows the same pattern, differing only in its payload and
     * in the number passed to PostedTask.
     */
    override fun c(call: xu.d_2<Any?>, t: Throwable) {
        val destinationExecutor = (secondary as m_2).d
        val callback = primary as xu.g_2<Any?>
        destinationExecutor.execute(androidx.fragment.app.PostedTask(this, callback, t, 16))
    }

    /**
     * Maps the IOException to the exception that the continuation fails with. Stream adapter
     * errors unwrap to their cause, connect timeouts become ConnectTimeoutException, other socket
     * timeouts go through m0_2.a, and every other exception passes through unchanged.
     */
    override fun onFailure(call: j, e: IOException) {
        var throwable: Throwable = e
        val cancellableContinuation = (this.secondary as bp.k_2<Any?>)
        // When the continuation is already cancelled, it is not resumed again.
        if (cancellableContinuation.isCancelled) {
            return
        }
        val requestData = this.primary as zm.e_2
        // Unwraps the adapter exception so the caller sees the underlying failure; when there is
        // no cause, the original exception is kept.
        if (e is StreamAdapterIOException) {
            val cause = (e as Throwable).cause
            throwable = cause ?: e
        } else if (e is SocketTimeoutException) {
            val message = (e as Throwable).message
            // The contains test ignores case, so both "Connect timed out" and "connect timed out"
            // take the connect branch. A null message goes to the generic timeout branch.
            if (message == null || !message.contains("connect", true)) {
                throwable = m0_2.a(requestData, e)
            } else {
                val LOGGER = m0_2.a
                // Builds a message such as "Connect timeout has expired [url=...,
                // connect_timeout=5000 ms]" when field b is 5000. It writes "unknown" in place of
                // the number when no value is available.
                val sb = StringBuilder("Connect timeout has expired [url=").append(requestData.a).append(", connect_timeout=")
                val timeoutKey = HttpTimeout.Feature
                val capability = requestData.a() as j0_2?
                val timeout: Any = capability?.b ?: "unknown"
                val timeoutMessage = sb.append(timeout).append(" ms]").toString()
                throwable = ConnectTimeoutException(timeoutMessage, e)
            }
        }
        // Every path that is not cancelled ends here, so each failure resumes the continuation
        // exactly once.
        cancellableContinuation.resumeWith(Result.failure(throwable))
    }

    /**
     * Lifts the group's initial child limit to Int.MAX_VALUE so every child is shown, then
     * reschedules the owner's runnable i on its handler h.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        (primary as PreferenceGroup).initialExpandedChildrenCount = Int.MAX_VALUE
        val owner = this.secondary as t_2
        val handler = owner.h
        val syncRunnable = owner.i
        // Removing before posting leaves at most one pending copy of the runnable, so repeated
        // clicks before it runs do not queue duplicates.
        handler.removeCallbacks(syncRunnable)
        handler.post(syncRunnable)
        return true
    }

    /**
     * Logs through the reflected method when the constructor found one, passing the fixed tag
     * "Ktor Client". If no method was found, or the invocation throws, the message goes to the
     * fallback instead.
     */
    override fun f(message: String) {
        val fallback = this.primary as qh.e_2
        val onCallStart = this.secondary as Method?
        if (onCallStart == null) {
            fallback.f(message)
            return
        }
        try {
            // Invoking with a null receiver works only for a static method. An instance method
            // would throw here, and the catch would route the message to the fallback.
            onCallStart.invoke(null, "Ktor Client", message)
        } catch (cause: Throwable) {
            fallback.f(message)
        }
    }

    /**
     * Forwards both arguments to the two-argument function stored in primary.
     */
    override fun g(object1: w0.a_2, object2: Any?): Any? {
        return (primary as Function2<Any?, Any?, Any?>).invoke(object1, object2)
    }

    /**
     * Gets the body text through l and decodes it with the serializer from primary. Decoding goes
     * through the b method of the object held in field e of secondary.
     */
    override fun h(input: Any?): Any? {
        val body = input as r0_2
        val format = secondary as qh.e_2
        val loader = primary as KSerializer<*>
        val string = body.l()
        return (format.e as o_2).b(string, loader)
    }

    /**
     * Calls i0_2.o on fArr first, then lets accumulateTransform build the view-chain transforms on
     * top of that.
     */
    override fun i(view: View, fArr: FloatArray) {
        i0_2.o(fArr)
        accumulateTransform(view, fArr)
    }

    // Returns the flag of the entry whose id matches, or false when none does.
    fun hasEnabledEntry(key: Long): Boolean {
        // Ids are compared through s1.n_2.a rather than ==. When several entries share an id, find
        // returns the first match.
        val entries = (secondary as l4.m_2).e as List<*>
        val entry = entries.find { s1.n_2.a((it as q_2).a, key) } as q_2?
        return entry?.h ?: false
    }

    /**
     * The success counterpart to c: the response and the callback from primary go to a PostedTask
     * that runs on the executor in secondary.
     */
    override fun m(call: xu.d_2<Any?>, response: xu.m0_2<Any?>) {
        val threads = (secondary as m_2).d
        val callback = primary as xu.g_2<Any?>
        threads.execute(androidx.fragment.app.PostedTask(this, callback, response, 15))
    }

    /**
     * While the pending list in secondary is empty, the item goes straight into the collection in
     * primary. Otherwise it is added to the c collection of the ue.h_2 that kn.c_2.b(1, pending)
     * returns.
     */
    fun addPendingItem(item: Any?) {
        val pending = secondary as ArrayList<*>
        if (pending.isEmpty()) {
            (primary as MutableCollection<Any?>).add(item)
            return
        }
        (kn.c_2.b(1, pending) as ue.h_2).c.add(item)
    }

    /**
     * Collects from the flow in primary through an ep.t_2 wrapper, which carries the downstream
     * collector and the j1_2 from secondary.
     */
    override suspend fun o(collector: ep.h_2<Any?>) {
        (primary as f8.c_2).o(ep.t_2(collector, secondary as j1_2, 7))
    }

    /**
     * Adds only nodes for which C() is true. For any other node it passes a message to lf.a_2.K
     * and then throws NullPointerException. The TreeSet orders nodes by the comparator set in the
     * kind 21 constructor, and it skips a node that compares equal to one already present.
     */
    fun addToDepthSortedSet(node: e0_2) {
        if (node.C()) {
            (secondary as TreeSet<Any?>).add(node)
            return
        }
        lf.a_2.K("DepthSortedSet.add called on an unattached node")
        throw NullPointerException()
    }

    /**
     * Builds a map from backend name to class name once, using the metadata of the
     * TransportBackendDiscovery service, and caches it in secondary. It then creates the named
     * factory by reflection through its no-argument constructor.
     */
    fun lookupBackendFactory(name: String): CctBackendFactory? {
        // A null secondary means the map is not built yet. After the first call secondary holds
        // either the discovered map or an empty map, so the metadata is read at most once per
        // instance.
        if (this.secondary == null) {
            val applicationContext = this.primary as Context
            var bundle: BaseBundle? = null
            try {
                val context = applicationContext
                val pm = context.packageManager
                if (pm == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                } else {
                    val info = pm.getServiceInfo(ComponentName(context, TransportBackendDiscovery::class.java), PackageManager.GET_META_DATA)
                    bundle = if (info != null) {
                        info.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                // The empty map is cached as well, so later lookups return null without asking the
                // package manager again.
                this.secondary = Collections.EMPTY_MAP
            } else {
                val discovered = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Only String values under keys that start with "backend:" count. For example,
                    // key "backend:pkg.MyFactory" with value "cct, other" maps both cct and other
                    // to pkg.MyFactory. When two keys list the same name, the key iterated last
                    // wins.
                    if ((value is String) && key.startsWith("backend:")) {
                        for (item in (value as String).split(",")) {
                            // Trims spaces and control characters and drops empty parts, so "a,,b"
                            // yields only a and b.
                            val part = item.trim { it <= ' ' }
                            if (!part.isEmpty()) {
                                discovered[part] = key.substring(8)
                            }
                        }
                    }
                }
                this.secondary = discovered
            }
        }
        val backendProviders = this.secondary
        // An unknown name returns null before any reflection happens.
        val className = (backendProviders as Map<*, *>).get(name) as String? ?: return null
        try {
            // asSubclass throws ClassCastException for a class that is not a CctBackendFactory.
            // None of the catches below handle it, so that exception reaches the caller.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor().newInstance() as CctBackendFactory
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        // Each reflective failure caught above is logged and ends in null.
        return null
    }

    // Looks up the serializer for the class and its type arguments, computing and caching it once.
    fun getCachedSerializer(type: kotlin.reflect.KClass<*>, types: ArrayList<kotlin.reflect.KType>): Result<KSerializer<Any?>?> {
        // Both branches cache results per class and then per list of type arguments. They differ
        // only in how the per-class x0_2 entry is found: kind 24 asks the r_2 in secondary, while
        // other kinds keep entries in a ConcurrentHashMap.
        when (kind) {
            24 -> {
                val reference = (secondary as r_2).get(type.java) as s0_2
                val current = reference.a.get()
                // When the reference's a holds nothing yet, reference.a(yp.q_2(0)) supplies the
                // entry.
                val entry = (current ?: reference.a(yp.q_2(0))) as x0_2
                // Wraps each type argument in a yp.k0_2, and the resulting list is the key in the
                // per-class cache. The initial capacity comes from bo.o_2.q0(types, 10).
                val keys = ArrayList<yp.k0_2>(bo.o_2.q0(types, 10))
                for (argument in types) {
                    keys.add(yp.k0_2(argument))
                }
                val cache = entry.a as ConcurrentHashMap<Any?, Result<KSerializer<Any?>?>>
                var cached = cache.get(keys)
                if (cached == null) {
                    // Failures are stored as Result.failure too, so a factory that throws is not
                    // called again for the same key.
                    val computed = try {
                        Result.success((primary as Function2<Any?, Any?, Any?>).invoke(type, types) as KSerializer<Any?>?)
                    } catch (e: Throwable) {
                        Result.failure<KSerializer<Any?>?>(e)
                    }
                    // putIfAbsent makes concurrent callers agree. If another thread stored a
                    // result first, that result is returned and the local computation is
                    // discarded.
                    cached = cache.putIfAbsent(keys, computed)
                    if (cached == null) {
                        cached = computed
                    }
                }
                return cached
            }
            else -> {
                val classCache = secondary as ConcurrentHashMap<Any?, Any?>
                val javaClass = type.java
                // Two threads may create an entry at the same time. putIfAbsent keeps the first
                // one and the other thread adopts it, so all callers share one per-class cache.
                var entryObject = classCache.get(javaClass)
                if (entryObject == null) {
                    entryObject = x0_2()
                    val existing = classCache.putIfAbsent(javaClass, entryObject)
                    if (existing != null) {
                        entryObject = existing
                    }
                }
                val entry = entryObject as x0_2
                val keys = ArrayList<yp.k0_2>(bo.o_2.q0(types, 10))
                for (argument in types) {
                    keys.add(yp.k0_2(argument))
                }
                val cache = entry.a as ConcurrentHashMap<Any?, Result<KSerializer<Any?>?>>
                var cached = cache.get(keys)
                if (cached == null) {
                    val computed = try {
                        Result.success((primary as Function2<Any?, Any?, Any?>).invoke(type, types) as KSerializer<Any?>?)
                    } catch (e: Throwable) {
                        Result.failure<KSerializer<Any?>?>(e)
                    }
                    cached = cache.putIfAbsent(keys, computed)
                    if (cached == null) {
                        cached = computed
                    }
                }
                return cached
            }
        }
    }

    /**
     * Resolves a string resource by name in the package stored in secondary. getIdentifier returns
     * 0 when no such resource exists, and that maps to null.
     */
    fun getStringByName(name: String): String? {
        val packageName = secondary as String
        val resources = primary as Resources
        val id: Int = resources.getIdentifier(name, "string", packageName)
        return if (id == 0) {
            null
        } else resources.getString(id)
    }

    /**
     * Writes both values into fields e and k of the l4.m_2 in primary, then returns the d0_2 from
     * secondary.
     */
    fun updatePair(first: Any?, second: Any?): Any? {
        val pair = primary as l4.m_2
        pair.e = first
        pair.k = second
        return secondary as d0_2
    }

    override fun toString(): String {
        when (kind) {
            // Walks the circular list from head.c until it reaches the head again, printing each
            // entry's d and the size of its list a, for example "LinkedMultimap( {x:2}, {y:0} )".
            // An empty list prints "LinkedMultimap(  )".
            8 -> {
                val builder = StringBuilder("LinkedMultimap( ")
                val head = primary as s6.a_2
                var current = head.c
                while (current != head) {
                    builder.append('{')
                    builder.append(current.d)
                    builder.append(':')
                    val values = current.a
                    builder.append(values?.size ?: 0)
                    builder.append('}')
                    current = current.c
                    if (current != head) {
                        builder.append(", ")
                    }
                }
                return builder.append(" )").toString()
            }
            // Prints entries 0 to 8 of t, each followed by a space, then the row's own toString. A
            // null row gives "[ ] null".
            18 -> {
                val row = primary as x2.e_2?
                var s = "[ "
                if (row != null) {
                    for (i in 0 until 9) {
                        s = s + (primary as x2.e_2).t[i] + " "
                    }
                }
                return s + "] " + (primary as x2.e_2?)
            }
            // Prints the set's elements in comparator order.
            21 -> return (secondary as TreeSet<Any?>).toString()
            else -> return super.toString()
        }
    }

    // Multiplies the 16-byte block in place using the precomputed per-byte lookup table.
    fun hashBlock(data: ByteArray) {
        var sL0: Long
        var sL1: Long
        // secondary must hold a row of two longs for every possible byte value, because each byte
        // indexes it after masking with 0xFF.
        val stateRegister = secondary as Array<LongArray>
        // Starts from byte 15 and walks down to byte 0, folding each byte's row into the 128-bit
        // state held in sL0 and sL1.
        val brushSparse = stateRegister[data[15].toInt() and 0xFF]
        sL0 = brushSparse[0]
        sL1 = brushSparse[1]

        for (i in 14 downTo 0) {
            val stateRegister2 = secondary as Array<LongArray>
            val brushSparse2 = stateRegister2[data[i].toInt() and 0xFF]

            // carry keeps the low byte of sL1 that the 8-bit right shift pushes out, and that byte
            // is folded back into sL0 through the shifted copies.
            val carry = sL1 shl 56
            sL1 = ((sL1 ushr 8) or (sL0 shl 56)) xor brushSparse2[1]
            sL0 = (sL0 ushr 8) xor brushSparse2[0] xor carry xor (carry ushr 1) xor (carry ushr 2) xor (carry ushr 7)
        }
        // The result overwrites data: sL0 is written at offset 0 and sL1 at offset 8 through
        // so.a_2.D.
        so.a_2.D(0, sL0, data)
        so.a_2.D(8, sL1, data)
    }

    /**
     * Posts the outcome to the Handler in secondary, so the callback in primary runs on that
     * handler's thread. Reason 0 delivers the typeface; any other value is passed to the callback
     * as is.
     */
    fun onTypefaceResult(result: q3.d_2) {
        val handler = secondary as Handler
        val callback = primary as androidx.core.provider.FontsContractCompat.FontRequestCallback
        val reason = result.b
        if (reason == 0) {
            val typeface = result.a
            handler.post(mg.o_2(2, callback, typeface, false))
            return
        }
        handler.post(com.google.android.material.datepicker.g_2(callback, reason, 3))
    }

    /**
     * Mirror of addToDepthSortedSet. It returns whether the set held the node and applies the same
     * check for unattached nodes.
     */
    fun removeFromDepthSortedSet(node: e0_2): Boolean {
        if (node.C()) {
            return (secondary as TreeSet<Any?>).remove(node)
        }
        lf.a_2.K("DepthSortedSet.remove called on an unattached node")
        throw NullPointerException()
    }

    /**
     * Follows b links from the head and returns the last value in the first entry whose list a is
     * non-empty. For example, if head.b has an empty list and the next entry holds [p, q], the
     * first entry is unlinked and q is returned.
     */
    fun pollLinkedEntry(): Any? {
        val head = (primary as s6.a_2)
        var entry = head.b
        while (entry != head) {
            val resList = entry.a
            val res: Any? = if (resList != null) {
                if (resList.isNotEmpty()) resList.removeAt(resList.lastIndex) else null
            } else {
                null
            }
            if (res != null) {
                return res
            }
            val previous = entry.b
            // Splices the entry out by joining its neighbours and drops its d from the HashMap in
            // secondary. entry.b still points at the previous entry, so the walk can continue from
            // it.
            previous.c = entry.c
            entry.c.b = previous
            (secondary as java.util.HashMap<Any?, Any?>).remove(entry.d)
            entry = entry.b
        }
        // Reached only after every entry was empty and has been unlinked.
        return null
    }

    fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = secondary as CardView
        // The raw padding is stored in the shadow bounds, while the applied padding adds the
        // content padding. For example, left 4 with a content padding left of 2 applies 6.
        CardViewFields.shadowBounds(cardView).set(left, top, right, bottom)
        val contentPadding = CardViewFields.contentPadding(cardView)
        // The frame padding is always rebuilt from the stored values rather than added to the
        // current padding, so repeated calls do not compound.
        CardViewFields.setFramePadding(
            cardView,
            left + contentPadding.left,
            top + contentPadding.top,
            right + contentPadding.right,
            bottom + contentPadding.bottom
        )
    }

    // Concatenates the transforms from the window down to this view into fArr.
    fun accumulateTransform(view: View, fArr: FloatArray) {
        // One scratch array from primary is shared by every recursion level. The recursion into
        // the parent finishes before this level touches scratch, so the array is not overwritten
        // while in use.
        val scratch = primary as FloatArray
        val parent = view.parent
        // Ancestors are handled first, so fArr receives the outer transforms before this view's
        // scroll, offset and matrix. The top view uses its window location instead of left and
        // top.
        if (parent is View) {
            accumulateTransform(parent, fArr)
            i0_2.o(scratch)
            i0_2.z(scratch, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            f0_2.r(fArr, scratch)
            i0_2.o(scratch)
            i0_2.z(scratch, view.left.toFloat(), view.top.toFloat())
            f0_2.r(fArr, scratch)
        } else {
            // The two-int buffer from secondary receives x and y from getLocationInWindow.
            val location = secondary as IntArray
            view.getLocationInWindow(location)
            i0_2.o(scratch)
            i0_2.z(scratch, -view.scrollX.toFloat(), -view.scrollY.toFloat())
            f0_2.r(fArr, scratch)
            i0_2.o(scratch)
            i0_2.z(scratch, location[0].toFloat(), location[1].toFloat())
            f0_2.r(fArr, scratch)
        }
        val matrix = view.matrix
        // The matrix step runs only when the view has a non-identity transform.
        if (!matrix.isIdentity) {
            i0_2.r(scratch, matrix)
            f0_2.r(fArr, scratch)
        }
    }

    /**
     * Kind 15 keeps the context for lookupBackendFactory and leaves secondary null, so the backend
     * map is built on the first lookup. Any other kind prepares getStringByName with the resources
     * and the package that owns a known string resource.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
                this.secondary = null
                this.primary = context
            }
            else -> {
                // checkNotNull throws for a null context before resources are read.
                Preconditions.checkNotNull(context)
                val resources = context.resources
                this.primary = resources
                this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
            }
        }
    }

    /**
     * Creates kind 9 for updatePair, with a fresh l4.m_2 to receive the values.
     */
    constructor(target: d0_2) {
        this.kind = 9
        this.primary = l4.m_2(11, false)
        this.secondary = target
    }

    /**
     * Kind 8 sets up the list used by toString and pollLinkedEntry, and kind 21 sets up the set
     * used by the DepthSortedSet methods. Any kind not listed leaves both fields null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            3 -> {
                this.primary = ConcurrentHashMap<Any?, Any?>()
                this.secondary = ReferenceQueue<Any?>()
            }
            8 -> {
                this.primary = s6.a_2(null)
                this.secondary = HashMap<Any?, Any?>()
            }
            21 -> {
                // The lazy in primary uses LazyThreadSafetyMode.NONE, so its initializer is not
                // guarded against concurrent first access.
                this.primary = lazy(LazyThreadSafetyMode.NONE, y1.n_2.e)
                val comparator = e1_2(1)
                this.secondary = TreeSet<Any?>(comparator)
            }
            else -> {}
        }
    }

    /**
     * Kind 13 pairs the request data used in timeout messages with the continuation that
     * onResponse and onFailure resume.
     */
    constructor(requestData: zm.e_2, continuation: bp.k_2<Any?>) {
        this.kind = 13
        this.primary = requestData
        this.secondary = continuation
    }

    /**
     * Kind 17 looks up a declared method i(String, String) on type. If the lookup throws,
     * secondary stays null and f always uses the fallback.
     */
    constructor(type: Class<*>, fallback: qh.e_2) {
        this.kind = 17
        this.primary = fallback
        var method: Method? = null
        try {
            method = type.getDeclaredMethod("i", String::class.java, String::class.java)
        } catch (e: Throwable) {
        }
        this.secondary = method
    }

    /**
     * Kind 25 gives getCachedSerializer its plain per-class map. Every other kind gets an r_2,
     * which getCachedSerializer reads only for kind 24.
     */
    constructor(compute: Function2<Any?, Any?, Any?>, kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {
                this.primary = compute
                this.secondary = ConcurrentHashMap<Any?, Any?>()
            }
            else -> {
                this.primary = compute
                this.secondary = r_2()
            }
        }
    }

    /**
     * Kind 0 attaches a watcher to the EditText and installs the shared editable factory on it.
     */
    constructor(editText: EditText) {
        this.kind = 0
        this.primary = editText
        val watcher = EditTextWatcher(editText)
        this.secondary = watcher
        editText.addTextChangedListener(watcher)
        // Lazily creates the shared editable factory once.
        if (WatcherEditableFactory.instance == null) {
            // The null check is repeated under the lock, so constructors running at the same time
            // create only one factory.
            synchronized(WatcherEditableFactory.lock) {
                if (WatcherEditableFactory.instance == null) {
                    val factory = WatcherEditableFactory()
                    try {
                        // Loads the watcher class without initialising it. If loading fails, the
                        // field keeps its old value and the factory is still published.
                        WatcherEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            WatcherEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                    }
                    WatcherEditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(WatcherEditableFactory.instance)
    }

    /**
     * Kind 14 starts with an empty pending list, so addPendingItem adds straight to target until
     * something is put into that list.
     */
    constructor(type: Class<*>, target: Collection<*>) {
        this.kind = 14
        this.secondary = ArrayList<Any?>()
        this.primary = target
    }

    /**
     * Kind 26 gives accumulateTransform its scratch array and a two-int buffer for the window
     * location.
     */
    constructor(scratch: FloatArray) {
        this.kind = 26
        this.primary = scratch
        this.secondary = IntArray(2)
    }
}
