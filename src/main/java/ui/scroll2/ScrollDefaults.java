/*
 * Keeps shared scroll animation defaults: a singleton instance, one spring spec from
 * AnimationSpecs.spring, and one ScrollTween.
 */
package ui.scroll2;

import anim.AnimationSpec;
import anim.AnimationSpecs;

public final class ScrollDefaults {
    public static final ScrollDefaults INSTANCE = new ScrollDefaults();
    public static final AnimationSpec DEFAULT_SPRING = AnimationSpecs.spring(7, null);
    public static final ScrollTween DEFAULT_TWEEN = new ScrollTween();
}
