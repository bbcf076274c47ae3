/*
 * Runs one of several queued actions on whatever thread executes it, selected by the kind code.
 * Kinds 0 and 1 forward a page's analytics event from a CSAT or TraceSettingStitch view and then
 * resolve or reject the page's handler. Kind 2 starts a plot of the drawing, or reports that there
 * is no network. Any other kind hands an event to the transport backend named in the event and
 * reports the outcome through a callback. The four generic fields are cast differently for each
 * kind, so the constructor used has to match the kind.
 */
package com.evrinex.autocadws.ui.stitch;

import androidx.lifecycle.MultiStateCoroutine;
import androidx.lifecycle.ViewModelKt;

import coroutines.ContinuationFactory;

import work.ScheduledEvent;
import work.TaskStore;

import guards.TaskGuard;

import scheduling.EventScheduler;

import encoding.EventEncoder;
import backends.EventBackend;

import transport.EventRecord;
import transport.EventChannel;

import results.ResultCallback;

import com.evrinex.autocad.engine.generated.PlotSettings;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

import app.cad.command.PlotSettings2;

import app.drawing.DrawingViewModel;

import kotlin.jvm.functions.Function1;

import app.infobar.InfoBarMessageManager;
import app.infobar.MessageType;

import app.stitch.PlotCallbackMapper;

import app.common.NumberField;

import stitch.ContainerListener;
import stitch.ParentFragmentAction;

import app.survey.SurveyBannerViewModel;

import java.util.logging.Logger;

import org.json.JSONObject;

public final class StitchDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Holds the event name for kinds 0 and 1, the PlotSettings for kind 2 and the EventChannel
     * otherwise.
     */
    public final Object text;
    /**
     * Holds event data for kinds 0 and 1, the error callback for kind 2 and the EventRecord
     * otherwise.
     */
    public final Object payload;
    /**
     * Holds the page handler id for kinds 0 and 1, the result callback for kind 2 and the
     * ResultCallback otherwise.
     */
    public final Object handlerId;

    public StitchDispatchRunnable(final StitchView view, final String eventName, final JSONObject eventData, final String handlerId, final int kind) {
        this.kind = kind;
        this.target = view;
        this.text = eventName;
        this.payload = eventData;
        this.handlerId = handlerId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final CSAT csat = (CSAT) this.target;
                final String eventName = (String) this.text;
                final JSONObject eventData = (JSONObject) this.payload;
                final String handlerId = (String) this.handlerId;

                // The handler is resolved even when no view model is attached. Any exception, from
                // reporting or from resolving, rejects the handler with the exception's message.
                try {
                    final SurveyBannerViewModel viewModel = csat.viewModel;
                    if (viewModel != null) {
                        viewModel.analyticsManager.reportJsonEvent(eventData, eventName);
                    }
                    StitchView.resolveWithEmptyObject(csat, handlerId);
                } catch (final Exception e) {
                    csat.rejectWithError(handlerId, e.getMessage());
                }
                break;
            }

            case 1: {
                final TraceSettingStitch stitch = (TraceSettingStitch) this.target;
                final String eventName = (String) this.text;
                final JSONObject eventData = (JSONObject) this.payload;
                final String handlerId = (String) this.handlerId;

                try {
                    final StitchMarker viewModel = stitch.viewModel;
                    if (viewModel != null) {
                        ((TraceViewModel) viewModel).analyticsManager.reportJsonEvent(eventData, eventName);
                    }
                    StitchView.resolveWithEmptyObject(stitch, handlerId);
                } catch (final Exception e) {
                    stitch.rejectWithError(handlerId, e.getMessage());
                }
                break;
            }

            case 2: {
                final ContainerListener parentFragmentAction = (ContainerListener) this.target;
                final PlotSettings plotSettings = (PlotSettings) this.text;
                final Function1 resultCallback = (Function1) this.handlerId;
                final Function1 errorCallback = (Function1) this.payload;

                // Converts the generated settings into the type the plot coroutine takes.
                final PlotSettings2 settings = NumberField.toPlotSettingsInfo(plotSettings);

                final PlotCallbackMapper mapper = new PlotCallbackMapper(0, errorCallback);
                final DrawingViewModel viewModel = parentFragmentAction.fragment.getViewModel();

                final ParentFragmentAction action = new ParentFragmentAction(parentFragmentAction.fragment, 1);
                // When offline, a no-network info bar message is shown and the action runs, and no
                // plot starts. When online, the dialog flag is set and the plot coroutine runs on
                // the view model's IO dispatcher.
                if (!viewModel.connectivityMonitor.connected) {
                    InfoBarMessageManager.showMessage(viewModel.infoBarManager, MessageType.PLOT_NO_NETWORK, null, null, 6);
                    action.invoke();
                } else {
                    viewModel.isDialogShown = true;
                    // start plot coroutine operation
                    ContinuationFactory.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.io, 0, new MultiStateCoroutine(
                            viewModel,
                            resultCallback,
                            settings,
                            mapper,
                            null,
                            11
                    ), 2);
                }
                break;
            }

            default: {
                final EventScheduler eventScheduler = (EventScheduler) this.target;
                final EventChannel event = (EventChannel) this.text;
                final String backendName = event.backendName;
                final ResultCallback callback = (ResultCallback) this.handlerId;

                final EventRecord context = (EventRecord) this.payload;
                final Logger log = EventScheduler.LOGGER;
                try {
                    // A missing backend name does not throw. It is logged, and the callback
                    // receives an IllegalArgumentException.
                    final EventBackend backend = eventScheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        final String message = "Transport backend '" + backendName + "' is not registered";
                        log.warning(message);
                        final IllegalArgumentException exception = new IllegalArgumentException(message);
                        callback.onScheduled(exception);
                    } else {
                        // The backend decorates the record first, and the decorated record is the
                        // one scheduled inside the guard's critical section.
                        final EventRecord encodedContext = ((EventEncoder) backend).decorate(context);

                        final TaskGuard guard = eventScheduler.guard;
                        final ScheduledEvent scheduledEvent = new ScheduledEvent(eventScheduler, event, encodedContext);
                        ((TaskStore) guard).runCriticalSection(scheduledEvent);
                        callback.onScheduled(null);
                    }
                } catch (final Exception e) {
                    log.warning("Error scheduling event " + e.getMessage());
                    callback.onScheduled(e);
                }
                break;
            }
        }
    }

    /**
     * The parameter order (target, text, handlerId, payload) differs from the other constructor,
     * where eventData comes before handlerId. Callers of kind 2 pass the result callback third and
     * the error callback fourth.
     */
    public StitchDispatchRunnable(final Object target, final Object text, final Object handlerId, final Object payload, final int kind) {
        this.kind = kind;
        this.target = target;
        this.text = text;
        this.handlerId = handlerId;
        this.payload = payload;
    }

}
