/*
 * Supplies a link string on demand as a zero-argument Kotlin lambda, so it can back lazy values in
 * AboutRootFragment. invoke reads the fragment's feature flag manager at call time, casts it to
 * FeatureFlagStore and returns the raw value of the flag selected by kind.
 */
package about;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.settings.flags.FeatureFlag;
import app.settings.flags.FeatureFlagManager;

import com.evrinex.autocadws.data.prefs.FeatureFlagStore;

public final class AboutLinkProvider extends Lambda implements Function0 {
    
    public final int kind;
    public final AboutRootFragment fragment;
    
    public AboutLinkProvider(final AboutRootFragment fragment, final int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }
    
    // kind 0 gives the policy link, any other kind the terms of use link
    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                final FeatureFlagManager featureFlagManager = this.fragment.featureFlagManager;
                // Throws ClassCastException if the manager is not a FeatureFlagStore or the raw
                // flag value is not a String.
                return (String)((FeatureFlagStore)featureFlagManager).getRawValue(FeatureFlag.TermsOfUseLink);
            }
            case 0: {
                final FeatureFlagManager featureFlagManager2 = this.fragment.featureFlagManager;
                return (String)((FeatureFlagStore)featureFlagManager2).getRawValue(FeatureFlag.PolicyLink);
            }
        }
    }
}
