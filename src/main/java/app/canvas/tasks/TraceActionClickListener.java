/*
 * One listener class serves several trace palette controls, with kind choosing the action against
 * the fragment's view models. Kinds 0 and 1 mark pro as required and refresh, 2 and 3 reload, 4
 * opens the learn-more link, 5 closes the banner, and any other value starts a suspend task on the
 * trace view model.
 */
package app.canvas.tasks;

import android.view.View;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.cloud2.UrlAction;
import app.settings.flags.FeatureFlag;
import app.events.BannerAction;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;
import com.evrinex.autocadws.ui.canvas.palettes.trace.TraceViewModel;

public final class TraceActionClickListener implements View.OnClickListener {
    public final int kind;
    public final TracePaletteFragment fragment;

    public TraceActionClickListener(TracePaletteFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CommandSessionCompanion companion = TracePaletteFragment.Companion;
                // The upgrade flag is set first, so it is already in place when the trace view
                // model refreshes.
                this.fragment.getUpgradeViewModel().setProRequired(true);
                this.fragment.getTraceViewModel().refresh();
                return;
            }
            case 1: {
                CommandSessionCompanion companion = TracePaletteFragment.Companion;
                this.fragment.getUpgradeViewModel().setProRequired(true);
                this.fragment.getTraceViewModel().refresh();
                return;
            }
            case 2: {
                CommandSessionCompanion companion = TracePaletteFragment.Companion;
                this.fragment.getTraceViewModel().reload();
                return;
            }
            case 3: {
                CommandSessionCompanion companion = TracePaletteFragment.Companion;
                this.fragment.getTraceViewModel().reload();
                return;
            }
            case 4: {
                CommandSessionCompanion companion = TracePaletteFragment.Companion;
                TraceViewModel model = this.fragment.getTraceViewModel();
                // The click is reported first. The link then comes from the TraceLearnMoreLink
                // flag's raw value, which must be a String or the cast throws ClassCastException,
                // and is sent as a UrlAction on the navigation event.
                model.analyticsManager.reportTracesLearnMoreClick();
                model.navigationEvent.m(new ValueFlagEvent(new UrlAction((String) ((FeatureFlagStore) model.featureFlagManager).getRawValue(FeatureFlag.TraceLearnMoreLink))));
                return;
            }
            case 5: {
                CommandSessionCompanion companion = TracePaletteFragment.Companion;
                AnalyticsReporter analyticsReporter = this.fragment.getTraceViewModel().analyticsManager;
                BannerAction action = BannerAction.CLOSE_BANNER;
                AnalyticsReporter.Companion companion2 = AnalyticsReporter.Companion;
                // The click is reported as CLOSE_BANNER with no extra value. The header actions
                // view is then hidden with 8, View.GONE, so it takes no space.
                analyticsReporter.reportClick(action, null);
                this.fragment.getBinding2().header.actionsView.setVisibility(8);
                return;
            }
            default: {
                CommandSessionCompanion companion = TracePaletteFragment.Companion;
                TraceViewModel viewModel = this.fragment.getTraceViewModel();
                // The suspend lambda is handed to bp.f0_2.w together with the view model's
                // viewModelScope and its main dispatcher.
                bp.f0_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), viewModel.getCoroutineDispatcher().main, 0, new TraceViewModelSuspendLambda(viewModel, null, 2), 2);
                return;
            }
        }
    }
}
