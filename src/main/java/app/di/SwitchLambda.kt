/*
 * Packs many unrelated one-argument callbacks into one Function1 whose integer type picks which
 * branch of invoke runs. The fields target and argument hold the two values a branch captured, and
 * the call's input supplies the third. The branches cover account wiring, window-insets listeners,
 * future completion, adapter list updates, layout placement, text hit testing, link styling, data
 * channel teardown, atomic reference clearing and typeface resolution. Branches share no state;
 * each reads its captured fields, the input and the objects they point to.
 */
package app.di

import app.size.SwitchLambda as ViewModelHandler
import app.account.AccountStore as AccountHandler
import app.di.TrialBannerManager as UIController
import adapters.ColorSelectorAdapter
import adapters.MultiTypeAdapter
import android.net.Uri
import android.view.View
import androidx.lifecycle.d1_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.PostedRunnable
import app.blockpalette.BlockPaletteViewModel
import app.blockpalette.BlocksAdapter
import cache.ContextualCache
import cachestore.LruStore
import cachestore.ResultStore
import channels.ChannelFailure
import channels.MessageChannel
import com.evrinex.autocad.services.auth.model.Account
import com.google.android.gms.internal.measurement.m4_2
import comparators.ComparatorLambda
import coroutines.DeferredResult
import coroutines.FailedState
import coroutines.ContinuationFactory as Launcher
import datastore.Message
import datastore.UpdateMessage
import app.delegate.MultiDelegate
import delegates.SyncLock
import diskcache.DiskCache
import app.request.DispatchLambda
import fonts.AsyncTypefaceResult
import fonts.CachedFont
import fonts.DefaultFamily
import fonts.FontCacheKey
import fonts.FontEntry
import fonts.FontListFamily
import fonts.FontResolver
import app.collect.ListCollector
import fonts.PlatformTypefaces
import fonts.ResolvedTypeface
import fonts.TypefaceRequest
import fonts.Weight
import futures.ScrollingViewHelper
import geometry.PackedOffset
import graphicslayer.BlockLayerNode
import graphicslayer.LayerModifierNode
import inlinecontent.InlineContentHelper
import insets.CombinedInsets
import insets.DisposeAction
import insets.InsetsBase
import insets.InsetsHolder
import insets.InsetsSource
import io.ktor.utils.io.o_2
import io.ktor.utils.io.u_2
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Lambda
import layout.PlaceScope
import layout.PlaceableItem
import app.lists.FileListAdapter
import base64.ClientHolder
import app.cad.command.AcadColor as DrawingColor
import app.cad.command.BlockInfo as FileDelegateEntry
import app.cad.command.LayerInfo
import offsets.OffsetPacking
import pending.PendingSave
import properties.PaletteCallback
import app.palette.PropertiesPaletteFragment
import app.palette.PropertyPaletteAdapter
import app.palette.PaletteItem as PropertyPaletteItem
import runtime.ObservableState
import saving.SaveJob
import scaffold.ScaffoldInsetsHolder
import selection.OffsetHandler
import tasks.SuspendSwitchLambda
import text.AnnotatedRange
import text.LayoutResult
import text.LinkAnnotation
import text.ParagraphInfo
import textlinks.LinkScope
import textlinks.SpanBuilderScope
import app.ui.compose.StateHolder
import textlinks.ViewModelHost
import textutil.ParagraphSearch
import app.canvas.tasks.TracePaletteFragment
import app.actions.PaletteItemAdapter
import typefaces.TypefaceAdjuster
import units.PackedIntOffset
import androidx.core.view.ViewCompat

/**
 * The three fields are vals set once in the constructor, so an instance can be stored and called
 * repeatedly, with per-call data arriving only as invoke's input.
 */
class SwitchLambda : Lambda<Any?>, Function1<Any?, Any?> {
    /**
     * Branch selector for invoke: 0 through 28 pick a named case, and any other value falls to the
     * typeface-resolution branch.
     */
    @JvmField
    val type: Int
    /**
     * First and second captured values, whose runtime types depend on type; invoke casts them on
     * every call, so a value of the wrong type fails with ClassCastException only when the
     * callback runs.
     */
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?

    public constructor(tracker: j0_2<Any?>, callback: Function1<Any?, Any?>) :
        this(tracker, 1, callback)

    /**
     * Builds a type 16 link-styling callback; the link scope is not stored, the range becomes
     * target and the state holder becomes argument.
     */
    public constructor(linkScope: LinkScope, range: AnnotatedRange, stateHolder: StateHolder) :
        this(range, 16, stateHolder)

    /**
     * Every other constructor ends here; super(1) gives Lambda an arity of one, matching
     * Function1.
     */
    public constructor(target: Any?, type: Int, argument: Any?) : super(1) {
        this.type = type
        this.target = target
        this.argument = argument
    }

    /**
     * Most branches return Unit; type 0 returns what d1_2.j returns, types 2 and 7 return a
     * DisposeAction, type 5 returns a Boolean and the default branch returns the typeface result.
     */
    public override fun invoke(input: Any?): Any? {
        when (type) {
            0 -> {
                val account = input as Account
                val controller = target as UIController
                val accountHandler = argument as AccountHandler
                // Builds a ViewModelHandler from the account, the account store and the
                // controller, then passes it with controller.dismissed to d1_2.j.
                return d1_2.j(controller.dismissed, ViewModelHandler(account, accountHandler, controller, 1))
            }
            1 -> {
                val tracker = target as j0_2<Any?>
                // The argument function maps the input first, and that mapped value, not the raw
                // input, is what reaches tracker.m.
                val event = (argument as Function1<Any?, Any?>).invoke(input)
                tracker.m(event)
                return Unit
            }
            2 -> {
                val holder = target as InsetsHolder
                val view = argument as View
                // One listener object serves as insets listener, attach-state listener and insets
                // animation callback, so the holder drives all three for the view.
                val listener = holder.insetsListener
                // The listeners are only installed for the first attached user
                if (holder.attachCount == 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(view, listener)
                    // Only an attached view is asked for a fresh insets pass now; a detached view
                    // is not, and the same listener is registered for attach-state changes just
                    // below.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewCompat.setWindowInsetsAnimationCallback(view, listener)
                }
                // The count rises on every call, including those that skip installation, so it
                // tracks how many users share the listeners; the returned DisposeAction carries
                // the holder and the view.
                holder.attachCount++
                return DisposeAction(holder, 0, view)
            }
            3 -> {
                val cause = input as Throwable?
                val helper = target as ScrollingViewHelper
                // The input is the completion cause: null means normal completion, a
                // CancellationException means cancellation, and anything else is a failure passed
                // on unchanged.
                when {
                    cause == null -> {
                        val result = (argument as DeferredResult).completedValue()
                        // consumed is set before the deferred is touched, in each of the three
                        // outcomes.
                        helper.consumed = true
                        val jobData = helper.cancelledFutureResult
                        // The three future fields are cleared only when jobData exists and
                        // complete returns true; otherwise they keep their values.
                        if (jobData != null && jobData.deferred.complete(result)) {
                            helper.future = null
                            helper.cancelledFutureResult = null
                            helper.cancelledFuture = null
                        }
                    }
                    cause is CancellationException -> {
                        helper.consumed = true
                        val jobData = helper.cancelledFutureResult
                        // cancel(true) here and cancelWithException below follow the same rule:
                        // the fields are cleared only when the call returns true.
                        if (jobData != null && jobData.deferred.cancel(true)) {
                            helper.future = null
                            helper.cancelledFutureResult = null
                            helper.cancelledFuture = null
                        }
                    }
                    else -> {
                        helper.consumed = true
                        val jobData = helper.cancelledFutureResult
                        if (jobData != null && jobData.deferred.cancelWithException(cause)) {
                            helper.future = null
                            helper.cancelledFutureResult = null
                            helper.cancelledFuture = null
                        }
                    }
                }
                return Unit
            }
            4 -> {
                val uri = input as Uri
                (target as BlocksAdapter).previewUris.put((argument as FileDelegateEntry).blockId, uri)
                return Unit
            }
            5 -> {
                val list = input as List<Any?>
                // True only when all three hold: the list has an element, the captured flag is
                // true and edit mode is not locked; an empty list returns false without reading
                // the other two.
                if ((list as Collection<Any?>).size > 0 && target as Boolean && !(argument as BlockPaletteViewModel).editMode.isLocked) {
                    return true
                }
                return false
            }
            6 -> {
                val job = target as SaveJob
                val pendingSave = argument as PendingSave
                val handler = job.handler
                // Takes the pending save off the job's handler queue; nothing runs the save here.
                handler.removeCallbacks(pendingSave)
                return Unit
            }
            7 -> {
                val key = argument
                val map = target as ContextualCache
                // The key leaves activeKeys at once, and a DisposeAction built from the same cache
                // and key is returned to the caller.
                map.activeKeys.remove(key)
                return DisposeAction(map, 1, key)
            }
            8 -> {
                val done = Unit
                val cause = input as Throwable?
                (target as DispatchLambda).invoke(cause)
                val channel = (argument as ClientHolder).channel as MessageChannel
                channel.close(cause, false)
                // Fail every update still waiting in the channel
                do {
                    // tryReceive yields a ChannelFailure once nothing can be received; that
                    // becomes null, which ends the loop.
                    var next: Any? = channel.tryReceive()
                    if (next is ChannelFailure) {
                        next = null
                    }
                    val handled = if (next == null) {
                        null
                    } else {
                        val message = next as Message
                        // Only update messages carry an ack to fail; any other message is taken
                        // off the channel and dropped. A null cause still fails the ack, with a
                        // CancellationException built here.
                        if (message is UpdateMessage) {
                            val ack = message.ack
                            val error = cause
                                ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                            ack.completeWith(FailedState(error, false))
                        }
                        done
                    }
                } while (handled != null)
                // Returns Unit once a receive produced nothing.
                return done
            }
            9 -> {
                // Types 9 and 19 do the same thing: mark the captured color as selected in the new
                // list.
                val list = input as List<Any?>
                (target as ColorSelectorAdapter).setSelectedItem(
                    list,
                    argument as DrawingColor,
                )
                return Unit
            }
            // Same selection update, but the color comes from the captured layer.
            10 -> {
                val list = input as List<Any?>
                (target as ColorSelectorAdapter).setSelectedItem(
                    list,
                    (argument as LayerInfo).color,
                )
                return Unit
            }
            11 -> {
                // Passes the layer's linetype in the same submitItems slot that types 18, 20 and
                // 21 fill with a selection string.
                val order = input as List<Any?>
                (target as MultiTypeAdapter).submitItems(
                    order as List<Any>,
                    (argument as LayerInfo).linetype,
                )
                return Unit
            }
            12 -> {
                val scope = input as PlaceScope
                val layerBlock = (argument as LayerModifierNode).layerBlock
                // Places the captured placeable at 0,0 with the node's layer block; type 13 does
                // the same for a BlockLayerNode.
                PlaceScope.placeWithLayer(scope, target as PlaceableItem, 0, 0, layerBlock, 4)
                return Unit
            }
            13 -> {
                val scope = input as PlaceScope
                val layerBlock = (argument as BlockLayerNode).layerBlock
                PlaceScope.placeWithLayer(scope, target as PlaceableItem, 0, 0, layerBlock, 4)
                return Unit
            }
            14 -> {
                // The packed input holds x and y; y alone picks the paragraph, through
                // ParagraphSearch.indexForY over the paragraph list.
                val position = (input as PackedOffset).packed
                val layoutResult = (target as ObservableState).getValue() as LayoutResult?
                if (layoutResult != null) {
                    val handler = argument as OffsetHandler
                    val paragraphs = layoutResult.multiParagraph.paragraphInfos
                    val info = paragraphs[ParagraphSearch.indexForY(paragraphs, PackedOffset.y(position))] as ParagraphInfo
                    val endIndex = info.endIndex
                    var offset = info.startIndex
                    // Empty paragraphs resolve to their start index
                    if (endIndex - offset != 0) {
                        val paragraph = info.paragraph
                        // Converts to paragraph-local coordinates by subtracting the paragraph's
                        // top, e.g. a tap at y 130 in a paragraph whose top is 100 becomes y 30.
                        val localPosition = OffsetPacking.pack(PackedOffset.x(position), PackedOffset.y(position) - info.top)
                        val textLayout = paragraph.layout
                        val y = PackedOffset.y(localPosition).toInt()
                        // The line lookup also removes the layout's top padding, so with padding 5
                        // the example's y 30 searches at 25.
                        val lineForVertical = textLayout.layout.getLineForVertical(y - textLayout.topPadding)
                        val x = PackedOffset.x(localPosition)
                        // The line's horizontal offset is subtracted from x before the character
                        // lookup, and the paragraph's startIndex is added to turn the local
                        // character offset into one for the whole text.
                        offset += textLayout.layout.getOffsetForHorizontal(lineForVertical, textLayout.horizontalOffset(lineForVertical) * -1 + x)
                    }
                    // The handler is called only when a layout result exists; with no layout yet
                    // the input is ignored.
                    handler.invoke(offset)
                }
                return Unit
            }
            15 -> {
                val scope = input as PlaceScope
                // A null list from InlineContentHelper.placeables means nothing is placed.
                val placements = InlineContentHelper.placeables(target as List<*>, (argument as ViewModelHost).content)
                if (placements != null) {
                    val size = placements.size
                    for (index in 0 until size) {
                        val entry = placements[index] as Pair<*, *>
                        val placeable = entry.first as PlaceableItem
                        // Offsets are computed at placement time by calling the provider; an entry
                        // without a provider is placed at packed offset 0.
                        val offsetProvider = entry.second as Function0<Any?>?
                        PlaceScope.placeRelative(
                            scope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedIntOffset).packed else 0L,
                        )
                    }
                }
                return Unit
            }
            16 -> {
                val layerAttributes = input as SpanBuilderScope
                val modifier = (argument as StateHolder).state
                val range = target as AnnotatedRange
                val annotation = range.item as LinkAnnotation
                // Bits 1, 2 and 4 select the focused, hovered and pressed styles
                val style = annotation.styles()?.style
                // Styles build up in the order base, focused, hovered, pressed; each active
                // state's style is merged into what has accumulated, and when nothing has
                // accumulated it is used alone. With a state value of 5, bits 1 and 4 are set, so
                // focused and pressed apply and hovered is skipped.
                var character = if ((modifier.intValue() and 1) != 0) annotation.styles()?.focusedStyle else null
                if (style != null) {
                    character = style.merge(character)
                }
                var font = if ((modifier.intValue() and 2) != 0) annotation.styles()?.hoveredStyle else null
                if (character != null) {
                    font = character.merge(font)
                }
                var alignment = if ((modifier.intValue() and 4) != 0) annotation.styles()?.pressedStyle else null
                if (font != null) {
                    alignment = font.merge(alignment)
                }
                // A span is added over range.start to range.end only if at least one style
                // resulted.
                if (alignment != null) {
                    layerAttributes.builder.addStyle(alignment, range.start, range.end)
                }
                return Unit
            }
            17 -> {
                val scope = input as PlaceScope
                // Fixed placements use their stored offsets and go first; provided placements
                // follow with offsets computed at place time. Either list may be null and is then
                // skipped.
                val fixedPlacements = target as List<*>?
                if (fixedPlacements != null) {
                    val size = fixedPlacements.size
                    for (index in 0 until size) {
                        val entry = fixedPlacements[index] as Pair<*, *>
                        PlaceScope.placeRelative(scope, entry.first as PlaceableItem, (entry.second as PackedIntOffset).packed)
                    }
                }
                val providedPlacements = argument as List<*>?
                if (providedPlacements != null) {
                    val size = providedPlacements.size
                    for (index in 0 until size) {
                        val entry = providedPlacements[index] as Pair<*, *>
                        val placeable = entry.first as PlaceableItem
                        val offsetProvider = entry.second as Function0<Any?>?
                        PlaceScope.placeRelative(
                            scope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedIntOffset).packed else 0L,
                        )
                    }
                }
                return Unit
            }
            18 -> {
                // Submits the list with the captured selection string and leaves adapter.selection
                // unchanged, as type 21 also does.
                val list = input as List<Any?>
                (target as MultiTypeAdapter).submitItems(
                    list as List<Any>,
                    argument as String,
                )
                return Unit
            }
            19 -> {
                val list = input as List<Any?>
                (target as ColorSelectorAdapter).setSelectedItem(
                    list,
                    argument as DrawingColor,
                )
                return Unit
            }
            20 -> {
                val items = input as List<Any?>
                val adapter = target as MultiTypeAdapter
                val selection = argument as String
                // Unlike types 18 and 21, this branch also stores the selection on the adapter and
                // submits a sorted copy; sortedWith leaves the input list unchanged.
                adapter.selection = selection
                adapter.submitItems(items.sortedWith(ComparatorLambda(10)) as List<Any>, selection)
                return Unit
            }
            21 -> {
                val tabs = input as List<Any?>
                val adapter = target as MultiTypeAdapter
                val selection = argument as String
                adapter.submitItems(tabs as List<Any>, selection)
                return Unit
            }
            22 -> {
                val items = input as List<Any?>
                val adapter = target as PropertyPaletteAdapter
                val fragment = argument as PropertiesPaletteFragment
                // The list is submitted with a PostedRunnable wrapping a PaletteCallback for the
                // fragment as the second argument.
                val callback = PaletteCallback(fragment, 1)
                val observer = PostedRunnable(11, callback)
                adapter.submitList(items as List<PropertyPaletteItem>, observer)
                return Unit
            }
            23 -> {
                // The atomic reference is read from the delegate's target field.
                val reference = (target as MultiDelegate).target as AtomicReference<Any?>
                val deferred = argument as DeferredResult
                // Clears the reference only while it still holds this exact deferred: a failed
                // compareAndSet retries if the value is unchanged and stops once another value was
                // stored, so a newer value is never overwritten with null.
                while (!reference.compareAndSet(deferred, null) && reference.get() === deferred) {
                }
                return Unit
            }
            24 -> {
                // A null cause means normal completion and nothing is forwarded; types 24 and 25
                // differ only in the cast applied to target.
                val cause = input as Throwable?
                if (cause != null) {
                    (target as u_2 as o_2).i(cause)
                    (argument as o_2).i(cause)
                }
                return Unit
            }
            25 -> {
                val cause = input as Throwable?
                if (cause != null) {
                    (target as o_2).i(cause)
                    (argument as o_2).i(cause)
                }
                return Unit
            }
            26 -> {
                // Calls c on the argument while holding the monitor of the DiskCache object, so it
                // cannot overlap other code that synchronizes on that same instance.
                synchronized(target as DiskCache) {
                    (argument as m4_2).c()
                }
                return Unit
            }
            27 -> {
                val relatedMatches = input as List<Any?>
                val adapter: FileListAdapter = target as PaletteItemAdapter
                adapter.submitList(relatedMatches)
                val fragment = argument as TracePaletteFragment
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the empty view shows only
                // for an empty list.
                fragment.getBinding2().emptyView.visibility = if (relatedMatches.isEmpty()) 0 else 8
                return Unit
            }
            28 -> {
                val insetsSource = input as InsetsSource
                val holder = target as ScaffoldInsetsHolder
                val base = argument as InsetsBase
                // Each new insets source replaces the state value with a fresh combination of the
                // fixed base and that source.
                val combined = CombinedInsets(base, insetsSource)
                holder.insetsState.setValue(combined)
                return Unit
            }
            else -> {
                // Resolves a typeface for the captured request; the input is a callback meant for
                // asynchronous results.
                val onAsyncResult = input as Function1<Any?, Any?>
                val resolver = target as FontResolver
                val asyncLoader = resolver.asyncLoader
                val request = argument as TypefaceRequest
                val platformLoader = resolver.platformLoader
                val fallback = resolver.fallback
                val family = request.family
                var result: Any?
                if (family !is FontListFamily) {
                    result = null
                } else {
                    val fonts = family.fonts
                    val weight = request.weight
                    val style = request.style
                    // An exact match needs the same weight and the same style as the request.
                    var matched = ArrayList<Any?>(fonts.size)
                    for (index in 0 until fonts.size) {
                        val font = fonts[index]
                        if ((font as FontEntry).weight == weight && font.style == style) {
                            matched.add(font)
                        }
                    }
                    // Without an exact weight match, pick the closest weight among the candidates
                    if (matched.isEmpty()) {
                        val styleMatched = ArrayList<Any?>(fonts.size)
                        for (index in 0 until fonts.size) {
                            val font = fonts[index]
                            font as FontEntry
                            if (font.style == style) {
                                styleMatched.add(font)
                            }
                        }
                        // Candidates are the fonts with the requested style, or every font when
                        // none has it.
                        val candidates: List<*> = if (!styleMatched.isEmpty()) styleMatched else fonts
                        // The branch depends on where the request falls against two threshold
                        // weights: below the lower one, above the upper one, or in between.
                        val comparison = weight.compareWeight(Weight.lowerThreshold)
                        val weightValue = weight.value
                        if (comparison < 0) {
                            // Light weights prefer the nearest lighter font
                            var lighter: Weight? = null
                            var heavier: Weight? = null
                            // Each pass keeps the nearest lighter weight and the nearest heavier
                            // one; an equal weight sets both and stops the scan. E.g. a request of
                            // 300 over candidates 200, 400 and 600 gives lighter 200 and heavier
                            // 400.
                            for (index in 0 until candidates.size) {
                                val candidate = (candidates[index] as FontEntry).weight
                                val candidateValue = candidate.value
                                if (candidateValue.compareTo(weightValue) < 0) {
                                    if (lighter == null || candidateValue.compareTo(lighter.value) > 0) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (candidateValue.compareTo(weightValue) <= 0) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || candidateValue.compareTo(heavier.value) < 0) {
                                        heavier = candidate
                                    }
                                }
                            }
                            // The light branch keeps the lighter pick and uses the heavier only
                            // when nothing lighter exists, so the example picks 200.
                            if (lighter == null) {
                                lighter = heavier
                            }
                            // Every candidate with the chosen weight is kept, in list order, so
                            // fonts sharing that weight all stay in matched.
                            matched = ArrayList<Any?>(candidates.size)
                            for (index in 0 until candidates.size) {
                                val candidate = candidates[index]
                                if ((candidate as FontEntry).weight == lighter) {
                                    matched.add(candidate)
                                }
                            }
                        } else {
                            val upperThreshold = Weight.upperThreshold
                            if (weight.compareWeight(upperThreshold) > 0) {
                                // Heavy weights prefer the nearest heavier font
                                var lighter: Weight? = null
                                var heavier: Weight? = null
                                for (index in 0 until candidates.size) {
                                    val candidate = (candidates[index] as FontEntry).weight
                                    val candidateValue = candidate.value
                                    if (candidateValue.compareTo(weightValue) < 0) {
                                        if (lighter == null || candidateValue.compareTo(lighter.value) > 0) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (candidateValue.compareTo(weightValue) <= 0) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || candidateValue.compareTo(heavier.value) < 0) {
                                            heavier = candidate
                                        }
                                    }
                                }
                                // The heavy branch does the opposite and takes the heavier pick
                                // when there is one: a request of 800 over 600 and 900 picks 900,
                                // over 600 alone it picks 600.
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matched = ArrayList<Any?>(candidates.size)
                                for (index in 0 until candidates.size) {
                                    val candidate = candidates[index]
                                    if ((candidate as FontEntry).weight == lighter) {
                                        matched.add(candidate)
                                    }
                                }
                            } else {
                                // Middle weights look up to the upper threshold first, then beyond it
                                var lighter: Weight? = null
                                var heavier: Weight? = null
                                for (index in 0 until candidates.size) {
                                    val candidate = (candidates[index] as FontEntry).weight
                                    // This pass looks only at candidates no heavier than the upper
                                    // threshold, then prefers the heavier pick and falls back to
                                    // the lighter one.
                                    if (candidate.value.compareTo(upperThreshold.value) <= 0) {
                                        val candidateValue = candidate.value
                                        if (candidateValue.compareTo(weightValue) < 0) {
                                            if (lighter == null || candidateValue.compareTo(lighter.value) > 0) {
                                                lighter = candidate
                                            }
                                        } else {
                                            if (candidateValue.compareTo(weightValue) <= 0) {
                                                lighter = candidate
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || candidateValue.compareTo(heavier.value) < 0) {
                                                heavier = candidate
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matched = ArrayList<Any?>(candidates.size)
                                for (index in 0 until candidates.size) {
                                    val candidate = candidates[index]
                                    if ((candidate as FontEntry).weight == lighter) {
                                        matched.add(candidate)
                                    }
                                }
                                // matched is empty here only when no candidate lies at or below
                                // the upper threshold; the second pass then searches candidates at
                                // or above it, again preferring the heavier pick.
                                if (matched.isEmpty()) {
                                    val lowerLimit: Weight? = Weight.upperThreshold
                                    var nearestLighter: Weight? = null
                                    var nearestHeavier: Weight? = null
                                    for (index in 0 until candidates.size) {
                                        val candidate = (candidates[index] as FontEntry).weight
                                        if (lowerLimit == null || candidate.value.compareTo(lowerLimit.value) >= 0) {
                                            val candidateValue = candidate.value
                                            if (candidateValue.compareTo(weightValue) < 0) {
                                                if (nearestLighter == null || candidateValue.compareTo(nearestLighter.value) > 0) {
                                                    nearestLighter = candidate
                                                }
                                            } else {
                                                if (candidateValue.compareTo(weightValue) <= 0) {
                                                    nearestLighter = candidate
                                                    nearestHeavier = nearestLighter
                                                    break
                                                }
                                                if (nearestHeavier == null || candidateValue.compareTo(nearestHeavier.value) < 0) {
                                                    nearestHeavier = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (nearestHeavier != null) {
                                        nearestLighter = nearestHeavier
                                    }
                                    matched = ArrayList<Any?>(candidates.size)
                                    for (index in 0 until candidates.size) {
                                        val candidate = candidates[index]
                                        if ((candidate as FontEntry).weight == nearestLighter) {
                                            matched.add(candidate)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val cache = asyncLoader.cache
                    val loadResult: Pair<Any?, Any?>
                    // Only the first matched font is loaded. matched is empty only when the family
                    // has no fonts, and then the resolver's fallback builds the typeface from the
                    // request.
                    if (matched.size > 0) {
                        val font = matched[0] as FontEntry
                        val lock = cache.lock as SyncLock
                        val loaded: Any? = run loading@{
                            // The cache is checked under the lock, the platform load runs with the
                            // lock released, and the outcome is stored under the lock again.
                            synchronized(lock) {
                                val key = FontCacheKey(font)
                                var cached = (cache.primaryCache as LruStore).get(key) as CachedFont?
                                if (cached == null) {
                                    // A hit in either store returns its stored value, which is
                                    // null for a font recorded in failedCache.
                                    cached = (cache.failedCache as ResultStore).get(key) as CachedFont?
                                }
                                if (cached != null) {
                                    return@loading cached.value
                                }
                            }
                            val fresh = try {
                                platformLoader.load(font)
                            } catch (e: Exception) {
                                // Exceptions from the platform loader are rethrown as
                                // IllegalStateException naming the font, with the original as
                                // cause.
                                throw IllegalStateException("Unable to load font $font", e)
                            }
                            val key = FontCacheKey(font)
                            synchronized(cache.lock as SyncLock) {
                                // A null load is recorded in failedCache; a loaded font goes into
                                // the primary LRU store.
                                if (fresh == null) {
                                    (cache.failedCache as ResultStore).put(key, CachedFont(null))
                                } else {
                                    (cache.primaryCache as LruStore).put(key, CachedFont(fresh))
                                }
                            }
                            fresh
                        }
                        // A null from a fresh load or from a failed-cache hit ends resolution with
                        // an IllegalStateException, so a font once recorded as failed keeps
                        // failing from the cache without another load.
                        if (loaded == null) {
                            throw IllegalStateException("Unable to load font $font")
                        }
                        // The loaded font is adjusted for the request's context, weight and style
                        // together with the font entry before it is wrapped as a result.
                        val typeface = TypefaceAdjuster.adjust(request.loaderContext, loaded, font, request.weight, request.style)
                        loadResult = Pair(null, typeface)
                    } else {
                        val typeface = fallback.invoke(request)
                        loadResult = Pair(null, typeface)
                    }
                    val pending = loadResult.first as List<*>?
                    val value = loadResult.second
                    if (pending == null) {
                        result = ResolvedTypeface(value, true)
                    } else {
                        val pendingCache = asyncLoader.cache
                        val collector = ListCollector(pending, value, request, pendingCache, onAsyncResult, platformLoader)
                        Launcher.launch(asyncLoader.scope, null, 4, SuspendSwitchLambda(collector, null, 12), 1)
                        result = AsyncTypefaceResult(collector)
                    }
                }
                // result is null only for a family that is not a font list; a null or default
                // family then gets a platform typeface for the request's weight and style, and any
                // other family throws.
                if (result == null) {
                    val fallbackHolder = (target as FontResolver).fallbackHolder
                    val fallbackRequest = argument as TypefaceRequest
                    val fallbackFamily = fallbackRequest.family
                    val returnVal = if (fallbackFamily == null || fallbackFamily is DefaultFamily) {
                        val typeface = (fallbackHolder.value as PlatformTypefaces).create(fallbackRequest.weight, fallbackRequest.style)
                        ResolvedTypeface(typeface, true)
                    } else {
                        null
                    }
                    result = returnVal
                        ?: throw IllegalStateException("Could not load font")
                }
                return result
            }
        }
    }
}
