/*
 * Joins two PathValueSource objects, one per axis, into a single AnimatableValue that builds a
 * combined m_2 from their two g_2 results.
 */
package app.animation;

import i7.e_2;
import i7.g_2;
import i7.m_2;

import java.util.List;

public final class SplitDimensionPathValue implements AnimatableValue {
    public final PathValueSource xPath;
    public final PathValueSource yPath;

    public SplitDimensionPathValue(PathValueSource pathValueSource, PathValueSource pathValueSource2) {
        this.xPath = pathValueSource;
        this.yPath = pathValueSource2;
    }

    @Override
    public final e_2 createValue() {
        e_2 baseKeyframeAnimation = this.xPath.createValue();
        e_2 baseKeyframeAnimation2 = this.yPath.createValue();
        // These casts hold because PathValueSource.createValue returns a g_2; a new pair of
        // objects is built on every call.
        g_2 floatKeyframeAnimation = (g_2) baseKeyframeAnimation;
        g_2 floatKeyframeAnimation2 = (g_2) baseKeyframeAnimation2;
        return new m_2(floatKeyframeAnimation, floatKeyframeAnimation2);
    }

    @Override
    public final List getKeyframes() {
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        // Static only when both sources are; if xPath is not static, yPath is never asked.
        return this.xPath.isStatic() && this.yPath.isStatic();
    }
}
