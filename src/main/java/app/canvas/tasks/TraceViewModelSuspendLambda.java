/*
 * Three coroutine bodies that act on one TraceViewModel, chosen by kind. Kind 0 sets
 * traceModeState and traceEditingActive to FALSE, and kind 1 sets traceModeState to TRUE. Kind 2
 * reports an upgrade click, then posts either an upgrade event or an offline error. No body
 * suspends, so each runs straight through and returns ao.a0_2.a. create copies kind and viewModel
 * into a new instance, and invoke runs that copy.
 */
package app.canvas.tasks;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

import app.cloud2.DocumentUriProvider;
import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.events.BannerAction;
import app.pricing.BannerType;
import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;
import kotlin.jvm.functions.Function2;

public final class TraceViewModelSuspendLambda extends ho.j implements Function2<Object, Object, Object> {
    /**
     * 0 and 1 pick their own bodies, and any other value runs branch 2. create maps every value
     * other than 0 and 1 to 2.
     */
    public final int kind;
    public final TraceViewModel viewModel;

    public TraceViewModelSuspendLambda(TraceViewModel traceViewModel, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.viewModel = traceViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new TraceViewModelSuspendLambda(this.viewModel, continuation, 0);
            case 1:
                return new TraceViewModelSuspendLambda(this.viewModel, continuation, 1);
            default:
                return new TraceViewModelSuspendLambda(this.viewModel, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Each invoke works on a new instance bound to the given continuation, so the
                // receiver itself is never run.
                TraceViewModelSuspendLambda suspendLambda = (TraceViewModelSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                ao.a0_2 unit = ao.a0_2.a;
                // The return value is ignored. Since the bodies never suspend, the work is already
                // done when invoke returns.
                suspendLambda.invokeSuspend(unit);
                return unit;
            case 1:
                TraceViewModelSuspendLambda suspendLambda2 = (TraceViewModelSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                ao.a0_2 unit2 = ao.a0_2.a;
                suspendLambda2.invokeSuspend(unit2);
                return unit2;
            default:
                TraceViewModelSuspendLambda suspendLambda3 = (TraceViewModelSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
                ao.a0_2 unit3 = ao.a0_2.a;
                suspendLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ao.a0_2 unit = ao.a0_2.a;
        TraceViewModel traceViewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                // Both flags get FALSE here, whereas branch 1 touches only traceModeState.
                traceViewModel.traceModeState.m(Boolean.FALSE);
                traceViewModel.traceEditingActive.m(Boolean.FALSE);
                break;
            case 1:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                traceViewModel.traceModeState.m(Boolean.TRUE);
                break;
            default:
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons3 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                tg.a_2.E(obj);
                AnalyticsReporter analyticsReporter = traceViewModel.analyticsManager;
                BannerAction bannerAction = BannerAction.BUY_NOW;
                AnalyticsReporter.Companion analyticsTrackerCompanion = AnalyticsReporter.Companion;
                // Both analytics calls run on every branch-2 pass, online or offline, before
                // connectivity is checked.
                analyticsReporter.reportClick(bannerAction, null);
                analyticsReporter.reportPaletteUpgradeClick(PaletteType.TRACES.analyticsName());
                // Offline users get an error message instead of the purchase flow
                if (traceViewModel.getConnectivityMonitor().connected) {
                    // Each outcome is wrapped in a new ValueFlagEvent, so repeated clicks post
                    // distinct event objects.
                    traceViewModel.upgradeEvent.m(new ValueFlagEvent(new DocumentUriProvider(BannerType.TRACE)));
                } else {
                    // The error carries the string resource id error_offline_operation as a boxed
                    // Integer.
                    traceViewModel.errorMessage.m(new ValueFlagEvent(new Integer(R.string.error_offline_operation)));
                }
                break;
        }
        return unit;
    }
}
