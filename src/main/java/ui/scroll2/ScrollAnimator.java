/*
 * Declares one call that runs an animation with a float value inside an AnimationScope under an
 * AnimationConfig, returning an untyped result.
 */
package ui.scroll2;

public interface ScrollAnimator {
    Object animate(AnimationScope animationScope, float value, AnimationConfig animationConfig);
}
