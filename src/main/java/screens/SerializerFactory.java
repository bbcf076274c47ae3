package screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.List;

import app.settings.flags.FeatureFlagsScreen;
import app.settings.flags.FeatureFlagsViewModel;
import app.settings.flags.FragmentLambda;
import app.ui.motion.FeatureFlagSaver;

/**
 * Composable helpers of the feature flags screen: a string resource read in composition, and the
 * screen's content (header and flag list) emitted through FeatureFlagsScreen.
 */
public final class SerializerFactory {
    private SerializerFactory() {
    }

    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static void FeatureFlagsContent(List flags, FeatureFlagSaver onChange, FragmentLambda header, Composer composer, int changed) {
        new FeatureFlagsScreen(header, changed, flags, onChange).invoke(composer, changed);
    }

    /** The feature flags screen of the view model's flags, with header as its back action. */
    public static void featureFlagsScreen(FeatureFlagsViewModel viewModel, FragmentLambda header, Composer composer, int changed) {
        new FeatureFlagsScreen(header, changed, (List) viewModel.flags, new FeatureFlagSaver(viewModel)).invoke(composer, changed);
    }

    public static void FeatureFlagsScreen(FeatureFlagsViewModel viewModel, FragmentLambda header, Composer composer, int changed) {
        featureFlagsScreen(viewModel, header, composer, changed);
    }
}
