/*
 * Handles clicks on the support screen, choosing by index. 0 goes back. 1 and 2 report the option
 * and open the troubleshooting or help link. 3 reports the option and opens the forum link through
 * a browser intent. Any other value reports a contact-support click, then signals the
 * contact-support event or posts an offline message, depending on connectivity. Every link is read
 * from a feature flag's raw value.
 */
package app.ui.support;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evrinex.autocadws.R;
import com.evrinex.autocadws.data.prefs.FeatureFlagStore;

import app.analytics.AnalyticsReporter;
import app.analytics.ValueFlagEvent;
import app.cloud2.CancelAction;
import app.cloud2.ViewConfig;
import app.settings.flags.FeatureFlag;
import app.common.UiHelpers;
import app.support.SupportOption;
import app.utils.IntentUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ContactSupportClickListener implements View.OnClickListener {

    public final int index;

    public final SupportFragment fragment;

    public ContactSupportClickListener(final SupportFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        SupportFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                SupportFragment.Companion companion = SupportFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Going back is routed through the activity, so it acts like the system back
                // button.
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 1: {
                SupportFragment.Companion companion = SupportFragment.Companion;
                // The reporter is late-initialized, and reading it unset throws rather than
                // skipping the report. The report is sent before the link opens, so it is logged
                // even if opening fails.
                AnalyticsReporter analyticsReporter = fragment.getAnalyticsReporter();
                if (analyticsReporter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                analyticsReporter.reportSupportClick(SupportOption.TROUBLESHOOTING);
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The raw flag value is cast to String. A flag holding another type throws
                // ClassCastException here.
                UiHelpers.openUrl(requireActivity, (String) ((FeatureFlagStore) fragment.getViewModel().getFeatureFlagManager()).getRawValue(FeatureFlag.TroubleshootingLink));
                return;
            }
            case 2: {
                SupportFragment.Companion companion = SupportFragment.Companion;
                AnalyticsReporter analyticsReporter = fragment.getAnalyticsReporter();
                if (analyticsReporter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                analyticsReporter.reportSupportClick(SupportOption.HELP);
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                UiHelpers.openUrl(requireActivity, (String) ((FeatureFlagStore) fragment.getViewModel().getFeatureFlagManager()).getRawValue(FeatureFlag.HelpLink));
                return;
            }
            case 3: {
                SupportFragment.Companion companion = SupportFragment.Companion;
                AnalyticsReporter analyticsReporter = fragment.getAnalyticsReporter();
                if (analyticsReporter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                analyticsReporter.reportSupportClick(SupportOption.FEEDBACK);
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                Intent browserIntent = IntentUtils.createBrowserIntent(requireContext, (String) ((FeatureFlagStore) fragment.getViewModel().getFeatureFlagManager()).getRawValue(FeatureFlag.ForumLink));
                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, so the browser starts in its own
                // task.
                browserIntent.addFlags(0x10000000);
                // This is the Custom Tabs opt-out extra. Setting it to true asks the browser to
                // open the link as a normal page rather than in a custom tab.
                browserIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
                fragment.requireActivity().startActivity(browserIntent);
                return;
            }
            default: {
                SupportFragment.Companion companion = SupportFragment.Companion;
                AnalyticsReporter analyticsReporter = fragment.getAnalyticsReporter();
                if (analyticsReporter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                analyticsReporter.reportSupportClick(SupportOption.CONTACT_SUPPORT);
                SupportViewModel supportViewModel = fragment.getViewModel();
                // Contact support needs a connection; otherwise an offline message is shown
                if (supportViewModel.getConnectivityMonitor().connected) {
                    // Each click posts a new event object, and LiveData's setValue notifies
                    // observers even for repeated clicks.
                    supportViewModel.getContactSupportEvent().setValue(new ValueFlagEvent(CancelAction.INSTANCE));
                } else {
                    // setValue, not postValue, fits here because click callbacks run on the main
                    // thread.
                    supportViewModel.getMessages().setValue(new ValueFlagEvent(new ViewConfig(R.string.error_offline_operation, null, null, null, 30)));
                }
                return;
            }
        }
    }
}
