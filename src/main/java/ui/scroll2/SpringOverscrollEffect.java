package ui.scroll2;

import anim.AnimationSpecs;
import anim.CubicBezierEasing;
import anim.FloatAnimationSpec;
import anim.TweenSpec;

public final class SpringOverscrollEffect implements ScrollEffect {
    public final TweenSpec SPRING = AnimationSpecs.tween(125, 2, new CubicBezierEasing(0.25f, 0.1f, 0.25f));

    // Puts the item's leading edge at 30% of the container, or aligns its trailing edge
    // with the container end when it would not fit from there.
    @Override
    public final float computeOffset(float offset, float size, float containerSize) {
        // Equals |size|, because offset cancels out.
        float childSize = Math.abs(size + offset - offset);
        // The childSize term adds nothing, so the target is 30% of containerSize.
        float target = 0.3f * containerSize - 0.0f * childSize;
        // Example: container 100, size 80, offset 0. Target is 30; since 70 < 80 and 80 ≤ 100, the
        // result is 0 - 20 = -20.
        return offset - (childSize <= containerSize && containerSize - target < childSize ? containerSize - childSize : target);
    }

    @Override
    public final FloatAnimationSpec getSpringSpec() {
        return this.SPRING;
    }
}
