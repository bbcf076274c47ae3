/*
 * Builds suspend lambdas that a caller runs inside a coroutine scope. One tells every registered
 * session subscriber about a new session id. The other three start an engine call that reports
 * back through a success callback and an error callback, then suspend until one of them completes
 * a CompletableDeferred. No timeout is set, so await waits until a callback fires.
 */
package app.session2

import android.util.Log
import app.canvas.EngineCallbackLambda
import app.canvas.FabricErrorForwarderL
import app.canvas.FabricErrorForwarderT
import app.canvas.FabricErrorReporterCopy2
import app.canvas.UnitSwitchCallback
import com.evrinex.autocad.engine.generated.LayersCollection
import com.evrinex.autocad.engine.generated.Selection
import com.evrinex.autocad.engine.generated.TraceCollection
import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import com.google.firebase.sessions.api.SessionSubscriber.SessionDetails
import sessions.SessionRegistry

/**
 * Subscribers are notified one at a time in the map's iteration order. An exception from one
 * subscriber stops the rest.
 */
internal fun notifySessionChanged(id: String): suspend CoroutineScope.() -> Unit = {
    SessionRegistry.getSubscribers().values.forEach { subscriber: CrashlyticsAppQualitySessionsSubscriber ->
        subscriber.onSessionChanged(SessionDetails(id))
        Log.d(TAG, "Notified ${subscriber.sessionSubscriberName} of new session $id")
    }
}

// The engine reports through callbacks; the deferred turns that into a suspending result
internal fun validateLayerName(name: String): suspend CoroutineScope.() -> Any? = {
    val deferred = CompletableDeferred<Any?>()
    LayersCollection.INSTANCE.validateName(name, EngineCallbackLambda(deferred, 7), FabricErrorForwarderL(deferred))
    deferred.await()
}

/**
 * Works like layer name validation, but the engine filters the current selection down to the given
 * object type.
 */
internal fun filterSelectionToObjectType(objectType: String): suspend CoroutineScope.() -> Any? = {
    val deferred = CompletableDeferred<Any?>()
    Selection.INSTANCE.filterToObjectType(objectType, UnitSwitchCallback(deferred, 12), FabricErrorReporterCopy2(deferred))
    deferred.await()
}

internal fun validateTraceName(name: String): suspend CoroutineScope.() -> Any? = {
    val deferred = CompletableDeferred<Any?>()
    TraceCollection.INSTANCE.validateName(name, EngineCallbackLambda(deferred, 26), FabricErrorForwarderT(deferred))
    deferred.await()
}

/**
 * This tag is used by the debug log in notifySessionChanged.
 */
private const val TAG = "SessionLifecycleClient"
