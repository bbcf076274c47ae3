/*
 * Builds view models for the kind chosen at construction, reading everything it needs from source.
 * Kind 0 treats source as a Context and assembles the canvas view model. It creates a Lisp parser
 * and executor, a shared head-up-display state and a CommandSession, connects the engine INSTANCE
 * objects to event queues through callbacks, and hands every piece to a ServiceRegistry. Kinds 1
 * and 2 treat source as a fragment and fill the view model's constructor from that fragment's
 * account component and its app component. Any other kind looks modelClass up in a ProviderMap.
 */
package app.cad.canvas

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evrinex.autocad.cadcanvas.lisp.LispExecutor
import com.evrinex.autocad.cadcanvas.lisp.LispJsonParser
import com.evrinex.autocad.cadcanvas.lisp.LispLoader
import com.evrinex.autocad.engine.generated.CoordinateSystem
import com.evrinex.autocad.engine.generated.HeadupDisplay
import com.evrinex.autocad.engine.generated.LinetypesCollection
import com.evrinex.autocad.engine.generated.MTextEditor
import com.evrinex.autocad.engine.generated.Sketch
import com.evrinex.autocad.engine.generated.TouchHeadupDisplay
import com.evrinex.autocad.engine.generated.XrefsCollection
import app.canvas.ActionLambda
import app.canvas.BlockInserter
import app.canvas.CommandChannelHolder
import app.canvas.CommandSession
import app.canvas.EngineEventHandler
import app.canvas.LayerChangeWatcher
import app.canvas.LinetypeListener
import app.canvas.LispScriptRunner
import app.canvas.ListenerHolder
import app.canvas.SourceHolder as MTextEditorHolder
import app.canvas.SelectionHandler
import app.canvas.ServiceRegistry
import app.canvas.SystemVariableSync
import app.canvas.TraceManager
import app.canvas.WindowEventHandler
import app.canvas.XrefSync
import app.cloud2.CoroutinesDispatcherProvider
import app.core2.MultiTypeHolder
import app.engine.LayoutTable
import app.delegate.EngineBridge
import app.engine.StyleTable as NoopHandler
import app.delegate.PlotEventBridge
import app.dependencies.ServiceComponent as AccountComponentImpl
import app.dispatch2.EventDispatchLambda
import com.evrinex.autocad.engine.generated.LayoutsCollection
import app.events.EventQueue
import app.filebrowser.FileDownloadViewModel
import app.filebrowser.FolderFragment
import app.filebrowser.ImagePreviewDialogFragment
import app.filebrowser.NewFileViewModel
import app.jobs.JobScheduler as ViewModelHandler
import app.providers.ProviderMap
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

/**
 * kind and source are fixed per instance, so one factory serves one view model type. source must
 * be the type its kind expects, or the cast in create throws ClassCastException.
 */
class ViewModelFactory(val kind: Int, val source: Any) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (kind) {
            0 -> {
                // Kind 0 checks modelClass here, so asking it for an unrelated class fails before
                // any engine callback is registered.
                if (!modelClass.isAssignableFrom(CanvasViewModel::class.java)) {
                    throw IllegalArgumentException("ViewModel Not Found")
                }
                val parser = LispJsonParser()
                val interpreter = LispExecutor(parser)
                // source must be a Context for kind 0. The loader, LispScriptRunner and
                // CommandSession all receive this same interpreter.
                val lispLoader = LispLoader(source as Context, interpreter)

                // Shared state for the head-up display callbacks
                val hudState = MultiTypeHolder('\u0000', 28)
                // The queue and window map are assigned before any callback that shares hudState
                // is attached.
                hudState.eventQueue = EventQueue(8, false)
                hudState.windows = LinkedHashMap<Any?, Any?>()
                val headupDisplay = HeadupDisplay.INSTANCE
                // Every engine INSTANCE in this branch gets registerEventHandler before its
                // callbacks are added, and the same order repeats in each block below.
                headupDisplay.registerEventHandler()
                // The five WindowEventHandler callbacks share hudState and differ only by their
                // integer, 0 to 5. The tap-hide callback goes through ActionLambda with the same
                // holder instead.
                headupDisplay.addOnShowEventsCallback(WindowEventHandler(hudState, 0))
                headupDisplay.addOnHideEventsCallback(WindowEventHandler(hudState, 1))
                headupDisplay.addOnSetPositionEventsCallback(WindowEventHandler(hudState, 2))
                headupDisplay.addOnSetContentEventsCallback(WindowEventHandler(hudState, 3))
                val touchHeadupDisplay = TouchHeadupDisplay.INSTANCE
                touchHeadupDisplay.registerEventHandler()
                touchHeadupDisplay.addOnAvailableTapHideEventsCallback(ActionLambda(0, hudState))
                touchHeadupDisplay.addOnAvailableTapShowEventsCallback(WindowEventHandler(hudState, 4))
                touchHeadupDisplay.addOnIllegalTapEventEventsCallback(WindowEventHandler(hudState, 5))

                // CommandSession comes after the HUD wiring because it takes hudState.
                // SystemVariableSync, LayerChangeWatcher, ViewModelHandler, BlockInserter,
                // SelectionHandler and TraceManager all take this one session.
                val commandSession = CommandSession(interpreter, hudState)
                val systemVars = SystemVariableSync(commandSession)
                val lispScriptRunner = LispScriptRunner(lispLoader, interpreter)

                val coordinateChannel = CommandChannelHolder()
                coordinateChannel.channel = EventQueue(8, false)
                val coordinateSystem = CoordinateSystem.INSTANCE
                coordinateSystem.registerEventHandler()
                // Coordinate changes are routed through EventDispatchLambda into
                // coordinateChannel, whose queue is set just before.
                coordinateSystem.addChangedEventsCallback(EventDispatchLambda(16, coordinateChannel))

                val layerSync = LayerChangeWatcher(commandSession)
                val viewModelHandler = ViewModelHandler(commandSession)

                // Unlike the channel holders, XrefSync receives its queue through the constructor
                // rather than a field assignment.
                val xrefSync = XrefSync(EventQueue(8, false))
                val xrefsCollection = XrefsCollection.INSTANCE
                xrefsCollection.registerEventHandler()
                xrefsCollection.addChangedEventsCallback(EventDispatchLambda(24, xrefSync))

                val blockInserter = BlockInserter(commandSession)

                // The editor callback only holds a weak reference to its holder
                val mTextEditorHolder = MTextEditorHolder()
                mTextEditorHolder.source = EventQueue(8, false)
                // Only the callback gets the weak reference. The registry receives the holder
                // itself, so the holder stays reachable for as long as the registry keeps it.
                val mTextEditorReference = WeakReference(mTextEditorHolder)
                val mTextEditor = MTextEditor.INSTANCE
                mTextEditor.registerEventHandler()
                mTextEditor.addOnShowEventsCallback(EngineEventHandler(mTextEditorReference, 3))

                val engineBridge = EngineBridge(13, 0.toByte())

                val linetypeChannel = CommandChannelHolder()
                linetypeChannel.channel = EventQueue(8, false)
                val linetypesCollection = LinetypesCollection.INSTANCE
                linetypesCollection.registerEventHandler()
                linetypesCollection.addChangedEventsCallback(LinetypeListener(linetypeChannel, 1))

                val navigationFailSource = NoopHandler(14)
                val plotEventBridge = PlotEventBridge(13)
                // This reads viewModelHandler.viewState, so ViewModelHandler must be built before
                // this line. Layout changes then reach the table through EventDispatchLambda.
                val tokensSubscription = LayoutTable(viewModelHandler.viewState)
                val layoutsCollection = LayoutsCollection.INSTANCE
                layoutsCollection.registerEventHandler()
                layoutsCollection.addChangedEventsCallback(EventDispatchLambda(19, tokensSubscription))
                val sketchStateHandler = NoopHandler(13)

                val commandChannel = CommandChannelHolder()
                // commandChannel gets no engine callback in this method; only the registry
                // receives it.
                commandChannel.channel = EventQueue(8, false)

                // Built late because it needs layerSync and plotEventBridge; TraceManager likewise
                // needs systemVars.
                val selectionHandler = SelectionHandler(commandSession, layerSync, plotEventBridge)
                val traceManager = TraceManager(commandSession, systemVars)

                val sketchListeners = ListenerHolder()
                sketchListeners.listeners = EventQueue(8, false)
                // This repeats the MText editor pattern: the Sketch callback holds only a weak
                // reference, and the registry gets sketchListeners itself.
                val sketchReference = WeakReference(sketchListeners)
                val sketch = Sketch.INSTANCE
                sketch.registerEventHandler()
                sketch.addSketchCommandStateChangedEventsCallback(EngineEventHandler(sketchReference, 5))

                // The arguments are positional. coordinateChannel, commandChannel and
                // linetypeChannel share the type CommandChannelHolder, and the two NoopHandler
                // values share a type too, so swapping any of them still compiles but wires the
                // wrong object.
                val registry = ServiceRegistry(
                    lispScriptRunner,
                    commandSession,
                    layerSync,
                    viewModelHandler,
                    xrefSync,
                    blockInserter,
                    hudState,
                    coordinateChannel,
                    systemVars,
                    commandChannel,
                    mTextEditorHolder,
                    engineBridge,
                    linetypeChannel,
                    navigationFailSource,
                    plotEventBridge,
                    tokensSubscription,
                    sketchStateHandler,
                    selectionHandler,
                    traceManager,
                    sketchListeners
                )
                // The cast is unchecked; the isAssignableFrom test at the top of this branch is
                // what makes it hold.
                return CanvasViewModel(registry) as T
            }

            1 -> {
                val fragment = source as FolderFragment
                // accountComponent must already be set, as the fragment's onAttach does, or the !!
                // throws NullPointerException.
                val component = fragment.accountComponent!! as AccountComponentImpl
                val appComponent = component.appComponent
                // This kind returns NewFileViewModel whatever modelClass asks for. Each provider's
                // get() is called at this point, and every view model gets a new
                // CoroutinesDispatcherProvider.
                return NewFileViewModel(
                    fragment.folder,
                    fragment.previewMode,
                    component.surveyBannerProvider.get(),
                    component.syncAnalyticsProvider.get(),
                    component.cloudFileProvider.get(),
                    component.fileManagerProvider.get(),
                    appComponent.accountStoreProvider.get(),
                    component.trialBannerProvider.get(),
                    appComponent.networkMonitorProvider.get(),
                    appComponent.preferencesProvider.get(),
                    appComponent.analyticsProvider.get(),
                    component.cloudStorageProvider.get(),
                    appComponent.infoBarProvider.get(),
                    component.recentItemProvider.get(),
                    CoroutinesDispatcherProvider(),
                    appComponent.notifierProvider.get(),
                    component.offlineFileProvider.get()
                ) as T
            }

            2 -> {
                val fragment = source as ImagePreviewDialogFragment
                val component = fragment.accountComponent!! as AccountComponentImpl
                val appComponent = component.appComponent
                // This reads fragment.item, so the fragment's lateinit item must be assigned
                // before the view model is first requested, or
                // UninitializedPropertyAccessException is thrown.
                return FileDownloadViewModel(
                    fragment.item,
                    component.syncAnalyticsProvider.get(),
                    component.fileManagerProvider.get(),
                    appComponent.analyticsProvider.get(),
                    appComponent.networkMonitorProvider.get(),
                    component.cloudStorageProvider.get(),
                    CoroutinesDispatcherProvider()
                ) as T
            }
            else -> {
                val providerMap = source as ProviderMap
                // An entry matches when its key is modelClass or a subtype of it. The first match
                // in the map's iteration order wins.
                for (entry in providerMap.entries) {
                    if (modelClass.isAssignableFrom(entry.key)) {
                        // A matching key with a null provider ends the search, so the method falls
                        // through to the IllegalArgumentException even if a later entry would
                        // match.
                        val provider = entry.value ?: break
                        try {
                            return provider.get() as T
                        } catch (t: Exception) {
                            // Any exception thrown by the provider is rethrown wrapped in a
                            // RuntimeException.
                            throw RuntimeException(t)
                        }
                    }
                }
                throw IllegalArgumentException("unknown model class $modelClass")
            }
        }
    }
}
