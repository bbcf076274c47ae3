package app.ui.motion;

import app.settings.flags.FeatureFlagState;
import app.settings.flags.FeatureFlagsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Told each feature flag the user changes on the flags screen; stores its new value. */
public final class FeatureFlagSaver extends Lambda implements Function1 {
    public final FeatureFlagsViewModel viewModel;

    public FeatureFlagSaver(FeatureFlagsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        FeatureFlagState flagState = (FeatureFlagState) obj;
        this.viewModel.manager.saveFeatureFlag(flagState.flag, flagState.getFlagValue());
        return Unit.INSTANCE;
    }
}
