/*
 * Runs one of twenty-one deferred actions selected by caseId, usually posted to a handler or an
 * executor. Each branch casts target and argument to that branch's own types, so the constructor
 * arguments must match the caseId. The branches cover UI resets, view tagging, stitch markup
 * replies, feature-flag polling and shutdown, plot dispatch, provider wiring, task completion and
 * job completion. Every Throwable raised in a branch leaves run unchanged through rethrow,
 * including checked exceptions that run cannot declare.
 */
package app.platform;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.util.LongSparseArray;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.PostedRunnable;

import ui.canvas.animation.FragmentOwner;

import app.tasks2.d0_2;
import app.tasks2.p_2;

import c3.a0_2;

import com.evrinex.autocad.engine.generated.PlotSettings;
import com.evrinex.autocad.engine.generated.PlotType;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;
import com.evrinex.autocadws.ui.stitch.MarkupData;
import com.evrinex.autocadws.ui.stitch.MarkupDataToWeb;
import com.evrinex.autocadws.ui.stitch.TraceSettingStitch;
import com.evrinex.autocadws.ui.stitch.StitchMarker;
import com.evrinex.autocadws.ui.stitch.StitchHolder;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.gson.Gson;
import com.launchdarkly.sdk.android.f0_2;
import com.launchdarkly.sdk.android.i0_2;

import stitch.ContainerListener;
import stitch.PlotContainerFragment;
import app.plot.PlotState;

import app.plotsettings.PlotSettingsHandler;

import i.e0_2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.cad.command.PlotType2;

import rl.h_2;

import wj.j;

import app.drawing.DrawingViewModel;

import app.infobar.MessageType;
import app.infobar.InfoBarMessageManager;

import app.analytics.AnalyticsReporter;

import app.tracking.TrackingProperty;

public final class DispatchRunnable implements Runnable {

    /**
     * Any value outside 0–19 runs the final branch, which treats target as a
     * JobInfoSchedulerService.
     */
    public final int caseId;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, int caseId, Object argument) {
        this.caseId = caseId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Fixes caseId at 9 for plot dispatch; marker is not stored and has no effect.
     */
    public DispatchRunnable(ContainerListener listener, PlotSettings settings, boolean marker) {
        this.caseId = 9;
        this.target = listener;
        this.argument = settings;
    }

    @Override
    public final void run() {
        // The wrapper lets checked exceptions, such as JSONException from the JSONObject
        // constructor, pass out of run unchanged.
        try {
            switch (caseId) {
                case 0:
                    ConnectionManager.process((UploadFontRepository) target, (LongSparseArray) argument);
                    break;
                case 1:
                    TextInputEditText searchBox = (TextInputEditText) target;
                    FragmentOwner owner = (FragmentOwner) argument;

                    Intrinsics.checkNotNullParameter(searchBox, "$it");

                    // The search text is cleared in place, focus is dropped, and the list returns
                    // to its first item, in that order.
                    Editable text = searchBox.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchBox.clearFocus();

                    owner.getRecyclerView().scrollToPosition(0);

                    break;
                case 2:

                    p_2 activity = (p_2) target;
                    d0_2 dispatcher = (d0_2) argument;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    Intrinsics.checkNotNullParameter(dispatcher, "$dispatcher");
                    p_2._access$addObserverForBackInvoker(activity, dispatcher);

                    break;
                case 3:

                    a0_2 recyclerView = (a0_2) target;
                    View[] sample = (View[]) argument;

                    // A field value of -1 skips its loop. Otherwise each view gets the current
                    // nanoTime under key p and has its tag under key q set to null.
                    if (recyclerView.p != -1) {
                        for (View thisView : sample) {
                            long now = System.nanoTime();
                            thisView.setTag(recyclerView.p, now);
                        }
                    }
                    if (recyclerView.q != -1) {
                        int sampleLength = sample.length;
                        for (int i = 0; i < sampleLength; ++i) {
                            sample[i].setTag(recyclerView.q, null);
                        }
                    }

                    break;
                case 4:
                    TraceSettingStitch stitch = (TraceSettingStitch) target;
                    String handlerId = (String) argument;
                    StitchHolder companion = TraceSettingStitch.Companion;
                    Intrinsics.checkNotNullParameter(handlerId, "$handlerId");
                    // These fixed values (true, true, 80, 80, 10, 20) are sent when the stitch has
                    // no view model.
                    MarkupData markupData = new MarkupData(true, true, 80, 80, 10, 20);
                    StitchMarker viewModel = stitch.viewModel;
                    if (viewModel != null) {
                        TraceViewModel vm = (TraceViewModel) viewModel;

                        LiveData hideTextLive = vm.getHasMarkupAfterImport();
                        Intrinsics.checkNotNullParameter(hideTextLive, "<this>");
                        Object rawHideText = hideTextLive.getValue();

                        Boolean value = (Boolean) rawHideText;
                        // A null LiveData value reads as false here and in the checks below.
                        boolean isHideText = value == null ? false : value.booleanValue();
                        boolean textHidden = false;
                        // textHidden is true only when both hasMarkupAfterImport and
                        // traceEditingActive hold TRUE. Example: TRUE and null gives false.
                        if (isHideText) {

                            LiveData hideTextAllowedLive = vm.traceEditingActive;
                            Intrinsics.checkNotNullParameter(hideTextAllowedLive, "<this>");
                            Object rawHideTextAllowed = hideTextAllowedLive.getValue();

                            Boolean value2 = (Boolean) rawHideTextAllowed;
                            textHidden = value2 == null ? false : value2.booleanValue();
                        }

                        Object rawHidePattern = vm.getMarkupPaperDisplay().getValue();

                        Boolean value3 = (Boolean) rawHidePattern;
                        boolean isHidePattern = value3 == null ? Boolean.FALSE : value3;

                        Object rawPatternValue = vm.getPaperTransparency().getValue();

                        Integer value4 = (Integer) rawPatternValue;
                        // A missing paper transparency reads as 0.
                        int patternValue = (value4 == null ? Integer.valueOf(0) : value4).intValue();
                        int patternOpacity = vm.getMarkupFadeLevel();
                        int lineWidth = vm.getPaperFadeLevel();
                        int textSize = vm.getTraceFadeLevel();
                        // The local names do not match their sources: patternOpacity holds the
                        // markup fade level, lineWidth the paper fade level and textSize the trace
                        // fade level, and they are passed in that order.
                        markupData = new MarkupData(textHidden, isHidePattern, patternValue, patternOpacity, lineWidth, textSize);
                    }
                    MarkupDataToWeb markupDataToWeb = new MarkupDataToWeb(markupData);
                    // The data is serialized with Gson and reparsed so that resolveWithResult
                    // receives a JSONObject. A parse failure leaves through rethrow before any
                    // result is resolved.
                    String stringMarkupData = new Gson().toJson(markupDataToWeb);

                    JSONObject jsonObj = new JSONObject(stringMarkupData);
                    av.c_2.a.e("Stitch Trace: jsonObj " + jsonObj);

                    stitch.resolveWithResult(jsonObj, handlerId);

                    break;
                case 5:

                    f0_2 poller = (f0_2) target;
                    com.launchdarkly.sdk.android.p_2 flagListener = (com.launchdarkly.sdk.android.p_2) argument;
                    // Field e counts the remaining runs. While it is positive, it is decremented
                    // and r_2.b runs; at zero, the future held in i is cancelled with
                    // interruption. Example: with e = 3, three runs call r_2.b and the fourth
                    // cancels the future.
                    if (poller.e > 0) {
                        poller.e -= 1;
                        com.launchdarkly.sdk.android.r_2.b(poller.f, poller.a, poller.b, flagListener, poller.h);
                    } else {
                        // Reading and clearing in one getAndSet means a later zero-count run finds
                        // null and skips the cancel.
                        Future it = (ScheduledFuture) poller.i.getAndSet(null);
                        if (it != null) {
                            it.cancel(true);
                        }
                    }

                    break;
                case 6:

                    i0_2 client = (i0_2) target;
                    com.launchdarkly.sdk.android.subsystems.Callback callback = (com.launchdarkly.sdk.android.subsystems.Callback) argument;
                    client.getClass();

                    // Priority 10 is Android's THREAD_PRIORITY_BACKGROUND and applies to the
                    // current thread.
                    android.os.Process.setThreadPriority(10);
                    // The source is closed, the flag reset and the field cleared under the
                    // client's lock. Other code synchronized on the client sees either the old
                    // state or the fully stopped one.
                    synchronized (client) {
                        h_2 source = client.a;
                        if (source != null) {
                            source.close();
                        }

                        client.h = false;
                        client.a = null;
                        client.l.u("Stopped.");
                    }
                    // The callback may be null. onSuccess runs after the lock is released.
                    if (callback != null) {
                        callback.onSuccess(null);
                    }

                    break;
                case 7:

                    e0_2 executor = (e0_2) target;
                    Runnable action = (Runnable) argument;
                    executor.getClass();
                    // finally makes executor.a() run even when the action throws; the exception
                    // still propagates afterwards.
                    try {
                        action.run();
                    } finally {
                        executor.a();
                    }

                    break;
                case 8:

                    androidx.core.content.res.ResourcesCompat.FontCallback fontCallback = (androidx.core.content.res.ResourcesCompat.FontCallback) target;

                    fontCallback.onFontRetrieved((Typeface) argument);

                    break;
                case 9:

                    ContainerListener containerListener = (ContainerListener) target;
                    PlotSettings settings = (PlotSettings) argument;
                    Intrinsics.checkNotNullParameter(containerListener, "$this_dispatch");

                    // The settings are applied first. Then the state is set to in progress, the
                    // message is shown, the click is tracked, the dialog is dismissed, and a
                    // delayed PostedRunnable is scheduled.
                    PlotSettingsHandler.handle(settings);

                    PlotContainerFragment fragment = containerListener.fragment;
                    DrawingViewModel viewModel2 = fragment.getViewModel();
                    viewModel2.setPlotState(PlotState.PLOT_IN_PROGRESS);
                    InfoBarMessageManager.showMessage$default(viewModel2.infoBarManager, MessageType.PLOT_IN_PROGRESS, null, null, 6);

                    AnalyticsReporter analyticsManager = viewModel2.analyticsManager;
                    analyticsManager.getClass();
                    TrackingProperty pair = new TrackingProperty("Dwg Fingerprint Guid", "");
                    int capacity = bo.c0_2.D(1);
                    // Any capacity below 16 from bo.c0_2.D is raised to 16.
                    Map linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    linkedHashMap.put(pair.name, pair.value());
                    analyticsManager.trackEvent("Plot: Plot Button Click", linkedHashMap, false);

                    fragment.dismiss();
                    Handler handler = fragment.handler;
                    // Without a handler, no timeout runnable is posted and only the dismissal
                    // takes effect.
                    if (handler != null) {
                        handler.postDelayed(new PostedRunnable(9, fragment), PlotContainerFragment.TIMEOUT_MILLIS);
                    }

                    break;
                case 10:

                    ContainerListener plotListener = (ContainerListener) target;
                    PlotType plotType = (PlotType) argument;
                    Intrinsics.checkNotNullParameter(plotListener, "$this_dispatch");

                    Object plotTypeCompanion = PlotType2.Companion;
                    int typeValue = plotType.getValue();
                    plotTypeCompanion.getClass();
                    // This branch only validates. An engine value with no entry in
                    // PlotType2.byValue throws IllegalStateException, and a known value does
                    // nothing further.
                    if ((PlotType2) PlotType2.byValue.get(typeValue) == null) {
                        throw new IllegalStateException("Invalid PlotType type");
                    }
                    break;
                case 11:

                    qk.v_2 cache = (qk.v_2) target;
                    Context context = (Context) argument;

                    // The preferences load once: a null context or an already-set field leaves the
                    // field as it is. Mode 0 is Context.MODE_PRIVATE.
                    if (cache.a == null && context != null) {
                        cache.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    }
                    break;
                case 12:

                    km.c_2 eventSource = (km.c_2) target;
                    Exception exception = (Exception) argument;

                    eventSource.G(exception);

                    break;
                case 13:

                    km.c_2 topicSource = (km.c_2) target;
                    String topic = (String) argument;
                    // A failure from the topic call goes to topicSource.C instead of leaving run.
                    try {
                        ((rl.d_2) topicSource.e).b(topic);
                    } catch (Exception e) {
                        topicSource.C(e);
                    }

                    break;
                case 14:

                    AppStartTrace trace = (AppStartTrace) target;
                    com.google.firebase.perf.v1.TraceMetric.Builder metricBuilder = (com.google.firebase.perf.v1.TraceMetric.Builder) argument;

                    // The metric is built at run time and logged with the FOREGROUND_BACKGROUND
                    // process state.
                    com.google.firebase.perf.transport.TransportManager.getInstance().log((com.google.firebase.perf.v1.TraceMetric) metricBuilder.build(), com.google.firebase.perf.v1.ApplicationProcessState.FOREGROUND_BACKGROUND);

                    break;
                case 15:
                    wj.k_2 optionalProvider = (wj.k_2) target;
                    com.google.firebase.inject.Provider registered = (com.google.firebase.inject.Provider) argument;

                    // b must still hold the sentinel wj.k_2.d; any other value means a provider is
                    // already set, and this branch throws.
                    if (optionalProvider.b != wj.k_2.d) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    hk.a_2 deferred;
                    // The deferred is read and cleared together under the lock, and deferred.d is
                    // called after the lock is released.
                    synchronized (optionalProvider) {
                        deferred = optionalProvider.a;
                        optionalProvider.a = null;
                        optionalProvider.b = registered;
                    }
                    deferred.d(registered);

                    break;
                case 16:

                    j lazySet = (j) target;
                    com.google.firebase.inject.Provider provider = (com.google.firebase.inject.Provider) argument;
                    // Until b is set, providers are queued in a. After that, each provider is
                    // resolved with get() immediately and its value added to b.
                    synchronized (lazySet) {
                        if (lazySet.b == null) {
                            lazySet.a.add(provider);
                        } else {
                            lazySet.b.add(provider.get());
                        }
                    }

                    break;
                case 17:

                    xj.a_2 factory = (xj.a_2) target;
                    Runnable runnable = (Runnable) argument;

                    // Priority and the optional StrictMode policy are set on the running thread
                    // first, so the wrapped runnable runs under the factory's settings.
                    android.os.Process.setThreadPriority(factory.c);
                    StrictMode.ThreadPolicy policy = factory.d;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }

                    runnable.run();
                    break;
                case 18:

                    Callable callable = (Callable) target;
                    wt.a_2 taskCompletionSource = (wt.a_2) argument;
                    xj.g_2 task = (xj.g_2) taskCompletionSource.e;
                    // A result goes to task.k and any Exception goes to task.l. Errors are not
                    // caught here and leave through rethrow.
                    try {
                        Object result = callable.call();
                        task.k(result);
                    } catch (Exception e) {
                        task.l(e);
                    }
                    break;
                case 19:

                    yk.f_2 eventPublisher = (yk.f_2) target;
                    com.google.firebase.events.Event event = (com.google.firebase.events.Event) argument;
                    eventPublisher.getClass();
                    // Only the event's type and payload are forwarded, in that order.
                    eventPublisher.d(event.getType(), event.getPayload());
                    break;

                default:

                    JobInfoSchedulerService service = (JobInfoSchedulerService) target;
                    JobParameters params = (JobParameters) argument;

                    // Passing false to jobFinished tells the scheduler that the job needs no
                    // reschedule.
                    service.jobFinished(params, false);

                    break;
            }
        } catch (Throwable thrown) {
            // Every Throwable, including errors, is rethrown as the same object.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original object is thrown. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
