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
import helpers.FragmentHelpers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the support screen's rows, selected by index.
 */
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
        // 0 goes back, 1 to 3 open links taken from feature flags, and any other value starts
        // contact support.
        switch (index) {
            case 0: {
                ViewModelHandler companion = SupportFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().onBackPressed();
                return;
            }
            case 1: {
                ViewModelHandler companion = SupportFragment.Companion;
                AnalyticsReporter analyticsReporter = fragment.analyticsManager;
                if (analyticsReporter == null) {
                    // Every reporting branch throws here if analyticsManager was not injected,
                    // before anything opens.
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                // Analytics are reported before the link opens, so the click counts even if
                // opening fails.
                analyticsReporter.reportSupportClick(AttachImageViewModel.Troubleshooting);
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // The link text comes from a feature flag cast to String.
                FragmentHelpers.openUrl(requireActivity, (String) ((FeatureFlagStore) fragment.getViewModel().featureFlagManager).getRawValue(FeatureFlag.TroubleshootingLink));
                return;
            }
            case 2: {
                ViewModelHandler companion = SupportFragment.Companion;
                AnalyticsReporter analyticsReporter = fragment.analyticsManager;
                if (analyticsReporter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                analyticsReporter.reportSupportClick(AttachImageViewModel.ProductDocumentation);
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                FragmentHelpers.openUrl(requireActivity, (String) ((FeatureFlagStore) fragment.getViewModel().featureFlagManager).getRawValue(FeatureFlag.HelpLink));
                return;
            }
            case 3: {
                ViewModelHandler companion = SupportFragment.Companion;
                AnalyticsReporter analyticsReporter = fragment.analyticsManager;
                if (analyticsReporter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                analyticsReporter.reportSupportClick(AttachImageViewModel.ForumAndFeedback);
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // Unlike the other links, the forum link is started directly from a browser intent
                // with extra settings.
                Intent browserIntent = FragmentHelpers.createBrowserIntent(requireContext, (String) ((FeatureFlagStore) fragment.getViewModel().featureFlagManager).getRawValue(FeatureFlag.ForumLink));
                browserIntent.addFlags(0x10000000);
                // The custom tabs opt-out extra is set to true on this intent.
                browserIntent.putExtra("android.support.customtabs.extra.user_opt_out", true);
                fragment.requireActivity().startActivity(browserIntent);
                return;
            }
            default: {
                ViewModelHandler companion = SupportFragment.Companion;
                AnalyticsReporter analyticsReporter = fragment.analyticsManager;
                if (analyticsReporter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                // The click is reported even when the device is offline.
                analyticsReporter.reportSupportClick(AttachImageViewModel.ContactSupport);
                SupportViewModel supportViewModel = fragment.getViewModel();
                // Contact support needs a connection; otherwise an offline message is shown
                if (supportViewModel.connectivityMonitor.isConnected) {
                    supportViewModel.contactSupportEvent.j(new ValueFlagEvent(new CancelAction()));
                } else {
                    supportViewModel.messages.m(new ValueFlagEvent(new ViewConfig(R.string.error_offline_operation, null, null, null, 30)));
                }
                return;
            }
        }
    }
}
