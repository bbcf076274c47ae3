package app.engine.query

import app.canvas.EngineCallbackLambda
import app.canvas.FabricErrorForwarderD
import app.canvas.UnitSwitchCallback
import com.evrinex.autocad.engine.generated.Application
import com.evrinex.autocad.engine.generated.DimStylesCollection
import com.evrinex.autocad.engine.generated.HeadupDisplay
import com.evrinex.autocad.engine.generated.LayersCollection
import com.evrinex.autocad.engine.generated.LayoutsCollection
import com.evrinex.autocad.engine.generated.LinetypesCollection
import com.evrinex.autocad.engine.generated.MTextEditor
import com.evrinex.autocad.engine.generated.MleaderStylesCollection
import com.evrinex.autocad.engine.generated.PolarAnglesCollection
import com.evrinex.autocad.engine.generated.SHOWSTATUS
import com.evrinex.autocad.engine.generated.SystemVariablesUIHelper
import com.evrinex.autocad.engine.generated.TextStylesCollection
import com.evrinex.autocad.engine.generated.TraceCollection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

/**
 * The engine queries of this file as one suspend block, run where the caller's context says
 * (the engine wants the main thread); [kind] picks the query in the order the file lists them,
 * from 1. The result is a Result: Success with the app's value (layouts as Layout2, line types,
 * text and dimension styles, polar angles as their index and values, ...), or Failure with the
 * engine's error as a FabricException.
 */
class DocumentQueryCoroutine(arity: Int, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val deferred = CompletableDeferred<Any?>()
        val error = FabricErrorForwarderD(deferred)
        when (kind) {
            1 -> Application.INSTANCE.getCurrentDwgAnalyticsData(EngineCallbackLambda(deferred, 0), error)
            2 -> Application.INSTANCE.reloadFonts(emptyList(), UnitSwitchCallback(deferred, 2), error)
            3 -> DimStylesCollection.INSTANCE.getDimStyles(EngineCallbackLambda(deferred, 5), error)
            4 -> HeadupDisplay.INSTANCE.sendContentToCommandLine(UnitSwitchCallback(deferred, 4), error)
            5 -> LayersCollection.INSTANCE.getNewLayerName(EngineCallbackLambda(deferred, 1), error)
            6 -> LayoutsCollection.INSTANCE.getLayouts(EngineCallbackLambda(deferred, 8), error)
            7 -> LinetypesCollection.INSTANCE.getLinetypes(EngineCallbackLambda(deferred, 9), error)
            8 -> MTextEditor.INSTANCE.showResult("", SHOWSTATUS.bCancel, 0.0, UnitSwitchCallback(deferred, 8), error)
            9 -> MleaderStylesCollection.INSTANCE.getMleaderStyles(success(EngineCallbackLambda(deferred, 11)), error)
            10 -> SystemVariablesUIHelper.INSTANCE.getLocalizedAUnitsStrings(EngineCallbackLambda(deferred, 12), error)
            11 -> SystemVariablesUIHelper.INSTANCE.getLocalizedInsUnitsStrings(EngineCallbackLambda(deferred, 14), error)
            12 -> SystemVariablesUIHelper.INSTANCE.getLocalizedLUnitsStrings(EngineCallbackLambda(deferred, 15), error)
            13 -> SystemVariablesUIHelper.INSTANCE.getLocalizedOsModeStrings(EngineCallbackLambda(deferred, 17), error)
            14 -> PolarAnglesCollection.INSTANCE.getCurrentIncrementalAngList(EngineCallbackLambda(deferred, 18), error)
            15 -> TextStylesCollection.INSTANCE.getTextStyles(success(EngineCallbackLambda(deferred, 19)), error)
            else -> TraceCollection.INSTANCE.isImportedMarkupPresent(EngineCallbackLambda(deferred, 24), error)
        }
        // Whichever callback the engine calls completes the deferred; until then this suspends.
        return deferred.await()
    }

    private fun success(callback: EngineCallbackLambda) = object : Function1<Any?, Any?> {
        override fun invoke(value: Any?): Any? = callback.invoke(value)
    }
}
