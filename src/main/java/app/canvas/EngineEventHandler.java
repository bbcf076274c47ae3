/*
 * Routes engine callbacks, chosen by kind, to an owner reached through a WeakReference, so the
 * handler never keeps that owner alive. Kinds 0 and 1 forward redo and undo availability to a
 * LispScriptRunner's queue. Kind 2 resets a CommandSession after a matching command finishes.
 * Kinds 3 and 5 forward MText and sketch events, and kind 4 reports opening progress and registers
 * a tick callback. Any other kind reports an on/off setting change to analytics. Every branch
 * except 4's callback registration does nothing once the referent is gone.
 */
package app.canvas;

import app.analytics.AnalyticsReporter;
import app.cad.command.BaseCommand;
import app.cad.command.DefaultCommand;
import app.cad.command.TraceClose;
import app.collect.DispatchLambda;
import app.cad.canvas.CanvasViewModel;
import app.console.CommandOptionsListener;
import app.drawing.DrawingViewModel;
import app.events.EventQueue;
import app.core2.MultiTypeHolder;
import com.evrinex.autocad.engine.generated.CommandFinishedEventArgs;
import com.evrinex.autocad.engine.generated.CommandFinishedStatus;
import com.evrinex.autocad.engine.generated.MTextOnShowEventArgs;
import com.evrinex.autocad.engine.generated.Progress;
import com.evrinex.autocad.engine.generated.ProgressBeginEventArgs;
import com.evrinex.autocad.engine.generated.SketchEventArgs;
import com.evrinex.autocadws.R;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.text.StringsKt;

public final class EngineEventHandler extends Lambda implements Function1 {
    public final int kind;
    /**
     * The referent's type depends on kind: LispScriptRunner for 0 and 1, CommandSession for 2,
     * SourceHolder for 3, EventChannelHolder for 4, ListenerHolder for 5, DrawingViewModel
     * otherwise; a mismatch throws ClassCastException.
     */
    public final WeakReference ownerRef;

    public EngineEventHandler(WeakReference weakreference, int i) {
        super(1);
        this.kind = i;
        this.ownerRef = weakreference;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // A collected owner or a null channel skips the dispatch, but the call still
                // returns normally.
                LispScriptRunner attachimageviewmodel = (LispScriptRunner) this.ownerRef.get();
                if (attachimageviewmodel != null) {
                    EventQueue eventQueue = attachimageviewmodel.channel;
                    if (eventQueue != null) {
                        eventQueue.dispatch(new BooleanDispatchLambda(0, booleanValue));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                LispScriptRunner attachimageviewmodel2 = (LispScriptRunner) this.ownerRef.get();
                if (attachimageviewmodel2 != null) {
                    EventQueue eventQueue2 = attachimageviewmodel2.channel;
                    if (eventQueue2 != null) {
                        eventQueue2.dispatch(new BooleanDispatchLambda(1, booleanValue2));
                    }
                }
                return Unit.INSTANCE;
            case 2:
                CommandFinishedEventArgs commandFinishedEventArgs = (CommandFinishedEventArgs) obj;
                Intrinsics.checkNotNullParameter(commandFinishedEventArgs, "args");
                CommandFinishedStatus status = commandFinishedEventArgs.getStatus();
                // i is reused as a flag: it stays 1 only when the finished command is a successful
                // trace close, and it is set to 0 otherwise.
                int i = 1;
                // Only Ended, Failed and Cancelled reach the reset; any other status falls out of
                // the switch with no effect.
                switch (status) {
                    case Ended:
                    case Failed:
                    case Cancelled:
                        CommandSession commandsession = (CommandSession) this.ownerRef.get();
                        if (commandsession != null) {
                            String cmdName = commandFinishedEventArgs.getCmdName();
                            CommandFinishedStatus status2 = commandFinishedEventArgs.getStatus();
                            // z is true when TraceClose's command string contains cmdName
                            // (case-sensitive) and the status is Ended, so a cancelled trace close
                            // does not count.
                            boolean z = StringsKt.contains(TraceClose.INSTANCE.command, cmdName, false) && status2 == CommandFinishedStatus.Ended;
                            // The session's internal command loses one leading "." before
                            // comparing, so ".LINE" matches a finished "LINE"; without a match and
                            // without z nothing is reset.
                            if (StringsKt.removePrefix(commandsession.state.internalFabricCommand, ".").equals(cmdName) || z) {
                                if (!z) {
                                    i = 0;
                                }
                                // A finished trace close posts the default command's request.
                                // Otherwise a request is posted only when the current state equals
                                // DefaultCommand and getSdkCommand() returns an object whose e()
                                // value is non-null.
                                if (i != 0) {
                                    CommandSession.Companion.postCommand(DefaultCommand.INSTANCE.toRequest().command);
                                } else if (Intrinsics.areEqual(commandsession.state, DefaultCommand.INSTANCE)) {
                                    com.launchdarkly.sdk.android.x_2 sdkCommand = commandsession.state.getSdkCommand();
                                    if (sdkCommand != null) {
                                        String sdkCommandName = sdkCommand.e();
                                        if (sdkCommandName != null) {
                                            CommandSession.Companion.postCommand(sdkCommandName);
                                        }
                                    }
                                }
                                // The previous state is captured before setState so the queued
                                // finished event carries the command that ended, not
                                // DefaultCommand.
                                BaseCommand baseCommand = commandsession.state;
                                commandsession.setState(DefaultCommand.INSTANCE);
                                // The host's tertiary map is cleared, and every listener on its
                                // primary queue is called directly with an empty options list.
                                MultiTypeHolder multiTypeHolder = commandsession.commandHost;
                                ((LinkedHashMap) multiTypeHolder.tertiary).clear();
                                for (CommandOptionsListener listener : (ArrayList<CommandOptionsListener>) (ArrayList) ((EventQueue) multiTypeHolder.primary).listeners) {
                                    Intrinsics.checkNotNullParameter(listener, "$this$dispatch");
                                    java.util.List options = kotlin.collections.CollectionsKt.emptyList();
                                    listener.onCommandOptionsChanged(options);
                                }
                                // Queued on pendingEvents with the finished status and the
                                // previous command.
                                commandsession.pendingEvents.dispatch(new DispatchLambda(status2, 2, baseCommand));
                                break;
                            }
                        }
                        break;
                }
                return Unit.INSTANCE;
            case 3:
                MTextOnShowEventArgs mTextOnShowEventArgs = (MTextOnShowEventArgs) obj;
                Intrinsics.checkNotNullParameter(mTextOnShowEventArgs, "it");
                SourceHolder sourceholder = (SourceHolder) this.ownerRef.get();
                if (sourceholder != null) {
                    EventQueue eventQueue3 = sourceholder.source;
                    if (eventQueue3 != null) {
                        eventQueue3.dispatch(new app.dispatch2.EventDispatchLambda(21, mTextOnShowEventArgs));
                    }
                }
                return Unit.INSTANCE;
            case 4:
                ProgressBeginEventArgs progressBeginEventArgs = (ProgressBeginEventArgs) obj;
                Intrinsics.checkNotNullParameter(progressBeginEventArgs, "progressBeginArgs");
                WeakReference weakreference = this.ownerRef;
                EventChannelHolder eventChannelHolder = (EventChannelHolder) weakreference.get();
                if (eventChannelHolder != null) {
                    EventQueue eventQueue4 = eventChannelHolder.channel;
                    if (eventQueue4 != null) {
                        for (CanvasViewModel canvasviewmodel : (ArrayList<CanvasViewModel>) (ArrayList) eventQueue4.listeners) {
                            Intrinsics.checkNotNullParameter(canvasviewmodel, "$this$dispatch");
                            // Every listener starts at progress 0 when a progress run begins.
                            canvasviewmodel.postOpeningProgress(0);
                        }
                    }
                }
                // Registered even when the owner is already gone; the tick callback gets the same
                // weak reference and the begin args.
                Progress.INSTANCE.addTickEventsCallback(new DispatchLambda(weakreference, 4, progressBeginEventArgs));
                return Unit.INSTANCE;
            case 5:
                SketchEventArgs sketchEventArgs = (SketchEventArgs) obj;
                Intrinsics.checkNotNullParameter(sketchEventArgs, "it");
                ListenerHolder listenerHolder = (ListenerHolder) this.ownerRef.get();
                if (listenerHolder != null) {
                    EventQueue eventQueue5 = listenerHolder.listeners;
                    if (eventQueue5 != null) {
                        eventQueue5.dispatch(new app.dispatch2.EventDispatchLambda(22, sketchEventArgs));
                    }
                }
                return Unit.INSTANCE;
            default:
                // true is reported as "On" and false as "Off", under a single "State" pair.
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                final DrawingViewModel drawingViewModel = (DrawingViewModel) this.ownerRef.get();
                if (drawingViewModel != null) {
                    // A null analytics reporter or a collected view model skips the report.
                    final AnalyticsReporter analyticsReporter = drawingViewModel.analyticsManager;
                    if (analyticsReporter != null) {
                        final String str = booleanValue3 ? "On" : "Off";
                        Pair pair = new Pair("State", str);
                        // The pair goes through bo.c0_2.E before being passed with the event's
                        // string resource id.
                        AnalyticsReporter.reportSystemEvent(analyticsReporter, R.string.event_system_event_samsung_hide_nvagiation_setting_changed, bo.c0_2.E(pair));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
