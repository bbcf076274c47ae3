// Case 12 reads Compose's own composer bookkeeping (Pending, KeyInfo, JoinedKey), internal to the runtime
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.canvas

import android.content.Context
import android.graphics.Shader
import android.os.StatFs
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.JoinedKey
import androidx.compose.runtime.MutableScatterMultiMap as MultiValueMap
import androidx.compose.runtime.Pending
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime._state
import androidx.compose.runtime.closeCause
import androidx.compose.runtime.deriveStateLocked
import androidx.compose.runtime.stateLock
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.isUnspecified
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.di3.AppModule
import app.dependencies.AppComponent
import app.lifecycle.EvaluationStore
import app.core2.MultiTypeHolder
import app.prefs.UserPreferences
import app.events.EventQueue
import injection.JsonConverterFactories
import com.evrinex.autocadws.AutocadApplication
import com.evrinex.autocadws.data.prefs.FeatureFlagValueObj
import com.launchdarkly.sdk.LDValue
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.internal.connection.RealConnection
import java.io.File
import java.security.cert.X509Certificate
import kotlin.coroutines.resume

/**
 * Packs many unrelated no-argument actions into one Function0: kind picks the branch in invoke,
 * and receiver is the single object that branch casts and uses. A receiver of the wrong type fails
 * with ClassCastException only when invoked.
 */
public class ActionLambda public constructor(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?
) : Function0<Any?> {

    /**
     * Shortcut that builds a kind 14 action with brush as the receiver.
     */
    public constructor(brush: g1.i0_2, size: Long) : this(14, brush)

    /**
     * Kinds below 0 or above 28 reach the last branch, which treats receiver as a function
     * returning a ViewModelStoreOwner.
     */
    override fun invoke(): Any? {
        val result: Any?

        when (kind) {
            0 -> {
                val holder = receiver as MultiTypeHolder
                (holder.eventQueue as EventQueue).post(CanvasInternalAction.clearInput)
                result = Unit
            }

            1 -> {
                val app = receiver as AutocadApplication
                val context: Context = app.applicationContext
                // The new component is also stored in the static JsonConverterFactories.component,
                // so a second call replaces the one stored by the first.
                val component = AppComponent(AppModule(), context, app)
                JsonConverterFactories.component = component
                result = component
            }

            // Factory-lambda kinds: a result that is not a ViewModelStoreOwner throws at the cast.
            2, 3, 4 ->
                result = (receiver as () -> Any?).invoke() as ViewModelStoreOwner

            5 -> {
                // The !! throws NullPointerException on a connection without a TLS handshake.
                val handshake = (receiver as RealConnection).handshake()!!
                result = handshake.peerCertificates.map { it as X509Certificate }
            }

            // "input_method" is the service name for InputMethodManager, looked up through the
            // context of the View in field a.
            6 ->
                result = ((receiver as z1.z1_2).a as View).context.getSystemService("input_method") as InputMethodManager

            7 -> result = BaseInputConnection((receiver as b2.d_2).a, false)

            8 ->
                result = (receiver as UserPreferences).context.getSharedPreferences("autocad_user", 0)

            9 -> {
                val toggleState = (receiver as m0.a_2).y
                toggleState.value = !(toggleState.value as Boolean)
                result = Unit
            }

            10 -> {
                y1.f_2.m(receiver as m0.b_2)
                result = Unit
            }

            11 -> {
                val holder = receiver as m1.i0_2
                // Advances counter h only when it equals this holder's index k: with k = 3 and h =
                // 3, h becomes 4, and a repeat call leaves it at 4.
                val index = holder.k
                val counter = holder.h
                if (index == counter.intValue) {
                    counter.intValue = counter.intValue + 1
                }
                result = Unit
            }

            12 -> {
                val keyInfos = (receiver as Pending).keyInfos
                val map = MutableScatterMap<Any, Any>(keyInfos.size)
                for (index in 0 until keyInfos.size) {
                    val keyInfo = keyInfos[index]
                    // With an object key, key and object key are paired in a JoinedKey so both
                    // must match; otherwise the key alone groups the entries.
                    val joinedKey: Any = if (keyInfo.objectKey != null) {
                        JoinedKey(keyInfo.key, keyInfo.objectKey)
                    } else {
                        keyInfo.key
                    }
                    val previous = map[joinedKey]
                    // Several entries under one key are collected into a mutable list
                    val valueToStore: Any = when {
                        // Three entries under one key store keyInfo, then a list of the first two,
                        // then that list with the third appended, keeping the order of keyInfos.
                        previous == null -> keyInfo
                        previous is MutableList<*> -> {
                            (previous as MutableList<Any>).add(keyInfo)
                            previous
                        }
                        else -> mutableListOf(previous, keyInfo)
                    }
                    map[joinedKey] = valueToStore
                }

                result = MultiValueMap<Any, Any>(map)
            }

            13 -> {
                val recomposer = receiver as Recomposer
                val continuation: CancellableContinuation<Unit>?
                synchronized(recomposer.stateLock) {
                    continuation = recomposer.deriveStateLocked()
                    // At or below ShuttingDown no frame will come, so this call throws
                    // CancellationException carrying closeCause instead of resuming anything.
                    if (recomposer._state.value <= Recomposer.State.ShuttingDown) {
                        throw CancellationException(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            recomposer.closeCause
                        )
                    }
                }
                // Resuming after the synchronized block means the lock is released first; null
                // means nothing was waiting.
                if (continuation != null) {
                    continuation.resume(Unit)
                }

                return Unit
            }

            14 -> return (receiver as g1.q_2).g

            15, 16 ->
                return (receiver as () -> Any?).invoke() as ViewModelStoreOwner

            17 -> {
                val source = receiver as z.e0_2
                // A receiver that is not mm.i_2 gives null instead of throwing.
                val item = source as? mm.i_2
                return if (item != null) item.e.value as Int? else null
            }

            18 -> {
                val span = receiver as p2.b_2
                val sizeState = span.k
                val shader: Shader?
                if ((sizeState.value as Size).isUnspecified || (sizeState.value as Size).isEmpty()) {
                    shader = null
                } else {
                    val brush = span.d
                    val size = sizeState.value as Size
                    shader = brush.g
                }
                result = shader
            }

            19 ->
                result = LDValue.parse((receiver as FeatureFlagValueObj).ldValueStr)

            20 ->
                return (receiver as () -> Any?).invoke() as ViewModelStoreOwner

            // The receiver is another ActionLambda, so this delegates to its branch and checks the
            // result type.
            21, 23 ->
                result = (receiver as ActionLambda).invoke() as ViewModelStoreOwner

            22 ->
                result = (receiver as Fragment).requireParentFragment()

            24 ->
                result = (receiver as Fragment).requireParentFragment()

            25 -> {
                val okBuilder = OkHttpClient.Builder()
                val ctx = (receiver as q6.c_2).a
                val imageCacheDir = File(ctx.cacheDir, "image_cache")
                // Created before StatFs reads it so the path exists; if StatFs throws, the 10 MiB
                // default stays.
                imageCacheDir.mkdirs()

                var diskSize = 10 * 1024 * 1024L
                try {
                    val statFs = StatFs(imageCacheDir.absolutePath)
                    // Takes 2% of the volume's total bytes, clamped to 10–250 MiB: 64 GiB gives
                    // about 1.3 GiB, capped to 250 MiB, and 200 MiB gives 4 MiB, raised to 10 MiB.
                    diskSize = (0.02 * statFs.blockCountLong * statFs.blockSizeLong).toLong()
                        .coerceIn(10 * 1024 * 1024L, 250 * 1024 * 1024L)
                } catch (e: Exception) {
                    /* use default */
                }

                okBuilder.cache(Cache(imageCacheDir, diskSize))
                result = okBuilder.build()
            }

            26 -> result = (receiver as EvaluationStore<*>).scope as CoroutineScope

            27 -> result = (receiver as r1.f_2).x0()

            28 ->
                return (receiver as () -> Any?).invoke() as ViewModelStoreOwner

            else ->
                result = (receiver as () -> Any?).invoke() as ViewModelStoreOwner
        }

        return result
    }
}
