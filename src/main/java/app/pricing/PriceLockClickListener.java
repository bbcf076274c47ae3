/*
 * Click listener for the legacy subscription extension screen. Mode 0 reports an OK click and any
 * other mode reports a CLOSE click, both tagged with the extended price lock source. Either way
 * the listener then pops the parent fragment's child back stack, so the screen closes only after
 * the report is sent.
 */
package app.pricing;

import android.view.View;

import app.analytics.AnalyticsReporter;
import app.events.BannerAction;
import app.events.EventSource;

import kotlin.jvm.internal.Intrinsics;

public final class PriceLockClickListener implements View.OnClickListener {

    /**
     * 0 selects the OK report; every other value, not only 1, takes the close path.
     */
    public final int mode;
    public final LegacySubscriptionExtensionFragment fragment;

    public PriceLockClickListener(LegacySubscriptionExtensionFragment legacySubscriptionExtensionFragment, int mode) {
        this.mode = mode;
        this.fragment = legacySubscriptionExtensionFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            case 0:
                LegacySubscriptionExtensionFragment.Companion companion = LegacySubscriptionExtensionFragment.Companion;
                LegacySubscriptionExtensionFragment legacySubscriptionExtensionFragment = this.fragment;
                AnalyticsReporter analyticsReporter = legacySubscriptionExtensionFragment.analyticsManager;
                // analyticsManager must be injected before a click; otherwise this throws
                // UninitializedPropertyAccessException and the back stack is not popped.
                if (analyticsReporter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                analyticsReporter.reportClick(BannerAction.OK, EventSource.EXTENDED_PRICE_LOCK);
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent, so this only works while the fragment is hosted inside another fragment.
                legacySubscriptionExtensionFragment.requireParentFragment().getChildFragmentManager().popBackStack();
                return;
            default:
                LegacySubscriptionExtensionFragment.Companion companion2 = LegacySubscriptionExtensionFragment.Companion;
                LegacySubscriptionExtensionFragment legacySubscriptionExtensionFragment2 = this.fragment;
                AnalyticsReporter analyticsReporter2 = legacySubscriptionExtensionFragment2.analyticsManager;
                if (analyticsReporter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                analyticsReporter2.reportClick(BannerAction.CLOSE, EventSource.EXTENDED_PRICE_LOCK);
                legacySubscriptionExtensionFragment2.requireParentFragment().getChildFragmentManager().popBackStack();
                return;
        }
    }
}
