/*
 * Creates a PricingPageFragment whose argument bundle carries the banner source and an optional
 * trial ID.
 */
package app.pricing;

import android.os.Bundle;
import kotlin.jvm.internal.Intrinsics;

public class PricingPageFactory {
    public static PricingPageFragment newInstance(BannerType source, String trialId) {
        // A null source throws here; trialId may be null and is stored as null.
        Intrinsics.checkNotNullParameter(source, "source");
        PricingPageFragment pricingPageFragment = new PricingPageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("NULLABLE_TRIAL_ID", trialId);
        bundle.putParcelable("SOURCE_PARAM", source);
        pricingPageFragment.setArguments(bundle);
        return pricingPageFragment;
    }
}
