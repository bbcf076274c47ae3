// Stand-in for Compose's default enter/exit animation specs under a given name: springs, stiffness
// 1500 for alpha and 400 for offsets, handing on to Compose's SpringSpec.
package app.ui.motion;

import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

import androidx.compose.animation.core.FiniteAnimationSpec;

public final class TransitionDefaults {
    public static final FiniteAnimationSpec alphaSpec = spring(1500.0f);
    public static final FiniteAnimationSpec offsetSpec = spring(400.0f);

    private TransitionDefaults() {
    }

    private static FiniteAnimationSpec spring(float stiffness) {
        SpringSpec spring = new SpringSpec(1.0f, stiffness, null);
        return new FiniteAnimationSpec() {
            @Override
            public VectorizedFiniteAnimationSpec vectorize(TwoWayConverter converter) {
                return spring.vectorize(converter);
            }
        };
    }
}
