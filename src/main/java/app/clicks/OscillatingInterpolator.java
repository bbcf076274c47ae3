/*
 * Eases animations with a decaying wave, sin(4πt)·e^(−3t), which swings through two cycles and
 * ends near 0.
 */
package app.clicks;

import android.animation.TimeInterpolator;

public final class OscillatingInterpolator implements TimeInterpolator {
    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        // Example: t = 0.125 gives sin(π/2)·e^(−0.375) ≈ 0.69.
        return (float) ((Math.sin((input * 2.0f) * 2.0f * 3.141592653589793d) * ((float) Math.exp((-input) * 3.0f))));
    }
}
