/*
 * Stroke content that paints with one keyframed color on top of BaseStrokeContent, which gets the
 * cap, join, miter limit, opacity, width and dash settings from the model. The color animation is
 * listened to and registered on the layer, and an optional color-filter animation is swapped in
 * through setValueCallback. draw sets the paint's color and filter, then leaves the stroking to
 * the base class.
 */
package render.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import app.mapping.LineStyleMapper;
import app.shared.TaggedAdapter;

import render.drawable.AnimationDrawable;
import render.drawable.AnimationProperties;

import render.keyframe.BaseKeyframeAnimation;
import render.keyframe.ColorKeyframeAnimation;
import render.keyframe.ValueCallbackKeyframeAnimation;

import render.layer.BaseLayer;

import render.model.StrokeModel;

public final class SolidStrokeContent extends BaseStrokeContent {
    public final String name;
    public final boolean hidden;
    public final ColorKeyframeAnimation colorAnimation;
    public ValueCallbackKeyframeAnimation colorFilterAnimation;
    public final BaseLayer layer;

    public SolidStrokeContent(AnimationDrawable animationDrawable, BaseLayer baseLayer, StrokeModel strokeModel) {
        // Cap ordinal 0 maps to BUTT, 1 to ROUND, and any other value to SQUARE.
        // Join ordinal 0 maps to MITER, 1 to ROUND and 2 to BEVEL; any other value passes a null
        // join to the base class.
        super(animationDrawable, baseLayer, capOf(LineStyleMapper.ordinalOf(strokeModel.capType)),
                joinOf(LineStyleMapper.ordinalOf(strokeModel.joinType)),
                strokeModel.miterLimit, strokeModel.opacity, strokeModel.width, strokeModel.dashPattern, strokeModel.dashOffset);
        this.layer = baseLayer;
        this.name = strokeModel.name;
        this.hidden = strokeModel.hidden;
        BaseKeyframeAnimation baseKeyframeAnimationH = strokeModel.color.createAnimation();
        this.colorAnimation = (ColorKeyframeAnimation) baseKeyframeAnimationH;
        baseKeyframeAnimationH.addUpdateListener(this);
        baseLayer.addAnimation(baseKeyframeAnimationH);
    }

    private static Paint.Cap capOf(int capType) {
        return capType != 0 ? capType != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
    }

    private static Paint.Join joinOf(int joinType) {
        return joinType != 0 ? joinType != 1 ? joinType != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND : Paint.Join.MITER;
    }

    @Override
    public final void setValueCallback(Object obj, TaggedAdapter taggedAdapter) {
        // The base class sees every key first; this method then handles only the color and
        // color-filter keys.
        super.setValueCallback(obj, taggedAdapter);
        PointF pointF = AnimationProperties.ANCHOR_POINT;
        // the color property key is the boxed Integer 2
        Integer colorProperty = 2;
        ColorKeyframeAnimation colorKeyframeAnimation = this.colorAnimation;
        // The == test compares identity, which matches an autoboxed 2 because Integer.valueOf
        // caches small values; an Integer of the same value made another way would not match.
        if (obj == colorProperty) {
            colorKeyframeAnimation.setValueCallback(taggedAdapter);
            return;
        }
        if (obj == AnimationProperties.COLOR_FILTER) {
            // Each new color-filter callback replaces the earlier one: the old animation is
            // removed from the layer, and the new one is listened to and added, so at most one is
            // attached through this path.
            ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilterAnimation;
            BaseLayer baseLayer = this.layer;
            if (valueCallbackKeyframeAnimation != null) {
                baseLayer.removeAnimation(valueCallbackKeyframeAnimation);
            }
            this.colorFilterAnimation = new ValueCallbackKeyframeAnimation(null, taggedAdapter);
            this.colorFilterAnimation.addUpdateListener(this);
            baseLayer.addAnimation(this.colorFilterAnimation);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        // A hidden stroke draws nothing, not even through the base class.
        if (this.hidden) {
            return;
        }
        ColorKeyframeAnimation colorKeyframeAnimation = this.colorAnimation;
        // The color is computed from the current keyframe and its progress rather than read
        // through getValue.
        int iK = colorKeyframeAnimation.getIntValue(colorKeyframeAnimation.getCurrentKeyframe(), colorKeyframeAnimation.getKeyframeProgress());
        Paint paint = this.paint;
        paint.setColor(iK);
        ValueCallbackKeyframeAnimation valueCallbackKeyframeAnimation = this.colorFilterAnimation;
        // The filter is set only when a filter animation exists; otherwise the paint's filter is
        // left as it was.
        if (valueCallbackKeyframeAnimation != null) {
            paint.setColorFilter((ColorFilter) valueCallbackKeyframeAnimation.getValue());
        }
        super.draw(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
