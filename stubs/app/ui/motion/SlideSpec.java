// Stand-in for Compose's Slide under a given name: the offset a slide starts or ends at and its spec.
package app.ui.motion;

import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.jvm.functions.Function1;

public final class SlideSpec {
    public final Function1 slideOffset;
    public final FiniteAnimationSpec animationSpec;

    public SlideSpec(Function1 slideOffset, FiniteAnimationSpec animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }
}
