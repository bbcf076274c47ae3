/*
 * Runs one of two coroutine bodies on a drawing view model, chosen by index, with a success flag
 * captured at construction. Index 0 handles a failure during a running plot: it stops the plot,
 * shows the no-network bar and reports the failure. Index 1 handles a plot request: it logs an
 * analytics event chosen by the flag, then checks an ordered chain of gates (entitlement, plot
 * already running, connectivity, DXF file, writable entry). When no gate stops the request, it
 * either saves first or opens the plot screen. Neither body suspends, so invoke runs it to the end
 * and returns Unit.
 */
package app.drawing;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.filemanager.plot.DalreLixDialogData;

import java.util.LinkedHashMap;

import app.core.Unit;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;

import app.cloud2.FileEntry;
import app.cloud2.IxvaRexAction;
import app.cloud2.SaveTrigger;
import app.editor.PlotToPdfScreen;

import app.analytics.values.PlotError;

import app.infobar.InfoBarMessageManager;
import app.infobar.MessageType;

import app.text.StringHelpers;

import bo.c0_2;

import kotlinx.coroutines.CoroutineScope;

import data.value.NamedValue;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.plot.PlotState;

import tg.a_2;

public final class PlotExportAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in invokeSuspend; create passes it on, so each fresh instance keeps the
     * same branch.
     */
    public final int index;
    /**
     * For index 0, false triggers termination of a running plot; for index 1, it only chooses
     * which analytics event is logged before the gates.
     */
    public final boolean $success;
    public final DrawingViewModel this$0;

    public PlotExportAction(boolean success, DrawingViewModel drawingViewModel, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.$success = success;
        this.this$0 = drawingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.index) {
            case 0:
                return new PlotExportAction(this.$success, this.this$0, continuation, 0);
            default:
                return new PlotExportAction(this.$success, this.this$0, continuation, 1);
        }
    }

    @Override // po.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.index) {
            case 0: {
                PlotExportAction plotExportAction = (PlotExportAction) create(coroutineScope, continuation);
                Unit unit = Unit.a;
                plotExportAction.invokeSuspend(unit);
                return unit;
            }
            default: {
                PlotExportAction plotExportAction = (PlotExportAction) create(coroutineScope, continuation);
                Unit unit = Unit.a;
                plotExportAction.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.a;
        boolean success = this.$success;
        DrawingViewModel viewModel = this.this$0;
        switch (this.index) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                a_2.E(obj);
                // Nothing happens unless the plot is still in progress, so a failure that arrives
                // after the plot ended leaves state and bar untouched. Example: success false with
                // state PLOT_IDLE does nothing.
                if (!success && ((PlotState) viewModel.plotStateLive.getValue()) == PlotState.PLOT_IN_PROGRESS) {
                    viewModel.setPlotState(PlotState.PLOT_TERMINATED);
                    InfoBarMessageManager.showMessage$default(viewModel.infoBarManager, MessageType.PLOT_NO_NETWORK, null, null, 6);
                    viewModel.analyticsManager.reportPlotProcessFail();
                }
                return unit;
            }
            default: {
                MutableLiveData toolbarLive = viewModel.toastLive;
                androidx.lifecycle.k0_2 errorLive = viewModel.errorLive;
                Context context = viewModel.appContext;
                AnalyticsReporter analyticsReporter = viewModel.analyticsManager;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                a_2.E(obj);
                if (success) {
                    analyticsReporter.getClass();
                    // The size from c0_2.D is raised to at least 16 before it is passed on as the
                    // capacity.
                    int capacity = c0_2.D(0);
                    StringHelpers.putWithCapacity(capacity < 16 ? 16 : capacity, analyticsReporter, "Plot Command Success", false);
                } else {
                    analyticsReporter.getClass();
                    // The one-entry array is copied into a LinkedHashMap so that the event carries
                    // a Source property; the loop bound of 1 matches the array length.
                    NamedValue[] namedValues = {new NamedValue("Source", "3 - Dot Menu")};
                    int capacity = c0_2.D(1);
                    if (capacity < 16) {
                        capacity = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                    int i = 0;
                    while (i < 1) {
                        NamedValue namedValue = namedValues[i];
                        linkedHashMap.put(namedValue.key, namedValue.resolveValue());
                        i++;
                    }
                    analyticsReporter.trackEvent("Export: Plot Button Click", linkedHashMap, false);
                }
                // The gates are checked in order and only the first match acts. Example: a locked
                // user who is also offline gets only the NOT_ENTITLED report and the upgrade
                // dialog, with no network bar.
                if (viewModel.getPlotLocked()) {
                    analyticsReporter.reportPlotFail(PlotError.NOT_ENTITLED);
                    String string = context.getString(R.string.plot_to_pdf);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = context.getString(R.string.plot_to_pdf_subscription_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = context.getString(R.string.plot_to_pdf_subscription_description);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    String string4 = context.getString(R.string.buy_now);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    // The dialog data holds the four strings resolved above and the plot upgrade
                    // illustration. It reaches errorLive wrapped first in an IxvaRexAction and
                    // then in a ValueFlagEvent.
                    DalreLixDialogData dalreLixDialogData = new DalreLixDialogData(string, R.drawable.illustration_upgrade_plot_li, string2, string3, string4, null, 32, null);
                    IxvaRexAction ixvaRexAction = new IxvaRexAction(dalreLixDialogData);
                    errorLive.setValue(new ValueFlagEvent(ixvaRexAction));
                } else if (((PlotState) viewModel.plotStateLive.getValue()) == PlotState.PLOT_IN_PROGRESS) {
                    analyticsReporter.reportPlotFail(PlotError.PLOT_IN_PROGRESS);
                } else if (!viewModel.connectivityMonitor.connected) {
                    analyticsReporter.reportPlotFail(PlotError.NO_NETWORK);
                    InfoBarMessageManager.showMessage$default(viewModel.infoBarManager, MessageType.PLOT_NO_NETWORK, null, null, 6);
                } else if (viewModel.canvasMode.isDxfFile()) {
                    analyticsReporter.reportPlotFail(PlotError.DXF);
                    Integer num = new Integer(R.string.plot_error_dxf_open);
                    toolbarLive.setValue(new ValueFlagEvent(num));
                } else {
                    FileEntry canvasMode = viewModel.canvasMode;
                    if (canvasMode.writable) {
                        analyticsReporter.reportPlotFail(PlotError.TRACE);
                        Integer num = new Integer(R.string.plot_error_trace_open);
                        toolbarLive.setValue(new ValueFlagEvent(num));
                    } else {
                        boolean hasNewTraces = viewModel.hasNewTraces;
                        // A save runs first only when commenting is allowed and there are new
                        // traces or a drawing file context. Otherwise the plot view opens.
                        if (canvasMode.isReadOnly() && (hasNewTraces || viewModel.hasDrawingFileContext)) {
                            // In this branch the plot screen is not opened here; the save gets the
                            // PLOT_TO_PDF trigger instead.
                            viewModel.saveWithProgress(SaveTrigger.PLOT_TO_PDF);
                        } else {
                            // The plot screen is requested through errorLive, the same channel the
                            // upgrade dialog uses.
                            errorLive.setValue(new ValueFlagEvent(new PlotToPdfScreen()));
                        }
                    }
                }
                return unit;
            }
        }
    }
}
