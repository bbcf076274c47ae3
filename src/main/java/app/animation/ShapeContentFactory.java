/*
 * Bundles a host, a position value, two KeyframeFactory and five PathValueSource objects into one
 * m7.b_2 implementation whose fields are all final and set once.
 */
package app.animation;

import f7.t_2;
import gq.v_2;

public final class ShapeContentFactory implements m7.b_2 {
    public final AnimatableValue positionValue;
    public final v_2 host;
    public final KeyframeFactory xFactory;
    public final PathValueSource scaleValue;
    public final PathValueSource rotationValue;
    public final PathValueSource opacityValue;
    public final KeyframeFactory yFactory;
    public final PathValueSource yValue;
    public final PathValueSource anchorValue;

    /**
     * Arguments bind by position, not by name: the first path source becomes yValue, the second
     * keyframe factory becomes yFactory, then scale, rotation, opacity and anchor follow, so
     * swapping two arguments of the same type still compiles but stores them in the wrong fields.
     */
    public ShapeContentFactory(v_2 hostValue, AnimatableValue animatableValue, KeyframeFactory keyframeFactory, PathValueSource pathValueSource, KeyframeFactory keyframeFactory2, PathValueSource pathValueSource2, PathValueSource pathValueSource3, PathValueSource pathValueSource4, PathValueSource pathValueSource5) {
        this.host = hostValue;
        this.positionValue = animatableValue;
        this.xFactory = keyframeFactory;
        this.yValue = pathValueSource;
        this.yFactory = keyframeFactory2;
        this.scaleValue = pathValueSource2;
        this.rotationValue = pathValueSource3;
        this.opacityValue = pathValueSource4;
        this.anchorValue = pathValueSource5;
    }

    @Override
	public final h7.c_2 a(t_2 animationDrawable, n7.b_2 baseLayer) {
		return null;
	}
}
