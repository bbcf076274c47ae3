/*
 * A zero-argument lambda bound to a cloud-sources view model, with kind choosing the action. Kind
 * 0 starts login with the open-external banner reason and returns Unit. Kinds 1, 2 and any other
 * value each read one raw feature flag from the view model's flag store and return it.
 */
package app.cloud.ui;

import app.pricing.BannerType;
import app.settings.flags.FeatureFlag;

import com.evrinex.autocadws.data.prefs.FeatureFlagStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefFlagProvider extends Lambda implements Function0 {

    public final CloudSourcesViewModel viewModel;
    public final int kind;

    public PrefFlagProvider(CloudSourcesViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                BannerType reason = BannerType.OPEN_EXTERNAL;
                viewModel.launchLogin(reason, null);
                return Unit.INSTANCE;
            }
            case 1:
                // The raw value is cast straight to Boolean, so a stored value of another type
                // fails here with ClassCastException.
                return (Boolean) ((FeatureFlagStore) viewModel.getFeatureFlag()).getRawValue(
                        FeatureFlag.SourcesFeature
                );
            case 2:
                return (Boolean) ((FeatureFlagStore) viewModel.getFeatureFlag()).getRawValue(
                        FeatureFlag.MeetOverDWGOpenShare
                );
            default:
                return (Boolean) ((FeatureFlagStore) viewModel.getFeatureFlag()).getRawValue(
                        FeatureFlag.SourcesOption
                );
        }
    }
}
