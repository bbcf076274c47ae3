/*
 * Holds the loading state for the canvas screen and, at construction, wires engine progress events
 * into an event queue. The constructor creates an EventChannelHolder with an eight-slot
 * EventQueue. It then registers begin, end and parameter callbacks on the Progress singleton,
 * starts observing, and finally registers this model with the queue. postOpeningProgress forwards
 * an opening count to a DrawingViewModel held weakly in listenerRef, and onCleared drops that
 * reference.
 */
package app.cad.canvas;

import androidx.lifecycle.ViewModel;

import app.canvas.EngineEventHandler;
import app.canvas.EngineLogAction;
import app.canvas.EventChannelHolder;
import app.canvas.ProgressCallback;
import app.canvas.ServiceRegistry;
import app.console.ConsoleListener;
import app.drawing.DrawingViewModel;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.loading.LoaderText;

import com.evrinex.autocad.engine.generated.Progress;
import com.evrinex.autocadws.R;

import app.events.EventQueue;

import java.lang.ref.WeakReference;

public final class CanvasViewModel extends ViewModel {
    public final ServiceRegistry source;
    /**
     * loadingFlow starts at false; loadingState is the same flow object under a second name.
     */
    public final MutableStateFlow loadingFlow;
    public final MutableStateFlow loadingState;
    public WeakReference listenerRef;
    // Keeps the channel holder reachable for as long as this model lives.
    private final EventChannelHolder channelHolder;
    // The canvas orientation and editing mode that the editor last handed to the canvas.
    public final MutableStateFlow orientation = StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow canvasMode = StateFlowKt.MutableStateFlow(null);

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        // Once the reference is cleared, postOpeningProgress does nothing.
        this.listenerRef = null;
    }

    public CanvasViewModel(ServiceRegistry source) {
        this.source = source;
        this.loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.loadingState = this.loadingFlow;
        EventChannelHolder holder = this.channelHolder = new EventChannelHolder();
        // The queue is stored on the holder's channel field and also kept in a local for the
        // registration at the end.
        EventQueue eventQueue = holder.channel = new EventQueue(8, false);
        WeakReference listener = new WeakReference(holder);
        Progress progress = Progress.INSTANCE;
        // The engine event handler is registered before any callback is added and before observing
        // starts.
        progress.registerEventHandler();
        // The begin callback reaches the holder only through the weak reference created above.
        EngineEventHandler beginCallback = new EngineEventHandler(listener, 4);
        progress.addBeginEventsCallback(beginCallback);
        ProgressCallback endCallback = ProgressCallback.STOP_OBSERVING_DONE;
        progress.addEndEventsCallback(endCallback);
        ProgressCallback paramsCallback = ProgressCallback.NO_OP_4;
        EngineLogAction action = EngineLogAction.IGNORE_ERROR_2;
        // The error callback is passed as a method reference to the log action's invoke.
        progress.startObserving(paramsCallback, action::invoke);
        // Registration comes last, after all the progress callbacks are in place.
        eventQueue.register(this);
    }

    public final void postOpeningProgress(int count) {
        Object consoleListener;
        WeakReference weakReference = this.listenerRef;
        // Does nothing when listenerRef was never set, has been cleared, or its target has been
        // collected. Otherwise it posts a LoaderText: for example, count 3 gives
        // LoaderText(canvas_loading_opening, 3).
        if (weakReference != null && (consoleListener = weakReference.get()) != null) {
            ((DrawingViewModel) consoleListener).isOpenLive.postValue(new LoaderText(R.string.canvas_loading_opening, count));
        }
    }
}
