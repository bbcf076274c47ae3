/*
 * Builds the fill path of a shape from its keyframed path animation and caches it until something
 * changes. Trim paths of type 1 among the sibling contents are collected into merger and listened
 * to, so a change in the shape or in a trim clears the cache and invalidates the drawable. The
 * next getPath then rebuilds the path.
 */
package render.content;

import android.graphics.Path;

import app.events.EventQueue;

import render.drawable.AnimationDrawable;

import render.keyframe.AnimationListener;
import render.keyframe.BaseKeyframeAnimation;
import render.keyframe.ShapeKeyframeAnimation;

import render.layer.BaseLayer;

import render.model.FillModel;

import java.util.ArrayList;
import java.util.List;

public final class PathFillContent implements PathContent, AnimationListener {
    public final AnimationDrawable drawable;
    public final boolean hidden;
    public final ShapeKeyframeAnimation shape;
    public final Path path = new Path();
    public final EventQueue merger = new EventQueue(1, false);
    // true while the cached path is up to date
    public boolean pathDirty;

    /**
     * The shape animation is registered on the layer and listened to here, so each of its updates
     * calls onValueChanged.
     */
    public PathFillContent(AnimationDrawable animationDrawable, BaseLayer baseLayer, FillModel fillModel) {
        this.hidden = fillModel.hidden;
        this.drawable = animationDrawable;
        BaseKeyframeAnimation baseKeyframeAnimationH = fillModel.path.createAnimation();
        this.shape = (ShapeKeyframeAnimation) baseKeyframeAnimationH;
        baseLayer.addAnimation(baseKeyframeAnimationH);
        baseKeyframeAnimationH.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.pathDirty = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // The list is cast to ArrayList, so any other List type throws ClassCastException; trims
        // of any other type are skipped.
        for (int i = 0; i < ((ArrayList) list).size(); i++) {
            DrawableContent drawableContent = (DrawableContent) ((ArrayList) list).get(i);
            if (drawableContent instanceof TrimPathContent) {
                TrimPathContent trimPathContent = (TrimPathContent) drawableContent;
                if (trimPathContent.type == 1) {
                    this.merger.items.add(trimPathContent);
                    trimPathContent.addListener(this);
                }
            }
        }
    }

    @Override
    public final Path getPath() {
        if (this.pathDirty) {
            return this.path;
        }
        Path path = this.path;
        path.reset();
        // A hidden fill is cached as an empty path, which is still rebuilt after the next change.
        if (this.hidden) {
            this.pathDirty = true;
            return path;
        }
        // The path becomes a copy of the shape's current value with even-odd fill, and then
        // merger.apply, which holds the collected trims, is run on it.
        path.set((Path) this.shape.getValue());
        path.setFillType(Path.FillType.EVEN_ODD);
        this.merger.apply(path);
        this.pathDirty = true;
        return path;
    }
}
