/*
 * Wraps engine singleton requests that answer through success and error lambdas as suspend
 * functions that return typed Kotlin values. Every function makes its own CompletableDeferred,
 * starts one engine request and suspends on await until a lambda resolves it. The success lambdas
 * cast the untyped result. Most list queries then keep one text field per item, such as a name or
 * localized label, while layouts and linetypes keep whole objects. Failures come out as an
 * Exception from engineError. The functions share no state apart from the engine INSTANCE objects,
 * so they can be called in any order.
 */
package app.engine.query

import com.evrinex.autocad.engine.FabricError
import com.evrinex.autocad.engine.generated.AllDimStyles
import com.evrinex.autocad.engine.generated.AllLayouts
import com.evrinex.autocad.engine.generated.AllLinetypes
import com.evrinex.autocad.engine.generated.AllMleaderStyles
import com.evrinex.autocad.engine.generated.AllPolarAngles
import com.evrinex.autocad.engine.generated.AllTextStyles
import com.evrinex.autocad.engine.generated.Application
import com.evrinex.autocad.engine.generated.DimStylesCollection
import com.evrinex.autocad.engine.generated.DwgAnalyticsData
import com.evrinex.autocad.engine.generated.HeadupDisplay
import com.evrinex.autocad.engine.generated.LayersCollection
import com.evrinex.autocad.engine.generated.Layout
import com.evrinex.autocad.engine.generated.LayoutsCollection
import com.evrinex.autocad.engine.generated.Linetype
import com.evrinex.autocad.engine.generated.LocalizedAUnits
import com.evrinex.autocad.engine.generated.LocalizedInsUnits
import com.evrinex.autocad.engine.generated.LocalizedLUnits
import com.evrinex.autocad.engine.generated.LocalizedOsMode
import com.evrinex.autocad.engine.generated.LinetypesCollection
import com.evrinex.autocad.engine.generated.MTextEditor
import com.evrinex.autocad.engine.generated.MleaderStylesCollection
import com.evrinex.autocad.engine.generated.PolarAnglesCollection
import com.evrinex.autocad.engine.generated.SHOWSTATUS
import com.evrinex.autocad.engine.generated.SystemVariablesUIHelper
import com.evrinex.autocad.engine.generated.TextStylesCollection
import com.evrinex.autocad.engine.generated.TraceCollection
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope

/**
 * A suspend lambda that is true only for values above zero. For example, 3 gives true, while 0 and
 * -2 give false.
 */
val isPositive: suspend (Int) -> Boolean = { it > 0 }

// Each query bridges an engine callback API to a suspend call: the success or error
// callback completes the deferred, which is then awaited.

// The engine hands an error callback the FabricError's status and message; the failure carries the
// error's text.
private fun engineError(status: Any?, message: Any?) =
    Exception(FabricError(status as Int, message as String).toString())

/**
 * Returns the engine's analytics object exactly as delivered, after casting it to
 * DwgAnalyticsData.
 */
suspend fun getCurrentDwgAnalyticsDataAsync(): DwgAnalyticsData = coroutineScope {
    // A fresh deferred per call means concurrent calls never resolve each other's results. Only
    // the first complete or completeExceptionally takes effect; any later one returns false and is
    // ignored.
    val deferred = CompletableDeferred<DwgAnalyticsData>()
    Application.INSTANCE.getCurrentDwgAnalyticsData(
        { result -> deferred.complete(result as DwgAnalyticsData) },
        { status, message -> deferred.completeExceptionally(engineError(status, message)) }
    )
    // Suspends until one of the lambdas fires, then either returns the value or throws the
    // exception built by engineError. If the caller is cancelled, await throws
    // CancellationException, and the engine request started above is left running.
    deferred.await()
}

/**
 * Passes an empty list as the first argument. The success lambda ignores anything the engine
 * supplies and completes with Unit.
 */
suspend fun reloadFontsAsync(): Unit = coroutineScope {
    val deferred = CompletableDeferred<Unit>()
    Application.INSTANCE.reloadFonts(
        emptyList(),
        { deferred.complete(Unit) },
        { status, message -> deferred.completeExceptionally(engineError(status, message)) }
    )
    deferred.await()
}

/**
 * Keeps only each dim style's name, in the order the engine lists them. An empty collection yields
 * an empty list.
 */
suspend fun getDimStylesAsync(): List<String> = coroutineScope {
    val deferred = CompletableDeferred<List<String>>()
    DimStylesCollection.INSTANCE.getDimStyles(
        { result -> deferred.complete((result as AllDimStyles).dimStyles.map { it.name }) },
        { status, message -> deferred.completeExceptionally(engineError(status, message)) }
    )
    deferred.await()
}

/**
 * Resolves with Unit once the engine reports success, so callers can only wait for the call to
 * finish or catch its error.
 */
suspend fun sendContentToCommandLineAsync(): Unit =
    coroutineScope {
        val deferred = CompletableDeferred<Unit>()
        HeadupDisplay.INSTANCE.sendContentToCommandLine(
            { deferred.complete(Unit) },
            { status, message -> deferred.completeExceptionally(engineError(status, message)) }
        )
        deferred.await()
    }

/**
 * Returns the engine's string unchanged; this function neither checks nor alters it.
 */
suspend fun getNewLayerNameAsync(): String = coroutineScope {
    val deferred = CompletableDeferred<String>()
    LayersCollection.INSTANCE.getNewLayerName(
        { result -> deferred.complete(result as String) },
        { status, message -> deferred.completeExceptionally(engineError(status, message)) }
    )
    deferred.await()
}

/**
 * Unlike the dim style query, this keeps the full Layout objects rather than mapping them to
 * names.
 */
suspend fun getLayoutsAsync(): List<Layout> = coroutineScope {
    val deferred = CompletableDeferred<List<Layout>>()
    LayoutsCollection.INSTANCE.getLayouts(
        { result -> deferred.complete((result as AllLayouts).layouts) },
        { status, message -> deferred.completeExceptionally(engineError(status, message)) }
    )
    deferred.await()
}

/**
 * Returns the Linetype objects themselves from the AllLinetypes wrapper, not their names.
 */
suspend fun getLinetypesAsync(): List<Linetype> = coroutineScope {
    val deferred = CompletableDeferred<List<Linetype>>()
    LinetypesCollection.INSTANCE.getLinetypes(
        { result -> deferred.complete((result as AllLinetypes).linetypes) },
        { status, message -> deferred.completeExceptionally(engineError(status, message)) }
    )
    deferred.await()
}

/**
 * Always sends the same fixed arguments: an empty string, SHOWSTATUS.bCancel and 0.0, followed by
 * the two callbacks.
 */
suspend fun showResultAsync(): Unit = coroutineScope {
    val deferred = CompletableDeferred<Unit>()
    MTextEditor.INSTANCE.showResult(
        "",
        SHOWSTATUS.bCancel,
        0.0,
        { deferred.complete(Unit) },
        { status, message -> deferred.completeExceptionally(engineError(status, message)) },
    )
    deferred.await()
}

/**
 * Maps each multileader style to its name, preserving the engine's order.
 */
suspend fun getMleaderStylesAsync(): List<String> =
    coroutineScope {
        val deferred = CompletableDeferred<List<String>>()
        MleaderStylesCollection.INSTANCE.getMleaderStyles(
            { result -> deferred.complete((result as AllMleaderStyles).mleaderStyles.map { it.name }) },
            { status, message -> deferred.completeExceptionally(engineError(status, message)) }
        )
        deferred.await()
    }

/**
 * The cast to List<LocalizedAUnits> is unchecked because of type erasure, so element types are
 * only checked when map reads localizedName. For example, two entries become two strings in the
 * same order.
 */
suspend fun getLocalizedAUnitsStringsAsync(): List<String> =
    coroutineScope {
        val deferred = CompletableDeferred<List<String>>()
        SystemVariablesUIHelper.INSTANCE.getLocalizedAUnitsStrings(
            { result -> deferred.complete((result as List<LocalizedAUnits>).map { it.localizedName }) },
            { status, message -> deferred.completeExceptionally(engineError(status, message)) }
        )
        deferred.await()
    }

/**
 * Same pattern as the angular units query, applied to LocalizedInsUnits entries.
 */
suspend fun getLocalizedInsUnitsStringsAsync(): List<String> =
    coroutineScope {
        val deferred = CompletableDeferred<List<String>>()
        SystemVariablesUIHelper.INSTANCE.getLocalizedInsUnitsStrings(
            { result -> deferred.complete((result as List<LocalizedInsUnits>).map { it.localizedName }) },
            { status, message -> deferred.completeExceptionally(engineError(status, message)) }
        )
        deferred.await()
    }

/**
 * Same pattern again, reading localizedName from LocalizedLUnits entries.
 */
suspend fun getLocalizedLUnitsStringsAsync(): List<String> =
    coroutineScope {
        val deferred = CompletableDeferred<List<String>>()
        SystemVariablesUIHelper.INSTANCE.getLocalizedLUnitsStrings(
            { result -> deferred.complete((result as List<LocalizedLUnits>).map { it.localizedName }) },
            { status, message -> deferred.completeExceptionally(engineError(status, message)) }
        )
        deferred.await()
    }

/**
 * Same pattern for object snap modes, reading localizedName from LocalizedOsMode entries.
 */
suspend fun getLocalizedOsModeStringsAsync(): List<String> =
    coroutineScope {
        val deferred = CompletableDeferred<List<String>>()
        SystemVariablesUIHelper.INSTANCE.getLocalizedOsModeStrings(
            { result -> deferred.complete((result as List<LocalizedOsMode>).map { it.localizedName }) },
            { status, message -> deferred.completeExceptionally(engineError(status, message)) }
        )
        deferred.await()
    }

/**
 * Reads displayName from each polar angle, not a name field, so callers get the engine's display
 * text.
 */
suspend fun getCurrentIncrementalAngListAsync(): List<String> =
    coroutineScope {
        val deferred = CompletableDeferred<List<String>>()
        PolarAnglesCollection.INSTANCE.getCurrentIncrementalAngList(
            { result -> deferred.complete((result as AllPolarAngles).polarAngles.map { it.displayName }) },
            { status, message -> deferred.completeExceptionally(engineError(status, message)) }
        )
        deferred.await()
    }

/**
 * Returns text style names in the order AllTextStyles lists them.
 */
suspend fun getTextStylesAsync(): List<String> = coroutineScope {
    val deferred = CompletableDeferred<List<String>>()
    TextStylesCollection.INSTANCE.getTextStyles(
        { result -> deferred.complete((result as AllTextStyles).textStyles.map { it.name }) },
        { status, message -> deferred.completeExceptionally(engineError(status, message)) }
    )
    deferred.await()
}

/**
 * Casts the engine's answer straight to Boolean and returns it unchanged.
 */
suspend fun isImportedMarkupPresentAsync(): Boolean = coroutineScope {
    val deferred = CompletableDeferred<Boolean>()
    TraceCollection.INSTANCE.isImportedMarkupPresent(
        { result -> deferred.complete(result as Boolean) },
        { status, message -> deferred.completeExceptionally(engineError(status, message)) }
    )
    deferred.await()
}
