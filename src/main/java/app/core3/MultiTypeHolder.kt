/*
 * Puts many unrelated roles behind one class: an integer `kind` picks the role, and `value` holds
 * the object that role works on. The roles include a Gson object constructor, a token-response
 * callback, a JSON encoder, a profile-install callback, shared-preferences access, a flow source,
 * a window-insets listener, a consent-source map and a `ViewModelProvider` wrapper. Constructors
 * and the companion's parse functions set `kind` and fill `value`. Every method then casts `value`
 * to the type its role expects, so calling a method meant for another kind fails with a cast
 * exception. `kind` and `value` are the only per-instance state.
 */
package app.core3

import android.app.Application
import android.os.BadParcelableException
import android.os.NetworkOnMainThreadException
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.profileinstaller.ProfileInstallReceiver
import app.auth.AuthSession
import net.openid.appauth.AuthorizationService.TokenResponseCallback as TokenCallback
import net.openid.appauth.TokenResponse
import kotlin.jvm.internal.ClassReference
import app.consent.ConsentSource
import app.consent.ConsentStatus
import app.consent.ConsentStatuses
import app.consent.ConsentType
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as ChildLayoutParams
import app.di.Definition
import app.pricing.FeaturesListener
import app.pricing.PricingPageFragment
import com.google.firebase.encoders.json.JsonDataEncoderBuilder
import app.encoding.ObjectEncoder
import androidx.lifecycle.viewmodel.CreationExtras
import app.flow.ValueCollector
import app.flow.ValueFlow
import app.logging.NamedLogger
import app.measurement.OnEventListener
import app.prefs.PreferenceStore
import app.profile.ProfileInstallCallback
import app.registry.DefinitionRegistry
import app.serialization.CacheKey
import app.soloader.LibraryEntry
import app.sync.LinkedListNode
import app.sync.NodeList
import app.tasks2.BuildPathContinuation
import app.tokens.TokenAction
import androidx.core.view.WindowInsetsCompat as InsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import com.google.android.gms.internal.measurement.d1_2
import com.google.android.gms.internal.measurement.f1_2
import com.google.android.gms.internal.measurement.g1_2
import com.google.gson.JsonElement
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.bind.JsonTreeReader
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.internal.reflect.ReflectionHelper
import com.google.gson.l_2
import com.google.gson.r_2
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.RandomAccessFile
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext
import kotlinx.serialization.descriptors.SerialDescriptor
import net.openid.appauth.AuthorizationException

/**
 * One instance serves one role at a time, although it implements all these interfaces; only the
 * methods that match the current `kind` and `value` pair work.
 */
class MultiTypeHolder :
    ObjectConstructor<kotlin.Any?>, r_2, l_2, TokenCallback, ObjectEncoder, ProfileInstallCallback,
    PreferenceStore, ValueFlow, InsetsListener, FeaturesListener

{
    // Selects which role this holder plays and how [value] is interpreted.
    @JvmField
    var kind: Int = 0
    // Its runtime type follows `kind`: for example an `EnumMap` for 27, a `ViewModelProvider` for
    // 3, a suspend block for 25, an `Iterable` for 24, a `Class` for 9, a `Constructor` for the
    // other `construct` kinds, and an array of library entries for 14.
    @JvmField
    var value: kotlin.Any? = null

    // The object a listener kind acts for (the pricing page, for the features list's listener).
    val owner: kotlin.Any?
        get() = value

    // Stores both arguments as given; nothing checks that `value` has the type this `kind` needs.
    constructor(kind: Int, value: kotlin.Any?) {
        this.kind = kind
        this.value = value
    }

    // The Boolean is ignored and `value` stays null, so this form only suits roles that never read
    // `value`.
    constructor(kind: Int, any: Boolean) {
        this.kind = kind
    }

    // Copies the entries into a fresh map, so later `setConsent` calls on this holder do not
    // change the caller's map, nor the reverse.
    constructor(cacheMap: EnumMap<ConsentType, ConsentSource>) {
        kind = 27
        value = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
        (value as EnumMap<ConsentType, ConsentSource>).putAll(cacheMap)
    }


    // Creates the default container for the kind. Kind 4 gets an empty concurrent map, 6 a new
    // registry, 21 a logger named "DiskSpace" and 27 an empty consent map. Any other kind, for
    // example 24, gets an empty `HashSet`.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                value = ConcurrentHashMap<Any, Any>(16)
            }
            6 -> {
                value = DefinitionRegistry()
            }
            21 -> {
                value = NamedLogger("DiskSpace")
            }
            27 -> {
                value = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            }
            else -> {
                value = HashSet<Any>()
            }
        }
    }

    // Builds a provider over the given store and factory, which `getViewModel` later queries.
    constructor(
        viewModelStore: androidx.lifecycle.ViewModelStore,
        factory: ViewModelProvider.Factory,
        defaultCreationExtras: CreationExtras
    ) {
        kind = 3
        value = ViewModelProvider(viewModelStore, factory, defaultCreationExtras)
    }

    // Same as the three-argument form, but passes empty creation extras.
    constructor(
        viewModelStore: androidx.lifecycle.ViewModelStore,
        factory: ViewModelProvider.Factory
    ) {
        kind = 3
        value = ViewModelProvider(viewModelStore, factory, CreationExtras.Empty)
    }

    // Holds the block unrun; it runs once for each collection, inside `invokeSuspend`.
    constructor(block: suspend ValueCollector.() -> Unit) {
        kind = 25
        value = block
    }


    // Kind 24 emits each element of `value` in iteration order and then returns. Every other kind
    // treats `value` as a suspend block and runs it against a wrapped collector.
    override suspend fun invokeSuspend(
        collector: ValueCollector
    ) {
        when(kind){
            24->{
                for (item in value as Iterable<kotlin.Any?>) {
                    collector.emit(item)
                }
            }
            else
            ->
            {
            // Wraps the collector together with the current coroutine context. The `finally`
            // releases the wrapper's intercepted continuation even when the block throws or is
            // cancelled.
            val safeCollector = BuildPathContinuation(collector, coroutineContext)
            try {
                (value as suspend ValueCollector.() -> Unit).invoke(safeCollector)
            } finally {
                safeCollector.releaseIntercepted()
            }
            }
        }

    }

    // Hands the response and error to the session first, so the token read below reflects this
    // response. On success it clears the refresh override and takes the current access token; on
    // failure it passes on the error with a null token. It then drains the queued actions. The
    // `!!` requires a non-null pending list at this point.
    override fun onTokenRequestCompleted(
        accT:  TokenResponse?,
        e:  AuthorizationException?
    ) {
        (value as AuthSession).update(accT, e)
        val accessToken: kotlin.String?
        val errorAT: AuthorizationException?
        if (e == null) {
            (value as AuthSession).needsTokenRefreshOverride = false
            accessToken = (value as AuthSession).accessToken()
            if ((value as AuthSession).authorizationException == null) {
                val lastResponse = (value as AuthSession).lastTokenResponse
                if (lastResponse != null) {
                    val idToken = lastResponse.idToken
                }
            }
            errorAT = null
        } else {
            errorAT = e
            accessToken = null
        }

        (value as AuthSession).pendingActionsLock.let {
            // The list is taken and the field set to null inside the same lock, so each queued
            // action is drained once and the callbacks below run outside the lock.
            synchronized(it) {
                val list: ArrayList<TokenAction>? = (value as AuthSession).pendingActions
                 (value as AuthSession).pendingActions = null
                list
            }
        }!!.forEach {
            // Every drained action receives the same token and error pair.
            it.onTokenResult(
                accessToken,
                errorAT
            )
        }
    }

    // A two-level lookup in the kind-4 map: the descriptor selects an inner map, and `n` selects
    // the entry in it. The result is null when either level is missing.
    fun getSerialValue(descriptor: SerialDescriptor, n: CacheKey?): kotlin.Any? {
        return ((value as ConcurrentHashMap<Any, Any>)[descriptor] as kotlin.collections.Map<*, *>?)?.get(n)
    }


    fun setConsentFromCode(h: ConsentType, c: Int) {
        // Maps a numeric source code to its consent source.
        val status: ConsentSource =
            when (c) {
                -30 -> ConsentSource.TCF
                -20 -> ConsentSource.API
                -10 -> ConsentSource.MANIFEST
                // Both -20 and 0 give `API`. Any code not listed here, for example 10 or 20, falls
                // to `UNSET`.
                0 -> ConsentSource.API
                30 -> ConsentSource.INITIALIZATION
                else -> ConsentSource.UNSET
            }
        (value as EnumMap<ConsentType, ConsentSource>)[h] = status
    }

    // Replaces any source already stored for that type.
    fun setConsent(h: ConsentType,status: ConsentSource) {
        (value as EnumMap<ConsentType, ConsentSource>)[h] = status
    }


    // Runs the duplicate check, the wrapping and the recording in one synchronized block, so two
    // threads cannot add the same listener twice. A listener equal to the first element of any
    // stored `Pair` is only logged, and the method returns without registering anything.
    fun addListener(b: OnEventListener) {
        (value as f1_2).let {
                it2 ->
            val b1 = synchronized(it2.e) {
                    for (i in 0 until it2.e.size) {
                        if (b == (it2.e.get(
                                i
                            ) as Pair<*, *>).first) {
                            Log.w(
                                it2.a,
                                "OnEventListener already registered."
                            )
                            return
                        }
                    }

                    // The wrapper built here is both stored beside the listener and registered
                    // below, so both paths use the same object.
                    val listener = d1_2(
                        b
                    )
                    it2.e.add(
                        Pair(
                            b,
                            listener
                        )
                    )
                    listener
                }

                    // When `it2.h` is set, it first tries to register directly. Success returns at
                    // once. Each of the exception types caught below only logs and falls through
                    // to the queued registration at the end. When `it2.h` is null, the method goes
                    // straight to that queued path.
                    if (it2.h != null) {
                        try {
                            it2.h.registerOnMeasurementEventListener(
                                b1
                            )
                            return
                        } catch (e: RemoteException) {
                            Log.w(
                                it2.a,
                                "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                            )

                        }  catch (e: BadParcelableException) {
                            Log.w(
                                it2.a,
                                "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                            )

                        } catch (e: IllegalArgumentException) {
                            Log.w(
                                it2.a,
                                "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                            )

                        } catch (e: IllegalStateException) {
                            Log.w(
                                it2.a,
                                "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                            )

                        } catch ( e: NetworkOnMainThreadException) {
                            Log.w(
                                it2.a,
                                "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                            )

                        } catch (e: NullPointerException) {
                            Log.w(
                                it2.a,
                                "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                            )

                        } catch ( e: SecurityException) {
                            Log.w(
                                it2.a,
                                "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                            )

                        } catch ( e: UnsupportedOperationException) {
                            Log.w(
                                it2.a,
                                "Failed to register event listener on calling thread. Trying again on the dynamite thread."
                            )

                        }

                    }

                    // Reached only after a caught failure or when `it2.h` is null; it passes this
                    // holder, the wrapper and the constant 2.
                    it2.e(
                        g1_2(
                            it2,
                            b1,
                            2
                        )
                    )
            }
    }

    // Looks the model up under "androidx.lifecycle.ViewModelProvider.DefaultKey:" plus the
    // qualified name. For a class `app.ui.MainModel` the key ends in ":app.ui.MainModel", so
    // repeated calls for one class get the instance already in the store.
    fun getViewModel(
        modelClass: ClassReference
    ): ViewModel {
        val jClass = modelClass.jClass
        // Kotlin's own naming of the class (kotlin.Int, kotlin.IntArray, kotlin.Array, else the
        // canonical name); local and anonymous classes get none
        val qualifiedName: kotlin.String? = ClassReference.getClassQualifiedName(jClass)
        // Local and anonymous classes have no qualified name, so they cannot form a key.
        if (qualifiedName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        val defaultKey =
            (value as ViewModelProvider).get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" +
                        qualifiedName,
                modelClass.jClass as Class<ViewModel>
            )
        return (defaultKey)
    }


    // `key` names the preferences file and `defaultValue` names the entry that is read. There is
    // no fallback value, so a missing entry returns null.
    fun getPrefString(key: String?, defaultValue: kotlin.String?): kotlin.String? {
        val pref = (value as Application).getSharedPreferences(key, Application.MODE_PRIVATE)
        try {
            return pref.getString(defaultValue, null)
        } catch (e: ClassCastException) {
            try {
                // An entry stored as a Long makes `getString` throw `ClassCastException`. It is
                // then read as a Long and returned as decimal text, so 42L gives "42". Any other
                // stored type gives null.
                return pref.getLong(defaultValue, 0L).toString()
            } catch (e: ClassCastException) {
            }
            return null
        }
    }

    // Wraps the kind's tree adapter and reads the element by walking the tree with
    // `JsonTreeReader`, without turning it into text first. A null element gives null without
    // reading anything.
    fun fromJson(jsonElement: JsonElement?, b: Class<*>): kotlin.Any? {
        val gson = com.google.gson.internal.bind.TreeTypeAdapterGson.of(value as TreeTypeAdapter<*>)
        val typeToken = TypeToken.get(b as Type)
        if (jsonElement == null) {
            return null
        }
        return gson.fromJson(
            JsonTreeReader(
                jsonElement
            ), typeToken)
    }

    fun toJson(obj: kotlin.Any?): kotlin.String {
        val writer = StringWriter()
        try {
            val adapterFactory = value as JsonDataEncoderBuilder
            // The built encoder writes obj through its own JSON writer, then closes any open nesting and flushes
            // A null object is written as a JSON null, as the encoder's own writer does
            if (obj == null) writer.write("null") else adapterFactory.build().encode(obj, writer)
        } catch (e: IOException) {
        }
        // When the encoder throws `IOException`, the text written up to that point is returned,
        // and it may be empty.
        return writer.toString()

    }


    // Turns the installer's result code into a readable name for the log. Code 9 and any code not
    // listed log an empty string. Afterwards the code is always passed on to the receiver.
    override fun onResultCode(resultCode: Int, extras: kotlin.Any?) {

        val operationOutcome = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log as errors, with `extras` as the attached throwable; `extras` must
        // then be a `Throwable` or null, or the cast fails. All other codes log at debug level.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            Log.e("ProfileInstaller", operationOutcome, extras as Throwable?)
        } else {
            Log.d("ProfileInstaller", operationOutcome)
        }
        (value as ProfileInstallReceiver).setResultCode(resultCode)
    }

    // The pricing page's features list listener (kind 29, value the page): the page closes.
    override fun invoke() {
        (value as PricingPageFragment).pricingViewModel.startTrial()
    }

    // Only logs a diagnostic; this role holds no state for it.
    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }


    // A definition that has no list in the registry is ignored. The list is circular with `head`
    // as sentinel, so the walk starts after the head and stops when it comes back round to it.
    fun unlinkDefinition(
        definition: Definition,

        ) {
        ((value as DefinitionRegistry).find(definition) as NodeList?)?.let {
           val head: LinkedListNode = it
           var cstp = head.next() as LinkedListNode
           while (cstp != head) {
               cstp = cstp.nextNode()
           }
        }
    }

    // `key` names the preferences file and `tag` the entry. The parameter `value` hides the field,
    // hence `this.value`. A null value removes the entry, and `apply` commits in memory at once
    // and writes to disk in the background.
    fun putPref(key: String?, tag: String?, value: String?) {
        val editor =
            (this.value as Application).getSharedPreferences(key, Application.MODE_PRIVATE).edit()
        if (value == null) {
            editor.remove(tag)
        } else {
            editor.putString(tag, value)
        }
        editor.apply()
    }


    // Does nothing when the insets equal the last ones stored: it then returns them unchanged and
    // asks for no layout. Otherwise it stores the new insets and updates the status-bar background
    // drawing. With a top inset of 24 the background draws and `willNotDraw` is false. With a top
    // inset of 0 and no background, the view is marked as not drawing.
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        var applyInsets: InsetsCompat = insets
        val lastInsets = (value as CoordinatorLayout)
        if (!Objects.equals(lastInsets.lastWindowInsets, applyInsets)) {
            androidx.coordinatorlayout.widget.CoordinatorLayoutFields.setLastInsets(lastInsets, applyInsets)
            val hasTopInsets = applyInsets.getSystemWindowInsetTop() > 0
            androidx.coordinatorlayout.widget.CoordinatorLayoutFields.setDrawStatusBarBackground(lastInsets, hasTopInsets)
            lastInsets.setWillNotDraw(!hasTopInsets && lastInsets.getBackground() == null)

            // Stop at the first child with a behavior that fits system windows once the insets are consumed
            if (!applyInsets.isConsumed) {
                // Children are offered the insets in index order. Only a child that fits system
                // windows and has a behavior can modify them, and the loop stops once one of them
                // consumes the insets.
                val childCount: Int = lastInsets.getChildCount()
                for (i in 0..<childCount) {
                    val child: View = lastInsets.getChildAt(i)
                    val behavior = (child.layoutParams as ChildLayoutParams).behavior
                    if (child.getFitsSystemWindows() && behavior != null) {
                        applyInsets = (behavior as CoordinatorLayout.Behavior<View>).onApplyWindowInsets(lastInsets, child, applyInsets)
                        if (applyInsets.isConsumed) {
                            break
                        }
                    }
                }
            }
            // Requested only after the insets changed, so child layouts pick up the new values.
            lastInsets.requestLayout()
        }
        return applyInsets
    }

    // Kind 9 allocates the class with `UnsafeAllocator`, so no constructor runs and fields keep
    // their JVM defaults. Every other kind calls the stored no-argument constructor. An
    // `InvocationTargetException` is rethrown with the constructor's own exception as its cause,
    // not the wrapper.
    override fun construct(): kotlin.Any? {
        when(kind){
            9 -> {
                val clazz = value as Class<*>
                try {
                    return UnsafeAllocator.INSTANCE.newInstance(clazz)
                } catch (e: Exception) {
                    throw java.lang.RuntimeException(
                        "Unable to create instance of $clazz. Registering an InstanceCreator"
                                + " or a TypeAdapter for this type, or adding a no-args constructor"
                                + " may fix this problem.",
                        e
                    )
                }
            }
            else -> {
                val constructor = value as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw java.lang.RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    throw java.lang.RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw java.lang.RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter"
                                + " features require Java >= 9 to work correctly. If you are not using"
                                + " ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }

    }

    // Kind 27 encodes the map as the version character '1' followed by one source code per
    // `ConsentType`, in enum order. A type with no entry writes `UNSET`'s code, so the result is
    // always one character longer than the number of types. Other kinds use the default
    // `toString`.
    override fun toString(): kotlin.String {
        when (kind) {
            27 -> {
                val builder = StringBuilder("1")
                for (type in ConsentType.values()) {
                    var source = (value as EnumMap<ConsentType, ConsentSource>)[type]
                    if (source == null) {
                        source = ConsentSource.UNSET
                    }
                    builder.append(source.code)
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }


    companion object {
        /**
         * Marked volatile, so a holder stored by one thread is seen by others. This class only
         * declares the slot.
         */
        @Volatile
        @JvmField
        var instance: MultiTypeHolder? = null

        /**
         * The reverse of the kind-27 `toString`. A string no longer than the number of types, or
         * one not starting with '1', yields an empty map. Otherwise character i+1 is decoded for
         * the i-th type, an unknown character becomes `UNSET`, and any characters after the last
         * type are ignored.
         */
        @JvmStatic
        fun parseConsent(s: kotlin.String): MultiTypeHolder {
            val cacheMap = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            if (s.length <= ConsentType.values().size) {
                return MultiTypeHolder(27)
            }
            if (s[0] != '1') {
                return MultiTypeHolder(27)
            }

            var i = 1
            for (status in ConsentType.values()) {
                val code = s[i++]
                var state = ConsentSource.UNSET
                // This loop's `s` hides the string parameter and only ranges over the source
                // values.
                for (s in ConsentSource.values()) {
                    if (s.code == code) {
                        state = s
                        break
                    }
                }
                cacheMap[status] = state
            }
            return MultiTypeHolder(cacheMap)
        }

        /**
         * A null, empty or multi-character string gives `UNINITIALIZED`. A single character is
         * decoded by `ConsentStatuses.fromCode`. The status is wrapped as kind 28.
         */
        @JvmStatic
        fun parseStatus(s: kotlin.String?): MultiTypeHolder {
            val ccpaStatus: ConsentStatus = if (TextUtils.isEmpty(s) || s!!.length > 1) {
                ConsentStatus.UNINITIALIZED
            } else {
                ConsentStatuses.fromCode(s!![0])
            }
            return MultiTypeHolder(28,ccpaStatus)
        }

        /**
         * Expects one version byte equal to 1 and a big-endian 4-byte count. After that come two
         * modified-UTF strings (each with a 2-byte length prefix) for every entry.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readManifest(input: RandomAccessFile): MultiTypeHolder {
            val version = input.readByte().toInt()
            if (1 != version) {
                throw java.lang.RuntimeException("wrong dso manifest version")
            }
            val numDsos = input.readInt()
            // A negative count is rejected before the array is allocated; a count of 0 gives an
            // empty array.
            if (numDsos < 0) {
                throw java.lang.RuntimeException("illegal number of shared libraries")
            }

            val shLibs = arrayOfNulls<LibraryEntry>(numDsos as Int)
            var j = 0
            while (true) {
                if (j >= numDsos) {
                    break
                }
                // The two strings are read in file order. A file that ends early throws
                // `EOFException`, which is an `IOException`.
                shLibs[j] = LibraryEntry( input.readUTF(), input.readUTF())
                j++
            }

            // Kind 14 holds the filled array, one entry per counted library.
            return MultiTypeHolder(14,shLibs)
        }
    }
}
