// Stand-in for Compose's Fade under a given name: the alpha a fade starts or ends at and its spec.
package app.ui.motion;

import anim.FiniteSpec;

public final class FadeSpec {
    public final float alpha;
    public final FiniteSpec animationSpec;

    public FadeSpec(float alpha, FiniteSpec animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }
}
