/*
 * Holds the start, end and offset animations of a trim path, registers them on the layer and
 * listens to them itself. Each update of any of the three is passed on to every registered
 * listener, in the order they were added; PathFillContent registers this way and collects only
 * trims whose type is 1. hidden and type are copied from the model.
 */
package render.content;

import java.util.ArrayList;
import java.util.List;

import render.keyframe.AnimationListener;
import render.keyframe.BaseKeyframeAnimation;
import render.keyframe.FloatKeyframeAnimation;

import render.layer.BaseLayer;

import render.model.TrimPathModel;

public final class TrimPathContent implements DrawableContent, AnimationListener {
    public final ArrayList listeners = new ArrayList();
    public final boolean hidden;
    public final int type;
    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;

    public TrimPathContent(BaseLayer baseLayer, TrimPathModel trimPathModel) {
        this.hidden = trimPathModel.hidden;
        this.type = trimPathModel.type;
        BaseKeyframeAnimation baseKeyframeAnimationH = trimPathModel.start.createAnimation();
        this.startAnimation = (FloatKeyframeAnimation) baseKeyframeAnimationH;
        BaseKeyframeAnimation baseKeyframeAnimationH2 = trimPathModel.end.createAnimation();
        this.endAnimation = (FloatKeyframeAnimation) baseKeyframeAnimationH2;
        BaseKeyframeAnimation baseKeyframeAnimationH3 = trimPathModel.offset.createAnimation();
        this.offsetAnimation = (FloatKeyframeAnimation) baseKeyframeAnimationH3;
        baseLayer.addAnimation(baseKeyframeAnimationH);
        baseLayer.addAnimation(baseKeyframeAnimationH2);
        baseLayer.addAnimation(baseKeyframeAnimationH3);
        baseKeyframeAnimationH.addUpdateListener(this);
        baseKeyframeAnimationH2.addUpdateListener(this);
        baseKeyframeAnimationH3.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // The loop reads size on each pass, so a listener added during the loop is also called.
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    /**
     * Trims take no part in content wiring, so both lists are ignored.
     */
    @Override
    public final void setContents(List list, List list2) {
    }

    public final void addListener(AnimationListener animationListener) {
        this.listeners.add(animationListener);
    }
}
