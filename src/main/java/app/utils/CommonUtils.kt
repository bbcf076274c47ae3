/*
 * Collects unrelated static helpers in the companion of an abstract class whose four abstract
 * members describe Java record reflection. The groups are: byte and 0..255 short conversions
 * between flat buffers and 2D or 3D arrays; snackbar construction; Compose helpers; conversion of
 * Kotlin KType values into Java reflection Types; copies of arrays with slots inserted or removed;
 * and a weighted row or column measurement. The matrix and tensor readers, packers and random
 * generators all use one element order, so data written by one is read back correctly by another.
 * The only mutable field declared here is counter; obtainConstrainer also keeps its last created
 * instance in the static i0.b_2.h.
 */
package app.utils

import app.clicks.ClickDispatcher
import ai.InsetsOnAttachListener

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import app.dispatch.j0_2
import app.dispatch.k0_2

import kotlinx.coroutines.CoroutineScope
import io.ktor.utils.io.writer
import bp.f0_2
import bp.w1_2

import com.evrinex.autocadws.R
import com.google.android.material.snackbar.SnackbarContentLayout


import androidx.compose.ui.semantics.SemanticsPropertyKey

import okhttp3.Protocol as g0_2


import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater


import kotlin.UninitializedPropertyAccessException

import app.cloud2.ViewConfig

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState as b1_2
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.MutableIntState as y0_2


import androidx.core.view.ViewCompat as i0_2


import app.ui3.ViewPaddingState

import androidx.compose.ui.layout.MeasureScope as a0_2
import androidx.compose.ui.layout.Placeable as e0_2
import androidx.compose.ui.layout.Measurable as x_2
import androidx.compose.ui.layout.MeasureResult as z_2


import com.google.gson.internal.`$Gson$Types`


/**
 * Subclasses answer record questions for a raw class: the accessor method of a component field,
 * the canonical constructor, the component names and whether the class is a record. None of the
 * companion helpers below call these members.
 */
abstract class CommonUtils {

    abstract fun getAccessor(raw: Class<*>, field: Field): Method

    abstract fun getCanonicalRecordConstructor(raw: Class<*>): Constructor<*>

    abstract fun getRecordComponentNames(raw: Class<*>): Array<String>

    abstract fun isRecord(raw: Class<*>): Boolean

    companion object {

        // Decremented by decrementCounter(), never below zero
        @JvmField
        var counter: Int = 0

        /**
         * Only the Function2 shape is checked at run time, because generic types are erased. A
         * block with the wrong receiver or parameter types passes the cast and fails only when the
         * iterator first runs it.
         */
        @JvmStatic
        fun createHolder(block: Function2<*, *, *>): Iterator<Any?> {
            // The sequence builder's iterator starts the block at the first hasNext/next
            @Suppress("UNCHECKED_CAST")
            return iterator(block as suspend SequenceScope<Any?>.() -> Unit)
        }

        @JvmStatic
        fun extractBits(word: Int, bits: Int): Int {
            // Shifts right and keeps the low five bits, so the result is always 0..31. Example:
            // word 0x3E0 (992), bits 5 gives 992 shr 5 = 31, and 31 and 0x1F = 31. Kotlin's shr
            // uses only the low five bits of the count, so bits 37 acts like 5.
            return (word shr bits) and 0x1F
        }

        @JvmStatic
        fun lookupValue(semanticsNode: androidx.compose.ui.semantics.SemanticsConfiguration, property: SemanticsPropertyKey<*>): Any? {
            // The cast to a key of Any? is unchecked. It lets one lookup serve any property type,
            // and an absent property yields null.
            return semanticsNode.getOrElseNullable(property as SemanticsPropertyKey<Any?>) { null } ?: null
        }

        /**
         * Fills an n by m matrix from bytes stored column by column: element [i][j] comes from j *
         * n + i + bufIndex. Example: n 2, m 3, bufIndex 4 reads output[1][2] from byte 9. The
         * caller must supply bufIndex + n * m bytes, or the read throws
         * ArrayIndexOutOfBoundsException. An empty output array fails at output[0]. This is the
         * inverse of packMatrix.
         */
        @JvmStatic
        fun readMatrix(output: Array<ShortArray>, inputBuffer: ByteArray, bufIndex: Int): Int {
            val n = output.size
            val m = output[0].size
            for (j in 0 until m) {
                for (i in 0 until n) {
                    val pos = j * n + i + bufIndex
                    val byte = inputBuffer[pos]

                    // Convert signed byte to unsigned short
                    output[i][j] = (byte.toInt() and 0xFF).toShort()
                }
            }
            // Must be equal to x_dim * y_dim
            return n * m
        }

        /**
         * Reads in the same order packTensor3D writes: second index outermost, then third, then
         * the first (outer) index innermost. With half set, only cells whose second index is at
         * most the third are filled, and the other cells keep their earlier values. Example: outer
         * size 1, 2 by 2, half: cells (0,0), (0,1) and (1,1) are read, so 3 bytes.
         */
        @JvmStatic
        fun readTensor3D(output: Array<Array<ShortArray>>, inputBuffer: ByteArray, bufIndex: Int, half: Boolean): Int {
            val z = output.size
            val x = output[0].size
            val y = output[0][0].size
            // Masking with 0xff turns a negative byte such as -1 into 255, keeping every value in
            // 0..255.
            val maxVal = 0xff.toShort()
            var pos = 0
            for (xx in 0 until x) {
                for (yy in 0 until y) {
                    for (zz in 0 until z) {
                        // Only fill valid spaces in half-symmetric tensor
                        if ( (!half || (xx <= yy) ))
                        {
                            val byte = inputBuffer[pos + bufIndex]
                            // Convert signed byte to unsigned short
                            output[zz][xx][yy] =
                                (byte.toInt() and maxVal.toInt()).toShort()
                            // pos advances only for filled cells, so in half mode it counts bytes
                            // consumed rather than cells visited.
                            pos++
                        }
                    }
                }
            }
            // Returns the bytes consumed so the caller can add it to bufIndex before reading the
            // next tensor from the same buffer.
            return pos
        }

        /**
         * Writes only the low byte of each short, so values above 255 wrap: 300 is stored as 44.
         * The loop order and the half rule match readTensor3D, so reading the result back gives
         * the original values for inputs in 0..255.
         */
        @JvmStatic
        fun packTensor3D(inputTensor: Array<Array<ShortArray>>, half: Boolean): ByteArray
        {
            val n = inputTensor.size
            val m = inputTensor[0].size
            val o = inputTensor[0][0].size
            // Half mode sizes the buffer as (m + 1) * m / 2 cells per outer slice, which equals
            // the count of cells with j <= k only when the third dimension equals m. Example: n 2,
            // m = o = 3 gives 12 bytes, against 18 for the full tensor.
            val tensor_size = if (half) ((m + 1) * m / 2) * n else n * m * o
            val output = ByteArray(tensor_size)
            var pos = 0
            for (j in 0 until m) {
                for (k in 0 until o) {
                    for (i in 0 until n) {
                        if ( (!half || (j <= k) ) )
                        {
                            output[pos] = inputTensor[i][j][k].toByte()
                            pos++
                        }
                    }
                }
            }
            return output
        }

        /**
         * Column-major flattening, the inverse of readMatrix. Example: [[1,2],[3,4]] becomes bytes
         * 1,3,2,4. Each short keeps only its low byte.
         */
        @JvmStatic
        fun packMatrix(inputTensor: Array<ShortArray>): ByteArray {
            val n = inputTensor.size
            val m = inputTensor[0].size
            val output = ByteArray(n * m)
            var pos = 0
            for (j in 0 until m) {
                for (i in 0 until n) {
                    output[pos] = inputTensor[i][j].toByte()
                    pos++
                }
            }
            return output
        }

        @JvmStatic
        fun hasRequestBody(method: String): Boolean {
            // The comparison is exact and case-sensitive, so "get" or any other method string
            // counts as having a body.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        fun install(e0 : io.ktor.client.features.json.JsonFeature.Config){
            // Configures the ktor JSON feature to use the kotlinx serialization serializer. It is
            // meant to be passed as the feature's config block.
            e0.serializer = io.ktor.client.features.json.serializer.KotlinxSerializer()
        }

        @JvmStatic
        @Throws(EOFException::class)
        @OptIn(io.ktor.utils.io.core.internal.DangerousInternalIoApi::class)
        fun readFully(buffer: io.ktor.utils.io.core.Buffer, destination: ByteArray, offset: Int, length: Int) {
            // Copies length bytes from the buffer's read position into destination at offset, then
            // advances the read position. The readable count is checked first, so on short input
            // nothing is copied and the buffer is left unchanged.
            val memory = buffer.memory.buffer
            val readPosition = buffer.readPosition
            if (buffer.writePosition - readPosition < length) {
                throw EOFException("Not enough bytes to read a byte array of size $length.")
            }
            // A writable heap buffer is copied straight from its backing array, adjusted by
            // arrayOffset. Read-only buffers do not expose array(), so they and direct buffers use
            // a duplicate instead. Setting the duplicate's position leaves the original
            // ByteBuffer's position unchanged.
            if (memory.hasArray() && !memory.isReadOnly) {
                System.arraycopy(memory.array(), memory.arrayOffset() + readPosition, destination, offset, length)
            } else {
                memory.duplicate().apply { position(readPosition) }.get(destination, offset, length)
            }
            // Runs after the copy because readPosition was captured before it. Discarding first
            // would make the captured start stale.
            buffer.discardExact(length)
        }

        /**
         * Builds the message, finds a host parent, inflates the content view and constructs a
         * ji.k_2 from them. It then sets the text, duration, optional anchor and optional action
         * button, adjusts the duration for accessibility and shows the result. A view with no
         * suitable ancestor throws IllegalArgumentException.
         */
        @JvmStatic
        fun showSnackbar(
            view: View,
            messageResource: ViewConfig,
            snackbarAnchor: View?,
            customDuration: Int,
        ) {
            // style is used as a string resource id. When items is non-null its elements are
            // spread as format arguments; otherwise the plain string is loaded.
            val message: String = messageResource.items?.let {
                 view.context.getString(messageResource.style, *it.toTypedArray())
                    ?: view.context.getString(messageResource.style)
            } ?: view.context.getString(messageResource.style)

            // Traverse up the view hierarchy to find a CoordinatorLayout, the content
            // FrameLayout or, failing those, the outermost FrameLayout
            var current: View? = view
            // A CoordinatorLayout or the content FrameLayout stops the walk at once. Each other
            // FrameLayout overwrites parentView as the walk goes up, so the last one seen wins.
            var parentView: ViewGroup? = null
            do {
                if (current is CoordinatorLayout) {
                    parentView = current
                    break
                }
                if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        parentView = current
                        break
                    }
                    parentView = current
                }
                // The topmost parent is a ViewParent that is not a View, so the as? cast yields
                // null and ends the loop.
                current = current?.parent as? View
            } while (current != null)
            // Reached with null only when no FrameLayout or CoordinatorLayout exists anywhere up
            // the chain.
            if (parentView == null) {
                throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
            }

            // Specify styled SnackBar layout if necessary
            val context = parentView.context
            val inflater = LayoutInflater.from(context)

            // Two resource ids are read from the theme for the attribute array ji.k_2.E, with -1
            // meaning the attribute is not set. The mtrl layout is chosen only when both are set.
            val styledAttributes = context.obtainStyledAttributes(ji.k_2.E)
            val colorBackgroundSnackbar =
                styledAttributes.getResourceId(0, -1)

            val colorActionSnackbar = styledAttributes.getResourceId(1, -1)

            val buttonVisibility =
                colorBackgroundSnackbar != -1 && colorActionSnackbar != -1

            val layoutId = if (buttonVisibility)
                R.layout.mtrl_layout_snackbar_include
            else
                R.layout.design_layout_snackbar_include

            // Recycled once both ids have been read; a TypedArray must not be read after recycle.
            styledAttributes.recycle()

            // attachToRoot is false, so the parent supplies layout params but the view is not
            // added here; it is handed to the ji.k_2 constructor instead.
            val content = inflater.inflate(layoutId, parentView, false) as SnackbarContentLayout

            val ss = ji.k_2(context, parentView, content, content)
            // Assumes the content view sits at index 0 of ss.i; any other child type fails this
            // cast.
            val textViewContainer = ss.i.getChildAt(0) as SnackbarContentLayout
            textViewContainer.messageView.text = message
            // The value stored in ss.k is read back below as the base duration before the
            // accessibility adjustment.
            ss.k = customDuration

            val snackView = ss.i.findViewById<TextView>(R.id.snackbar_text)
            // Lets long messages wrap over several lines instead of being cut to one.
            snackView.isSingleLine = false

            // Before a new anchor listener is installed, a() is called on any earlier one held in
            // ss.l. The new listener is added as a global layout listener only if the anchor is
            // attached now, and as an attach-state listener in every case.
            if (snackbarAnchor != null) {
                val previousAnchor = ss.l
                if (previousAnchor != null) {
                    previousAnchor.a()
                }
                val anchor = ji.g_2(ss, snackbarAnchor)
                if (snackbarAnchor.isAttachedToWindow) {
                    snackbarAnchor.viewTreeObserver.addOnGlobalLayoutListener(anchor)
                }
                snackbarAnchor.addOnAttachStateChangeListener(anchor)
                ss.l = anchor
            }

            // Set action button click if present in configuration
            val act = messageResource.onClick
            // The action button is set up only when both onClick and selected are present.
            // selected is converted to Int and used as a string resource id for the button text.
            if (act != null) {
                val messageId = messageResource.selected?.toInt()
                if (messageId != null) {
                    val onClick = View.OnClickListener {
                        act()
                    }
                    val cs = context.getText(messageId)
                    val actionButton =
                        (ss.i.getChildAt(0) as SnackbarContentLayout).actionView

                    // Empty text hides the button, removes its listener and clears ss.D. Non-empty
                    // text shows it with the click wrapped in ClickDispatcher and sets ss.D. The
                    // duration step below reads ss.D.
                    if (TextUtils.isEmpty(cs)) {
                        actionButton.visibility = View.GONE
                        actionButton.setOnClickListener(null)
                        ss.D = false
                    } else {
                        ss.D = true
                        actionButton.visibility = View.VISIBLE
                        actionButton.text = cs
                        actionButton.setOnClickListener(ClickDispatcher(ss, 21, onClick))
                    }
                }
            }

            val accessibilityManager = ss.C
            var duration = ss.k
            // The value -2 passes through untouched; every other duration may be changed for
            // accessibility.
            if (duration == -2) {
                duration = -2
            } else {
                // On API 29 and later, the system returns a timeout that respects the user's
                // accessibility timeout preference. The flags describe the content as text and
                // icons, plus controls when an action button is shown.
                duration = if (Build.VERSION.SDK_INT >= 29) {
                    accessibilityManager.getRecommendedTimeoutMillis(
                        duration,
                        (if (ss.D) AccessibilityManager.FLAG_CONTENT_CONTROLS else 0) or
                                AccessibilityManager.FLAG_CONTENT_ICONS or
                                AccessibilityManager.FLAG_CONTENT_TEXT
                    )
                } else if (ss.D && accessibilityManager.isTouchExplorationEnabled) {
                    // With touch exploration and an action, keep the snackbar until dismissed
                    -2
                } else {
                    duration
                }
            }

            // Create and show snack
            // Material's own snackbar manager queues it and shows it for this duration
            ss.k = duration
            // show() runs only after ss.k holds the adjusted duration, so the adjusted value is
            // the one used.
            ss.show()
        }

        @JvmStatic
        fun showSnackbarSimple(view: View, message: Int, snackbarAction: Function0<*>?, anchor: View?, flags: Int) {
            // Flag bit 2 replaces the action text id with 0, bit 4 drops the action and bit 8
            // drops the anchor; the duration passed is always 0. Example: flags 12 keeps the
            // R.string.buy_now text id but passes no action and no anchor.
            val actionMessage = if ((flags and 2) != 0) 0 else R.string.buy_now
            val action = if ((flags and 4) != 0) null else snackbarAction
            val snackbarAnchor = if ((flags and 8) != 0) null else anchor
            showSnackbar(
                view,
                ViewConfig(message, null, Integer.valueOf(actionMessage), action, null as View?),
                snackbarAnchor,
                0
            )
        }

        @JvmStatic
        fun showSnackbarWithTimeout(view: View, messageResource: ViewConfig, anchor: View?, flags: Int) {
            // Flag bit 2 drops the anchor, and bit 4 passes 0 instead of the default 10000.
            showSnackbar(
                view,
                messageResource,
                if ((flags and 2) != 0) null else anchor,
                if ((flags and 4) != 0) 0 else 10000
            )
        }

        /**
         * The cast is unchecked, like the one in createHolder. The returned WriterJob exposes the
         * channel the block writes to.
         */
        @JvmStatic
        fun CoroutineScope.launchByteChannel(coroutineContext: kotlin.coroutines.CoroutineContext, autoFlush: Boolean, block: Function2<*, *, *>): io.ktor.utils.io.WriterJob {
            // ktor's writer makes the channel, launches the block on it and closes it when the job ends
            @Suppress("UNCHECKED_CAST")
            return writer(coroutineContext, autoFlush, block as suspend io.ktor.utils.io.WriterScope.() -> Unit)
        }

        @JvmStatic
        fun <T> compareAndSetField(updater: AtomicReferenceFieldUpdater<T, Any?>, instance: T, expect: Any?, update: Any?): Boolean {
            // Retries while the field still holds exactly expect and returns false once another
            // value is seen. Example: field A, expect A, update B gives true at once. Field C
            // makes the attempt fail, the check sees C, not A, and the result is false. Comparison
            // is by identity throughout.
            do {
                if ( updater.compareAndSet(instance, expect, update)) return true
            } while (updater.get(instance) === expect || updater.get(instance) === expect)
            return false
        }

        @JvmStatic
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun RememberedContent(
            key: Any?,
            slotId: Int,
            scope: d0.e0_2,
            content: v0.a_2,
            composer: Composer,
            changed: Int,
        ) {
            // Follows Compose's restartable group protocol: start and end calls must pair, and the
            // end call returns the scope used for recomposition.
            composer.startRestartGroup(-2079116560)
            // Each parameter has a two-bit slot in dirty: 4 or 2 for key, 32 or 16 for slotId, 256
            // or 128 for scope and 2048 or 1024 for content. The higher value marks a change.
            // Caller bits in changed are used when already set for that slot.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(key)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.changed(slotId)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (composer.changedInstance(scope)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 2048 else 1024
            }
            // 0x493 is 1171 and 1170 is 2 + 16 + 128 + 1024, so the group is skipped only when all
            // four slots report unchanged and bit 0 is clear.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The remembered d0.d0_2 is rebuilt when key or scope changed, or on first
                // composition when the slot holds Composer.Empty.
                val invalid = composer.changed(key) or composer.changed(scope)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (invalid || remembered === empty) {
                    remembered = d0.d0_2(key, scope)
                    composer.updateRememberedValue(remembered)
                }
                val wrapper = remembered as d0.d0_2
                val recomposer: y0_2 = wrapper.c
                val parentRef: b1_2<Any?> = wrapper.e
                val refOwner: b1_2<Any?> = wrapper.f
                // slotId is written into wrapper.c on every pass, so the stored value always
                // follows the latest argument.
                recomposer.intValue = slotId
                val parentValueOwner = androidx.compose.ui.layout.LocalPinnableContainer
                // Reads the current value of LocalPinnableContainer and treats it as a d0.d0_2 or
                // null.
                var parentValue = composer.consume(parentValueOwner) as d0.d0_2?
                // Read the owner state without registering a read observer
                androidx.compose.runtime.snapshots.Snapshot.withoutReadObservation {
                    // Because reads inside withoutReadObservation are not tracked, later changes
                    // to these states do not recompose this group. When the provided value differs
                    // from the one stored in f, f is updated. Only while wrapper.d is above zero
                    // is b() called on the old parent, a() on the new one, and e updated.
                    if (parentValue !== refOwner.value as d0.d0_2?) {
                        refOwner.value = parentValue
                        if (wrapper.d.intValue > 0) {
                            val previousVal = parentRef.value as d0.d0_2?
                            if (previousVal != null) previousVal.b()
                            if (parentValue != null) parentValue.a()
                            parentRef.value = parentValue
                        }
                    }
                }
                // The effect object is rebuilt only on first composition or when the wrapper
                // instance changes, so recompositions with the same wrapper reuse it.
                val changedWrapper = composer.changed(wrapper)
                var disposeEffect = composer.rememberedValue()
                if (changedWrapper || disposeEffect === empty) {
                    disposeEffect = a6.a_2(14, wrapper)
                    composer.updateRememberedValue(disposeEffect)
                }
                n0.d_2.c(wrapper, disposeEffect as Function1<androidx.compose.runtime.DisposableEffectScope, androidx.compose.runtime.DisposableEffectResult>, composer)
                // A ProvidedValue binding LocalPinnableContainer to wrapper is passed with
                // content. (dirty shr 6) and 0x70 moves content's change bits from 1024/2048 down
                // to 16/32, and 8 is added to that.
                n0.d_2.a(parentValueOwner provides wrapper, content, composer, (dirty shr 6) and 0x70 or 8)
            }
            val restartScope: ScopeUpdateScope? = composer.endRestartGroup()
            if (restartScope != null) {
                // On recomposition the function is re-invoked with the same arguments and changed
                // with bit 0 set, passed through n0.d_2.S.
                restartScope.updateScope { c, _ -> RememberedContent(key, slotId, scope, content, c, n0.d_2.S(changed or 1)) }
            }
        }

        @JvmStatic
        fun initDeviceDetails() {
            val logger = logging.Logger("DeviceDetailsExtensions")

            try {
                // The value read is unused. The read is there so that an uninitialized context
                // raises the exception caught below before any device data is collected.
                app.context.AppContext.applicationContext
                val deviceInfo = app.deviceinfo.DeviceInfo()
                val deviceInfoCollection = deviceInfo.collectData(deviceInfo)
                // The collected data must be a LinkedHashMap. Any other type throws
                // ClassCastException, which the catch below does not handle.
                app.auth3.AuthSession.deviceDetails = app.deviceinfo.UserInfoSource(deviceInfoCollection as LinkedHashMap<*, *>)
            } catch (_ : UninitializedPropertyAccessException) {
                // A missing application context only logs and returns, leaving deviceDetails
                // unchanged.
                logger.verbose("Skipping device snapshot - applicationContext not initialized")
            }
        }

        @JvmStatic
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun resolveResources(ctx: Composer): Resources {
            ctx.consume(z1.j0_2.a)
            // The value read from composition local z1.j0_2.b must be a Context; its Resources are
            // returned.
            return (ctx.consume(z1.j0_2.b) as Context).resources
        }

        @JvmStatic
        fun setLeftMargin(view: View, leftMargin: Int) {
            // The view's layout params must be MarginLayoutParams, or this throws
            // ClassCastException. Only the left margin changes.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
            // Reassigning layoutParams requests a new layout, so the new margin takes effect.
            view.layoutParams = params
        }

        /**
         * Shows the soft keyboard for this view
         */
        @JvmStatic
        fun View.showKeyboard() {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_IMPLICIT asks for the keyboard without forcing it. The input method serves the
            // request only for the view it is currently serving, usually the focused one.
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }

        /**
         * Hides the keyboard
         */
        @JvmStatic
        fun View.hideKeyboard() {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the window token of the view's window; a detached view has no token and nothing
            // is hidden.
            imm.hideSoftInputFromWindow(this.windowToken, 0)
        }

        @JvmStatic
        fun doOnApplyWindowInsets(view: View, block: po.g_2<View, androidx.core.view.WindowInsetsCompat, ViewPaddingState, *>) {
            // The padding is captured once, at call time, so every inset callback receives the
            // original padding. Reapplying insets therefore never adds to padding set by an
            // earlier callback.
            val initialPadding = ViewPaddingState(
                view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom,
                view.paddingStart, view.paddingEnd
            )
            // The insets are returned unchanged after block runs.
            val listener = androidx.core.view.OnApplyWindowInsetsListener { v, insets -> block.c(v, insets, initialPadding); insets }
            i0_2.setOnApplyWindowInsetsListener(view, listener)
            // An attached view asks for insets now. A detached view gets an attach-state listener
            // instead and receives insets once attached.
            if (view.isAttachedToWindow) {
                view.requestApplyInsets()
                return
            }
            view.addOnAttachStateChangeListener(InsetsOnAttachListener(1))
        }

        @JvmStatic
        fun decrementCounter() {
            // The read, the check and the write are separate steps. Example: 3 becomes 2, while 0
            // stays 0.
            var value = counter
            if (value > 0) {
                value--
                counter = value
            }
        }

        /**
         * Kotlin lists an inner class's own type arguments first, then its outer class's. A
         * top-level class gets no owner, and a static nested class gets its plain declaring class.
         * For an inner class the owner is built recursively from the trailing arguments. Example:
         * Outer<A>.Inner<B> arrives as [B, A]; Inner has one parameter, so its own arguments are
         * [B] and the owner is built from [A].
         */
        @JvmStatic
        fun createParameterizedType(rawType: Class<*>, typeArguments: List<*>): h_2 {
            val ownerType = rawType.declaringClass
            if (ownerType == null) {
                val target = typeArguments as Iterable<*>
                val destination = ArrayList<Any?>(bo.o_2.q0(target, 10))
                val iterator = target.iterator()
                while (iterator.hasNext()) {
                    destination.add(argumentType(iterator.next()))
                }
                return h_2(rawType, null, destination)
            }
            if (Modifier.isStatic(rawType.modifiers)) {
                val target = typeArguments as Iterable<*>
                val destination = ArrayList<Any?>(bo.o_2.q0(target, 10))
                val iterator = target.iterator()
                while (iterator.hasNext()) {
                    destination.add(argumentType(iterator.next()))
                }
                return h_2(rawType, ownerType, destination)
            }
            val ownerTypeParamsCount = rawType.typeParameters.size
            val ownerType0 = createParameterizedType(
                ownerType,
                typeArguments.subList(ownerTypeParamsCount, typeArguments.size)
            )
            val target = typeArguments.subList(0, ownerTypeParamsCount) as Iterable<*>
            val destination = ArrayList<Any?>(bo.o_2.q0(target, 10))
            val iterator = target.iterator()
            while (iterator.hasNext()) {
                destination.add(argumentType(iterator.next()))
            }
            return h_2(rawType, ownerType0, destination)
        }

        // A star projection becomes "?", an in or out projection a wildcard bounded by its type,
        // and a primitive argument its wrapper class.
        private fun argumentType(argument: Any?): Type {
            // Every element must be a KTypeProjection, or this throws ClassCastException. Example:
            // List<out String> yields "? extends String", and Comparator<in Int> yields "? super
            // Integer".
            val projection = argument as kotlin.reflect.KTypeProjection
            val type = projection.type ?: return `$Gson$Types`.subtypeOf(Any::class.java)
            // An argument with no type arguments of its own maps to its boxed class. A generic
            // argument is converted recursively through toJavaType, which can call back into
            // createParameterizedType.
            val javaType = if (type.arguments.isEmpty()) (type.classifier as kotlin.reflect.KClass<*>).javaObjectType else toJavaType(type)
            return when (projection.variance) {
                kotlin.reflect.KVariance.IN -> `$Gson$Types`.supertypeOf(javaType)
                kotlin.reflect.KVariance.OUT -> `$Gson$Types`.subtypeOf(javaType)
                else -> javaType
            }
        }

        @JvmStatic
        fun typeName(type: Type): String {
            if (type is Class<*>) {
                val name: String
                if (type.isArray) {
                    // The sequence runs from the array class down through each component type and
                    // ends after the innermost non-array class.
                    val sequence: Sequence<Class<*>> = generateSequence(type, Class<*>::getComponentType)
                    val builder = StringBuilder()
                    val iterator = sequence.iterator()
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException("Sequence is empty.")
                    }
                    var element = iterator.next()
                    while (iterator.hasNext()) {
                        element = iterator.next()
                    }
                    // The name is built from the last class in the sequence, the innermost element
                    // class.
                    val withName = builder.append((element as Class<*>).name)
                    var count = 0
                    val countIterator = sequence.iterator()
                    while (countIterator.hasNext()) {
                        countIterator.next()
                        if (++count < 0) {
                            throw ArithmeticException("Count overflow has happened.")
                        }
                    }
                    // One "[]" is appended per class in the sequence, and that count includes the
                    // element class.
                    name = withName.append("[]".repeat(count)).toString()
                } else {
                    name = type.name
                }
                return name
            }
            // Parameterized, wildcard and generic array types use their own toString.
            return type.toString()
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String?) {
            // The message may be null, giving an exception without text.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String): g0_2 {
            // Matching is exact and case-sensitive on these identifiers. Any other string,
            // including "HTTP/1.1" in upper case, throws IOException.
            if ("http/1.0" == protocol) {
                return g0_2.HTTP_1_0
            } else if ("http/1.1" == protocol) {
                return g0_2.HTTP_1_1
            } else if ("h2_prior_knowledge" == protocol) {
                return g0_2.H2_PRIOR_KNOWLEDGE
            } else if ("h2" == protocol) {
                return g0_2.HTTP_2
            } else if ("spdy/3.1" == protocol) {
                return g0_2.SPDY_3
            } else if ("quic" == protocol) {
                return g0_2.QUIC
            } else {
                throw IOException("Unexpected protocol: ".plus(protocol))
            }
        }

        @JvmStatic
        fun equalsNullSafe(one: Any?, other: Any?): Boolean {
            // Identity is checked first, so two nulls give true. A null against a non-null value
            // gives false without calling equals.
            return one === other || (one != null && one == other)
        }

        @JvmStatic
        fun insertEntryAtIndex(source: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // The result is two slots longer than source. The key and value land at index and
            // index+1, and the other slots come from source through the two copy calls. Example:
            // size 4 becomes 6.
            val result = arrayOfNulls<Any?>(source.size + 2)
            bo.l_2.O(0, index, 6, source, result)
            bo.l_2.M(index + 2, index, source.size, source, result)
            result[index] = key
            result[index + 1] = value
            return result
        }

        @JvmStatic
        fun removeEntryAtIndex(index: Int, source: Array<Any?>): Array<Any?> {
            // source must hold at least two entries, or arrayOfNulls throws
            // NegativeArraySizeException. The result is two slots shorter.
            val result = arrayOfNulls<Any?>(source.size - 2)
            bo.l_2.O(0, index, 6, source, result)
            bo.l_2.M(index, index + 2, source.size, source, result)
            return result
        }

        @JvmStatic
        fun removeNodeAtIndex(index: Int, source: Array<Any?>): Array<Any?> {
            // Drops one slot; an empty source throws NegativeArraySizeException.
            val result = arrayOfNulls<Any?>(source.size - 1)
            bo.l_2.O(0, index, 6, source, result)
            bo.l_2.M(index, index + 1, source.size, source, result)
            return result
        }

        // Reuses the given or the last created instance when all inputs match
        @JvmStatic
        fun obtainConstrainer(
            previous: i0.b_2?,
            layoutDirection: androidx.compose.ui.unit.LayoutDirection,
            style: androidx.compose.ui.text.TextStyle,
            density: androidx.compose.ui.unit.Density,
            fontFamilyResolver: androidx.compose.ui.text.font.FontFamily.Resolver,
        ): i0.b_2 {
            // layoutDirection and fontFamilyResolver are compared by identity and style by equals.
            // Density is compared only by its density value; fontScale is not checked.
            if (previous != null && layoutDirection === previous.a && style == previous.b &&
                density.density == previous.c.density && fontFamilyResolver === previous.d
            ) {
                return previous
            }
            val last = i0.b_2.h
            if (last != null && layoutDirection === last.a && style == last.b &&
                density.density == last.c.density && fontFamilyResolver === last.d
            ) {
                return last
            }
            val resolvedStyle = androidx.compose.ui.text.resolveDefaults(style, layoutDirection)
            val densityValue = density.density
            val fontScale = density.fontScale
            // A new Density is built from the two values, so the cached instance does not hold the
            // caller's Density object.
            val resolvedDensity = androidx.compose.ui.unit.Density(densityValue, fontScale)
            val created = i0.b_2(layoutDirection, resolvedStyle, resolvedDensity, fontFamilyResolver)
            // The static slot holds only the most recent instance; each new one replaces it.
            i0.b_2.h = created
            return created
        }

        @JvmStatic
        fun toJavaType(type: kotlin.reflect.KType): Type {
            // A type without arguments, including every primitive array, returns its class. A
            // generic non-array class goes to createParameterizedType.
            val jClass: Class<*> = (type.classifier as kotlin.reflect.KClass<*>).java
            val arguments: List<*> = type.arguments
            if (!arguments.isEmpty()) {
                if (!jClass.isArray) {
                    return createParameterizedType(jClass, arguments)
                }
                if (!jClass.componentType.isPrimitive) {
                    if (bo.m_2.P0(arguments) == null) {
                        throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
                    }
                    // Array<in T> and Array<*> stay Object[]; an element type that is not a plain
                    // class makes a generic array type.
                    val element = bo.m_2.P0(arguments) as kotlin.reflect.KTypeProjection
                    // A star projection has a null variance and type, so only INVARIANT or OUT
                    // projections reach the non-null assertion, and those always carry a type.
                    val elementType = if (element.variance == null || element.variance == kotlin.reflect.KVariance.IN) jClass else toJavaType(element.type!!)
                    // An element resolving to a plain Class keeps the array class. A parameterized
                    // or wildcard element yields a generic array type.
                    return if (elementType is Class<*>) jClass else `$Gson$Types`.arrayOf(elementType)
                }
            }
            return jClass
        }

        @JvmStatic
        fun copyMatrix(source: Array<ShortArray>): Array<ShortArray> {
            // Every row is copied, so changing the copy never touches source.
            return Array(source.size) { source[it].copyOf() }
        }

        @JvmStatic
        fun copyTensor(source: Array<Array<ShortArray>>): Array<Array<ShortArray>> {
            val n = source.size
            val m = source[0].size
            @Suppress("UNCHECKED_CAST")
            val output = java.lang.reflect.Array.newInstance(ShortArray::class.java, n, m) as Array<Array<ShortArray>>
            for (i in source.indices)
                for (j in source[0].indices)
                {
                    output[i][j] = source[i][j].copyOf()
                }
            return output
        }

        /**
         * Values are 0..255 in the column-major order readMatrix uses. Passing the result to
         * packMatrix gives back exactly the random bytes, and equal seeds give equal matrices.
         */
        @JvmStatic
        fun randomMatrix(
            random : kotlin.random.Random,
            num_vectors : Int,
            vector_size: Int
        ): Array<ShortArray> {

            val data = ByteArray(num_vectors * vector_size)
            random.nextBytes(data)
            val output = Array(num_vectors) { ShortArray(vector_size) }

            var pos = 0
            for (j in 0 until vector_size) {
                for (i in 0 until num_vectors) {
                    val byte = data[pos]

                    // Convert signed byte to unsigned short
                    output[i][j] = (byte.toInt() and 0xFF).toShort()
                    pos++
                }
            }
            return output
        }

        /**
         * Creates a randomized tensor of X, Y and Z dimensions. The resulting tensor will contain scalar
         * values in range [0, 255].
         *
         * @param half create tensor assuming symmetric matrix per vector in Z axis (samples Y == X elements)
         */
        @JvmStatic
        fun randomTensor3D(
            random: kotlin.random.Random,
            num_vectors: Int,
            vector_size: Int,
            num_slices: Int,
            half: Boolean
        ): Array<Array<ShortArray>> {

            // In half mode (vector_size + 1) * vector_size / 2 cells are counted per vector, which
            // matches the cells filled when num_slices equals vector_size. Example: vector_size 3,
            // num_slices 3, num_vectors 2 gives 12 bytes, against 18 for the full tensor.
            val tensor_size = if (half) ((vector_size + 1) * vector_size / 2) * num_vectors else num_vectors * vector_size * num_slices
            val data = ByteArray(tensor_size)
            random.nextBytes(data)
            val output = Array(num_vectors) { Array(vector_size) { ShortArray(
                num_slices
            )
            } }

            var pos = 0
            for (j in 0 until vector_size) {
                for (k in 0 until num_slices) {
                    for (i in 0 until num_vectors) {
                        // Only fill valid spaces in half-symmetric tensor
                        if ((!half || (j <= k))) {
                            val byte = data[pos]

                            // Convert signed byte to unsigned short
                            output[i][j][k] = (byte.toInt() and 0xFF).toShort()
                            // pos advances only on filled cells, so in half mode skipped cells use
                            // no random bytes.
                            pos++
                        }
                    }
                }
            }

            return output

        }

        @JvmStatic
        fun View.measureViewSize(): Size {
            // UNSPECIFIED for both axes lets the view report its wanted size with no parent limit.
            // The measured size is overwritten by the next real layout pass.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            return Size(measuredWidth, measuredHeight)
        }

        /**
         * Measures the children with no weight first, each against the main-axis space still left.
         * It then shares what remains of the target size among weighted children in proportion to
         * weight. Finally it asks measurePolicy for main-axis positions and the result.
         * measurePolicy.a builds the Constraints passed to measure, and its e and f values are
         * used as main and cross sizes.
         */
        @JvmStatic
        fun measureWeightedChildren(
            measurePolicy: j0_2,
            mainAxisMin: Int,
            crossAxisMin: Int,
            mainAxisMax: Int,
            crossAxisMax: Int,
            arrangementSpacingPx: Int,
            measureScope: a0_2,
            measurables: List<x_2>,
            placeables: Array<e0_2?>,
            childCount: Int
        ): z_2 {
            val arrangementSpacing = arrangementSpacingPx.toLong()
            val childMainAxisSizes = IntArray(childCount)
            var totalWeight = 0.0f
            var weightChildrenCount = 0
            var fixedSpace = 0
            var spaceAfterLastNoWeight = 0
            var crossAxisSpace = 0

            // Measure the children without weight first.
            for (i in 0 until childCount) {
                val child = measurables[i]
                val parentData = child.parentData as? k0_2
                // A child with no k0_2 parent data counts as weight 0 and is measured in the first
                // pass.
                val weight = if (parentData != null) parentData.a else 0.0f
                if (weight > 0.0f) {
                    totalWeight += weight
                    weightChildrenCount++
                } else {
                    // remaining turns negative once fixed children overflow; it is clamped to 0,
                    // while an unbounded main axis stays Int.MAX_VALUE.
                    val remaining = mainAxisMax - fixedSpace
                    var placeable = placeables[i]
                    // A placeable already present in the array is reused instead of being measured
                    // again.
                    if (placeable == null) {
                        placeable = child.measure(
                            measurePolicy.a(
                                0,
                                if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE else if (remaining < 0) 0 else remaining,
                                crossAxisMax,
                                false
                            )
                        )
                    }
                    val mainSize = measurePolicy.e(placeable)
                    val crossSize = measurePolicy.f(placeable)
                    childMainAxisSizes[i] = mainSize
                    var spaceLeft = remaining - mainSize
                    if (spaceLeft < 0) {
                        spaceLeft = 0
                    }
                    // Spacing after a fixed child is limited to the space left. Example: max 100,
                    // child 90, spacing 20 gives 10 of spacing, and fixedSpace becomes 100.
                    spaceAfterLastNoWeight = Math.min(arrangementSpacingPx, spaceLeft)
                    fixedSpace += mainSize + spaceAfterLastNoWeight
                    crossAxisSpace = Math.max(crossAxisSpace, crossSize)
                    placeables[i] = placeable
                }
            }

            val weightedSpace: Int
            if (weightChildrenCount == 0) {
                // No weighted children, so no spacing follows the last fixed child.
                fixedSpace -= spaceAfterLastNoWeight
                weightedSpace = 0
            } else {
                // A bounded axis fills its max. An unbounded one spreads weights only over
                // mainAxisMin.
                val targetSpace = if (mainAxisMax != Int.MAX_VALUE) mainAxisMax else mainAxisMin
                val arrangementSpacingTotal = (weightChildrenCount - 1) * arrangementSpacing

                // Weighted children are left equal space or zero space, never negative space.
                var remainingToTarget = targetSpace - fixedSpace - arrangementSpacingTotal
                if (remainingToTarget < 0L) {
                    remainingToTarget = 0L
                }
                // totalWeight is above zero here because at least one weighted child exists. The
                // rounding loop leaves the pixels lost to rounding in remainder. Example: 100
                // split by weights 1,1,1 gives 33.33 each, rounding to 33, so remainder is 1.
                val weightUnitSpace = remainingToTarget / totalWeight
                var remainder = remainingToTarget
                for (i in 0 until childCount) {
                    val parentData = measurables[i].parentData as? k0_2
                    val itemWeight = if (parentData != null) parentData.a else 0.0f
                    val weightedSize = weightUnitSpace * itemWeight
                    try {
                        remainder -= Math.round(weightedSize).toLong()
                    } catch (e: IllegalArgumentException) {
                        throw IllegalArgumentException(
                            b5.a_2.r(
                                mainAxisMax, mainAxisMin,
                                "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/297974033 mainAxisMax ",
                                "mainAxisMin ", "targetSpace "
                            ).append(targetSpace).append("arrangementSpacingPx ").append(arrangementSpacing)
                                .append("weightChildrenCount ").append(weightChildrenCount).append("fixedSpace ").append(fixedSpace)
                                .append("arrangementSpacingTotal ").append(arrangementSpacingTotal).append("remainingToTarget ").append(remainingToTarget)
                                .append("totalWeight ").append(totalWeight).append("weightUnitSpace ").append(weightUnitSpace)
                                .append("itemWeight ").append(itemWeight).append("weightedSize ").append(weightedSize).toString()
                        ).initCause(e)
                    }
                }

                // Measure the weighted children, spreading the rounding remainder one pixel at a time.
                var weightedChildrenSpace = 0
                for (i in 0 until childCount) {
                    if (placeables[i] == null) {
                        val child = measurables[i]
                        val parentData = child.parentData as? k0_2
                        val weight = if (parentData != null) parentData.a else 0.0f
                        // After the first pass only weighted children can still lack a placeable,
                        // so reaching this throw breaks that invariant.
                        if (!(weight > 0.0f)) {
                            throw IllegalStateException("All weights <= 0 should have placeables")
                        }
                        // Each weighted child takes one pixel of the leftover until it is used up.
                        // Example: sizes 34, 33 and 33 for the three-way split of 100.
                        val remainderUnit = if (remainder < 0L) -1 else if (remainder > 0L) 1 else 0
                        remainder -= remainderUnit.toLong()
                        val weightedSize = weightUnitSpace * weight
                        // Clamped so a negative leftover can never produce a negative size.
                        val childMainAxisSize = Math.max(0, Math.round(weightedSize) + remainderUnit)
                        val childConstraints = try {
                            // With fill, the default when parent data is missing, the lower
                            // main-axis bound passed is the full share; without it, 0, so the
                            // child may take less. A failure is rethrown with every intermediate
                            // value in the message and the original as cause.
                            val fill = if (parentData != null) parentData.b else true
                            measurePolicy.a(
                                if (fill && childMainAxisSize != Int.MAX_VALUE) childMainAxisSize else 0,
                                childMainAxisSize,
                                crossAxisMax,
                                true
                            )
                        } catch (e: IllegalArgumentException) {
                            throw IllegalArgumentException(
                                b5.a_2.r(
                                    mainAxisMax, mainAxisMin,
                                    "This log indicates a hard-to-reproduce Compose issue, modified with additional debugging details. Please help us by adding your experiences to the bug link provided. Thank you for helping us improve Compose. https://issuetracker.google.com/issues/300280216 mainAxisMax ",
                                    "mainAxisMin ", "targetSpace "
                                ).append(targetSpace).append("arrangementSpacingPx ").append(arrangementSpacing)
                                    .append("weightChildrenCount ").append(weightChildrenCount).append("fixedSpace ").append(fixedSpace)
                                    .append("arrangementSpacingTotal ").append(arrangementSpacingTotal).append("remainingToTarget ").append(remainingToTarget)
                                    .append("totalWeight ").append(totalWeight).append("weightUnitSpace ").append(weightUnitSpace)
                                    .append("weight ").append(weight).append("weightedSize ").append(weightedSize)
                                    .append("crossAxisDesiredSize nullremainderUnit ").append(remainderUnit)
                                    .append("childMainAxisSize ").append(childMainAxisSize).toString()
                            ).initCause(e)
                        }
                        val placeable = child.measure(childConstraints)
                        val mainSize = measurePolicy.e(placeable)
                        val crossSize = measurePolicy.f(placeable)
                        childMainAxisSizes[i] = mainSize
                        weightedChildrenSpace += mainSize
                        crossAxisSpace = Math.max(crossAxisSpace, crossSize)
                        placeables[i] = placeable
                    }
                }
                // Weighted sizes plus their spacing are clamped to between 0 and the space fixed
                // children left under mainAxisMax.
                weightedSpace = (weightedChildrenSpace + arrangementSpacingTotal).toInt().coerceIn(0, mainAxisMax - fixedSpace)
            }

            val mainAxisLayoutSize = weightedSpace + fixedSpace
            // The main size is never negative and never below mainAxisMin. The cross size is the
            // largest child cross size, raised to crossAxisMin.
            val mainAxisSize = Math.max(if (mainAxisLayoutSize < 0) 0 else mainAxisLayoutSize, mainAxisMin)
            val crossAxisSize = Math.max(crossAxisSpace, Math.max(crossAxisMin, 0))

            val childMainAxisPositions = IntArray(childCount) { 0 }
            // The position array starts zeroed, and measurePolicy.d fills it from the final main
            // size and child sizes before measurePolicy.c builds the MeasureResult.
            measurePolicy.d(mainAxisSize, measureScope, childMainAxisSizes, childMainAxisPositions)
            return measurePolicy.c(
                placeables,
                measureScope,
                childMainAxisPositions,
                mainAxisSize,
                crossAxisSize
            )
        }
    }
}
