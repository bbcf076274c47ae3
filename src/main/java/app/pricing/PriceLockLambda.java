/*
 * Callback that does one of four things for LegacySubscriptionExtensionFragment depending on mode,
 * which is why it returns Object. Mode 0 reports a CLOSE click and pops the parent fragment's
 * child back stack. Mode 1 only reports a LINK click. Mode 2 hands back the fragment's
 * viewModelFactory, and any other mode returns the fragment itself. Modes 0 and 1 return Unit.
 */
package app.pricing;

import app.analytics.AnalyticsReporter;
import app.cad.canvas.ViewModelFactory;
import app.events.BannerAction;
import app.events.EventSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PriceLockLambda extends Lambda<Object> implements Function0<Object> {

    /**
     * Fixed at construction; it picks both the side effect and the kind of value invoke returns.
     */
    public final int mode;

    public final LegacySubscriptionExtensionFragment fragment;

    public PriceLockLambda(LegacySubscriptionExtensionFragment legacySubscriptionExtensionFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = legacySubscriptionExtensionFragment;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        LegacySubscriptionExtensionFragment legacySubscriptionExtensionFragment = this.fragment;
        switch (mode) {
            case 0:
                LegacySubscriptionExtensionFragment legacySubscriptionExtensionFragment2 = legacySubscriptionExtensionFragment;
                AnalyticsReporter analyticsReporter = legacySubscriptionExtensionFragment2.analyticsManager;
                // An uninjected analyticsManager throws UninitializedPropertyAccessException
                // before anything is reported or popped.
                if (analyticsReporter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                    throw null;
                }
                analyticsReporter.reportClick(BannerAction.CLOSE, EventSource.EXTENDED_PRICE_LOCK);
                legacySubscriptionExtensionFragment2.requireParentFragment().getChildFragmentManager().popBackStack();
                return Unit.INSTANCE;
            case 1:
                AnalyticsReporter analyticsReporter2 = legacySubscriptionExtensionFragment.analyticsManager;
                if (analyticsReporter2 != null) {
                    analyticsReporter2.reportClick(BannerAction.LINK, EventSource.EXTENDED_PRICE_LOCK);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
                throw null;
            case 2:
                // Returns the factory itself rather than Unit; a missing factory throws instead of
                // returning null.
                ViewModelFactory viewModelFactory = legacySubscriptionExtensionFragment.viewModelFactory;
                if (viewModelFactory != null) {
                    return viewModelFactory;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
                throw null;
            default:
                // Any mode below 0 or above 2 yields the fragment, not Unit.
                return legacySubscriptionExtensionFragment;
        }
    }
}
