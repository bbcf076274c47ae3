// Stand-in for Compose's Slide under a given name: the offset a slide starts or ends at and its spec.
package app.ui.motion;

import anim.FiniteSpec;
import kotlin.jvm.functions.Function1;

public final class SlideSpec {
    public final Function1 slideOffset;
    public final FiniteSpec animationSpec;

    public SlideSpec(Function1 slideOffset, FiniteSpec animationSpec) {
        this.slideOffset = slideOffset;
        this.animationSpec = animationSpec;
    }
}
