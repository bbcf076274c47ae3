/*
 * Pairs one FeatureFlag with a Compose MutableState holding its FeatureFlagValue, so composables
 * that read getFlagValue track changes to it. The state starts at FeatureFlagValue's default, and
 * FeatureFlagsViewModel then overwrites it with the stored value.
 */
package app.settings.flags;

import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue;

import androidx.compose.runtime.MutableState;
import app.drawing.open.p0_2;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagState {

    public final FeatureFlag flag;
    public final MutableState<Object> state;

    public FeatureFlagState(FeatureFlag flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        this.flag = flag;
        FeatureFlagValue.Companion.getClass();
        this.state = n0.d_2.H(FeatureFlagValue.Companion.getDefault(), p0_2.q);
    }

    public final FeatureFlagValue getFlagValue() {
        return (FeatureFlagValue) this.state.getValue();
    }
}
